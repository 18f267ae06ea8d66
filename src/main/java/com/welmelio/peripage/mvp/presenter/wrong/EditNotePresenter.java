/*
 * Presenter for the note editor screen. It loads emoji, bubble and theme lists from the model
 * through Rx and passes them to view callbacks, turning null or failed results into empty lists.
 * It also handles share intents that reach the screen, sending a link to the website print screen
 * and a shared image either to the image screen or onto the sticker canvas. Bitmap work (decoding,
 * saving, capturing) runs on the io scheduler and reports back on the main thread, and each of
 * these jobs ends by calling refreshView. Confirm dialogs and XPopup popups gate draft naming,
 * sharing, downloads and code generation, and view callbacks carry the outcome back. Apart from
 * helpers cleared in onDestroy, its one piece of state is the current time picker.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.EmoticonEntity;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FilterActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SharePreViewActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCodePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFormLinePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShareTypePopup;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTApi;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTMediaFactoryImpl;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTProxyImpl;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.format.RTFormat;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.RTTypeface;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExSticker;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FileUtil;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.SoulPermission;

import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.sticker2.Sticker;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import app.sticker.DrawableSticker;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.TimeSticker;

import app.storage.TtfDao;

import app.task.DownloadTask;

import callback.DraftCallback;
import callback.DownloadCallback;
import callback.ItemClickListener;
import callback.OnSelectListener;

import contract.IEditNoteModel;
import contract.EditNoteView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class EditNotePresenter extends BasePresenter<IEditNoteModel, EditNoteView> {

    /**
     * Helpers used by the subscribers and dialogs below. onDestroy sets all four to null, so a
     * callback that reaches one of them after that finds null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * The picker most recently built by initTimePicker. Its finish and cancel buttons read this
     * field rather than a local, and the dismiss listener sets it back to null, so the field
     * refers to a picker only while that picker is open.
     */
    private TimePickerView mTimePicker;

    public EditNotePresenter(IEditNoteModel model, EditNoteView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the keyboard height on each show or hide, as reported by KeyboardUtils watching the
     * activity, straight to the view. The heights are not stored or compared here.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch(mRootView.getActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                mRootView.keyBoardHide(height);
            }

            @Override
            public void keyBoardShow(int height) {
                mRootView.keyBoardShow(height);
            }
        });

    }

    /**
     * Makes the editor activity the touch, operate and bubble-click listener of the sticker
     * canvas, so every sticker event reaches activity callbacks and none passes through this
     * presenter.
     */
    public void setStickerListener(EditNoteActivity activity, ExSticker exSticker) {
        exSticker.setOnStickerViewTouchListener(activity);
        exSticker.setOnStickerOperateListener(activity);
        exSticker.setOnBubbleClickListener(activity);
    }

    /**
     * Loads the emoji tag list on the schedulers chosen by RxUtils.applySchedulers. The view
     * always gets a list: a null result and any error both become an empty list, so showItems
     * never receives null.
     */
    public void getBrowsListData() {
        mModel.fetchAll()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EmojiTagEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EmojiTagEntity> list) {
                        if (list != null) {
                            mRootView.showItems(list);
                        } else {
                            mRootView.showItems(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.showItems(new ArrayList<>());
                        // An AES decode failure also asks the view's presenter to run aecDecode,
                        // after the empty list has already been shown.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Loads the emoticons of one tag, sending tag_id in an EmoticonEntity request. A non-null
     * result goes to showList, while a null result or an error goes to showItems with an empty
     * list.
     */
    public void getBrowItemData(int tag_id) {
        EmoticonEntity entity = new EmoticonEntity();
        entity.setTag_id(tag_id);
        mModel.fetchEmoticon(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EmojiEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EmojiEntity> list) {
                        if (list != null) {
                            mRootView.showList(list);
                        } else {
                            mRootView.showItems(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.showItems(new ArrayList<>());
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Requests the camera permission through SoulPermission and opens the camera only once it is
     * granted. On denial it shows permission popup type 2 on the top activity, falling back to the
     * view's activity; if neither is a BaseBindingActivity, nothing is shown.
     */
    public void showCamera() {
        SoulPermission.getInstance().checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build("android.permission.CAMERA"), new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] allPermissions) {
                mRootView.startCamera();
            }

            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] refusedPermissions) {
                Activity activity = mAppManager.getTopActivity();
                if (activity instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) activity).showPermissionPopup(2, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isOKBtnClick) {
                            if (isOKBtnClick) {
                                // OK opens the app's system settings page. The intent that comes
                                // back is only logged, so the camera is not retried on return.
                                SoulPermission.getInstance().goApplicationSettings(new com.qw.soul.permission.callbcak.GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent data) {
                                        Logger.debug("data = " + data);
                                    }
                                });
                            }
                        }
                    });
                } else if (mRootView.getActivity() instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) mRootView.getActivity()).showPermissionPopup(2, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isOKBtnClick) {
                            if (isOKBtnClick) {
                                SoulPermission.getInstance().goApplicationSettings(new com.qw.soul.permission.callbcak.GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent data) {
                                        Logger.debug("data = " + data);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the shared confirm dialog over the top activity and refreshes the view only when OK is
     * pressed; cancel does nothing.
     */
    public void showPhotoAlbum() {
        DialogUtils.getInstance().showDialog(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isOKBtnClick) {
                if (isOKBtnClick) {
                    mRootView.refresh();
                }
            }
        });
    }

    /**
     * Adds each compressed file as an image sticker. A zero-length file is skipped with a
     * load-failed toast, one toast per such file, and a null or empty list does nothing. Example:
     * three files, one of them empty, give two stickers and one toast.
     */
    public void onCompressSuccess(List<File> files) {
        if (files != null && files.size() > 0) {
            for (File file : files) {
                if (file.length() > 0) {
                    mRootView.getActivity().getExSticker().addImage(file);
                } else {
                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                }
            }
        }
    }

    /**
     * Handles an incoming share intent. Only ACTION_SEND is acted on. The extras are searched for
     * a link first, and an image stream is considered only when no link is found.
     */
    public void getAction(EditNoteActivity activity, Intent intent, ExSticker exSticker) {
        String action = intent.getAction();
        String type = intent.getType();
        if (action != null) {
            Logger.info("分享类型：" + type);
            if (Intent.ACTION_SEND.equals(action)) {
                String getLink = "";
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Set<String> keySet = extras.keySet();
                        for (String key : keySet) {
                            Object get = extras.get(key);
                            if (get instanceof String) {
                                String shareLink = (String) get;
                                if (!TextUtils.isEmpty(shareLink) && (shareLink.startsWith("http://") || shareLink.startsWith("https://"))) {
                                    getLink = shareLink;
                                    break;
                                }
                            }
                        }
                        // Second pass, run only if the first found nothing: a String extra that
                        // merely contains a link is cut from the last occurrence of "http" to its
                        // end. Example: a title followed by a link keeps just the link; with two
                        // links only the later one survives, and a later "http" inside the link's
                        // own path would move the cut there.
                        if (TextUtils.isEmpty(getLink)) {
                            for (String key : keySet) {
                                Object get = extras.get(key);
                                if (get instanceof String) {
                                    String shareLink = (String) get;
                                    if (!TextUtils.isEmpty(shareLink) && (shareLink.contains("http://") || shareLink.contains("https://"))) {
                                        String startString = "http";
                                        int startIndex = shareLink.lastIndexOf(startString);
                                        String parseString = shareLink.substring(startIndex);
                                        getLink = parseString;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(getLink)) {
                    String mimeTypeImageAll = "image/*";
                    String mimeTypeImageJPEG = "image/jpeg";
                    if (mimeTypeImageAll.equals(type) || mimeTypeImageJPEG.equals(type)) {
                        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (imageUri != null) {
                            try {
                                // Printer type 2 combined with an a4DeviceType preference of 2
                                // (also its default when unset) sends the image to the separate
                                // image screen. Every other combination places it on this canvas
                                // after a 1000 ms delay.
                                int type2 = CommonUtil.getInstance().getPrinterType();
                                int definition = PreferencesUtils.getInt("a4DeviceType", 2);
                                if (type2 == 2 && definition == 2) {
                                    onADeal4Big(activity, imageUri);
                                } else {
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            addSticker(activity, exSticker, imageUri);
                                        }
                                    }, 1000);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    // When a link is found, it goes to the website print screen and
                    // EditNoteActivity is closed with killActivity, as the shared image is never processed.
                    WebsitePrintActivity.startWithUrl(mRootView.getActivity(), getLink);
                    AppManager.getAppManager().killActivity(EditNoteActivity.class);
                }
            }
        }
    }

    /**
     * Decodes the shared URI on the io scheduler. Back on the main thread it refreshes the view,
     * writes the bitmap as a PNG to a new file named from the current time, and adds that file as
     * an image sticker. A failed decode or write ends in the load-failed toast.
     */
    private void addSticker(EditNoteActivity activity, ExSticker exSticker, Uri uri) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    e.onNext(CommonUtil.getInstance().getBitmapFromUri(activity, uri));
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        mRootView.refreshView();
                        if (bitmap != null) {
                            File file = FileUtil.createImageFile(System.currentTimeMillis());
                            if (BitmapUtils.writeBitmapFile(bitmap, file, Bitmap.CompressFormat.PNG)) {
                                mRootView.getActivity().getExSticker().addImage(file);
                            } else {
                                ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                            }
                        } else {
                            ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                        mRootView.refreshView();
                    }
                });
    }

    /**
     * Decodes and writes the PNG the same way as addSticker. On success it passes the file path to
     * ImageRomanticActivity and closes the editor activity through AppManager, so the image never
     * appears on this canvas.
     */
    private void onADeal4Big(EditNoteActivity activity, Uri uri) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    e.onNext(CommonUtil.getInstance().getBitmapFromUri(activity, uri));
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        mRootView.refreshView();
                        if (bitmap != null) {
                            File file = FileUtil.createImageFile(System.currentTimeMillis());
                            if (BitmapUtils.writeBitmapFile(bitmap, file, Bitmap.CompressFormat.PNG)) {
                                ImageRomanticActivity.startWithPath(activity, file.getPath());
                                AppManager.getAppManager().killActivity(EditNoteActivity.class);
                            } else {
                                ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                            }
                        } else {
                            ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(activity.getResources().getString(R.string.loadFailed));
                        mRootView.refreshView();
                    }
                });
    }

    /**
     * Downloads one resource after the user confirms. dataType picks the source: 0 emoji, 1
     * bubble, 2 sticker theme, 3 font. Only the matching entity is read, so the others may be
     * null. Any other dataType leaves the id at -1 and the URL empty.
     */
    public void startDownloadTask(EditNoteActivity activity, int dataType, EmojiEntity dataEntity, BubbleDataEntity bubbleEntity, StickerThemeEntity themeEntity, TtfEntity ttfEntity, ExSticker exSticker, boolean isBubble) {
        int Id = -1;
        String image = "";
        if (dataType == 0) {
            Id = dataEntity.getId();
            image = dataEntity.getImage();
        } else if (dataType == 1) {
            Id = bubbleEntity.getId();
            image = bubbleEntity.getImage_url();
        } else if (dataType == 2) {
            Id = themeEntity.getId();
            image = themeEntity.getAn_image();
        } else if (dataType == 3) {
            Id = ttfEntity.getId();
            image = ttfEntity.getFile_ttf();
        }
        // Id and image are reassigned above, so they are copied into locals that never change,
        // which the anonymous callbacks below can capture.
        int finalDataType = dataType;

        String finalImage = image;
        int finalId = Id;
        DialogUtils.getInstance().showDialog(mRootView.getActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isOKBtnClick) {
                if (isOKBtnClick) {
                    DownloadTask downloadTask = new DownloadTask(finalDataType, finalId, new DownloadCallback() {
                        @Override
                        public void onProgress(int progress) {
                            // Progress is posted as a sticky MessageEvent with code 10124.
                            // EventBus keeps the latest sticky MessageEvent for subscribers that
                            // register later.
                            EventBus.getDefault().postSticky(new MessageEvent(10124, progress));
                        }

                        // Success applies the file by type. An emoji becomes the sticker image,
                        // and a bubble or theme is applied from its entity. A theme also first
                        // selects R.id.imgBtnColor1 on the activity and then posts sticky event
                        // 10123.
                        @Override
                        public void onSuccess(File file) {
                            if (finalDataType == 0) {
                                exSticker.setImage(file);
                            } else if (finalDataType == 1) {
                                exSticker.setBubble(bubbleEntity);
                            } else if (finalDataType == 2) {
                                activity.selectThemeColor(R.id.imgBtnColor1, false, false);
                                exSticker.setTheme(themeEntity);
                                EventBus.getDefault().postSticky(new MessageEvent(10123, true));
                            } else if (finalDataType == 3) {
                                // A font's id is stored under text_print_text_font_style4, or
                                // under text_print_text_font_style5 when isBubble is true. The
                                // sticky event 10053 carries the same flag as its last argument.
                                if (!isBubble) {
                                    PreferencesUtils.putInt("text_print_text_font_style4", ttfEntity.getId());
                                    EventBus.getDefault().postSticky(new MessageEvent(10053, ttfEntity, true, false));
                                } else {
                                    PreferencesUtils.putInt("text_print_text_font_style5", ttfEntity.getId());
                                    EventBus.getDefault().postSticky(new MessageEvent(10053, ttfEntity, true, true));
                                }
                            }
                            mRootView.refreshView();
                        }

                        @Override
                        public void onFailed() {
                            mRootView.refreshView();
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        }

                    });
                    downloadTask.execute(finalImage);
                } else {
                    // Cancelling the dialog only refreshes the view; no download task is created.
                    mRootView.refreshView();
                }
            }
        });
    }

    /**
     * Any view id other than llEditBg fetches sticker themes from the model and shows them with
     * updateNotes(…, 1), or an empty list on null or error. llEditBg instead builds three local
     * entries, with no network call, whose ids are the mipmap resources bg_pic_line_nor,
     * bg_pic_point_nor and bg_pic_grid_nor, shown from position 0.
     */
    public void getThemeListData(int strid) {
        if (strid != R.id.llEditBg) {
            mModel.fetchDefault()
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<StickerThemeEntity>>(mErrorHandler) {
                        @Override
                        public void onNext(List<StickerThemeEntity> entities) {
                            if (entities != null) {
                                mRootView.updateNotes(entities, 1);
                            } else {
                                mRootView.updateNotes(new ArrayList<>(), 1);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            t.printStackTrace();
                            mRootView.updateNotes(new ArrayList<>(), 1);
                            if (t instanceof ApiAesDecodeException) {
                                mRootView.getPresenter().aecDecode();
                            }
                        }
                    });
        } else {
            List<StickerThemeEntity> mList = new ArrayList<>();
            StickerThemeEntity entity = new StickerThemeEntity();
            entity.setId(R.mipmap.bg_pic_line_nor);
            mList.add(entity);
            entity = new StickerThemeEntity();
            entity.setId(R.mipmap.bg_pic_point_nor);
            mList.add(entity);
            entity = new StickerThemeEntity();
            entity.setId(R.mipmap.bg_pic_grid_nor);
            mList.add(entity);
            mRootView.showNotesAt(mList, 0);
        }
    }

    /**
     * Inflates the barcode picker and sends clicks on all seven format buttons to the editor
     * activity, so its onClick must handle those view ids.
     */
    public View getPluginBarcodeView() {
        View pluginContentView = LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.fragment_edit_barcode_plugin, null);
        pluginContentView.findViewById(R.id.tvCODE39).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvCODABAR).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvITF).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvCODE128).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvUPC_A).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvEAN_8).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.tvEAN_13).setOnClickListener(mRootView.getActivity());
        return pluginContentView;
    }

    /**
     * Inflates the code picker and sends clicks on its llTextCode and llUrlCode rows to the
     * activity's onClick. dealCodeListener later checks for the same two ids.
     */
    public View getPluginCodeView() {
        View pluginContentView = LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.fragment_edit_code_plugin, null);
        pluginContentView.findViewById(R.id.llTextCode).setOnClickListener(mRootView.getActivity());
        pluginContentView.findViewById(R.id.llUrlCode).setOnClickListener(mRootView.getActivity());
        return pluginContentView;
    }

    /**
     * Fetches bubble texts with request type 1. On success an empty BubbleDataEntity is inserted
     * at position 0, so the list shown has one more entry than the model returned. A null result
     * or an error gives an empty list without that extra entry.
     */
    public void getPluginBubbleList(int strid) {
        TextsEntity entity = new TextsEntity();
        entity.setType(1);
        mModel.fetchTexts(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BubbleDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BubbleDataEntity> entities) {
                        if (entities != null) {
                            entities.add(0, new BubbleDataEntity());
                            mRootView.showNotes(entities);
                        } else {
                            mRootView.showNotes(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.showNotes(new ArrayList<>());
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Builds the font list from the local database. A default-font entry with id -1 goes first and
     * a font-library entry with id -2 goes last, both marked selected. Example: two stored fonts
     * give four entries in the order -1, font, font, -2. findAll must return a mutable list,
     * because the entries are inserted into it directly.
     */
    public List<TtfDbEntity> getTtfData() {
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        TtfDbEntity entity = new TtfDbEntity();
        entity.setTtfId(-1);
        entity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Default_font));
        entity.setSelect(true);
        list.add(0, entity);

        entity = new TtfDbEntity();
        entity.setTtfId(-2);
        entity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Font_library));
        entity.setSelect(true);
        list.add(list.size(), entity);
        Logger.debug("list = " + list);
        return list;
    }

    /**
     * Refills the caller's list in place. Only llCalendar gets the ten images time1 to time10; any
     * other id leaves the list empty.
     */
    public void getPluginTimeListData(List<Integer> mTimeList, int strid) {
        mTimeList.clear();
        if (strid == R.id.llCalendar) {
            mTimeList.add(R.mipmap.time1);
            mTimeList.add(R.mipmap.time2);
            mTimeList.add(R.mipmap.time3);
            mTimeList.add(R.mipmap.time4);
            mTimeList.add(R.mipmap.time5);
            mTimeList.add(R.mipmap.time6);
            mTimeList.add(R.mipmap.time7);
            mTimeList.add(R.mipmap.time8);
            mTimeList.add(R.mipmap.time9);
            mTimeList.add(R.mipmap.time10);
        }
    }

    /**
     * Chooses the picker's wheels from timeType. Types 2, 6 and 7 show date and time to the
     * minute. Type 3 shows only hour and minute, and type 4 shows month, day, hour and minute.
     * Every other value shows the date alone. Seconds are never shown.
     */
    public TimePickerView getTimePickerView(int timeType, Sticker sticker, ExSticker exSticker) {
        boolean isShowYear;
        boolean isShowMonth;
        boolean isShowDay;
        boolean isShowHours;
        boolean isShowMinute;
        boolean isShowSecond = false;
        switch (timeType) {
            case 2:
            case 6:
            case 7:
                isShowYear = true;
                isShowMonth = true;
                isShowDay = true;
                isShowHours = true;
                isShowMinute = true;
                break;
            case 3:
                isShowYear = false;
                isShowMonth = false;
                isShowDay = false;
                isShowHours = true;
                isShowMinute = true;
                break;
            case 4:
                isShowYear = false;
                isShowMonth = true;
                isShowDay = true;
                isShowHours = true;
                isShowMinute = true;
                break;
            default:
                isShowYear = true;
                isShowMonth = true;
                isShowDay = true;
                isShowHours = false;
                isShowMinute = false;
                break;
        }
        return initTimePicker(sticker, exSticker, timeType, isShowYear, isShowMonth, isShowDay, isShowHours, isShowMinute, isShowSecond);
    }

    /**
     * Restores the canvas from the draft, then deselects everything and turns editing off. It
     * returns the name stored in the draft.
     */
    public String loadDraft(ExSticker exSticker, DraftDataEntity draftDataEntity, DraftCallback draftCallback) {
        exSticker.restoreDraft(draftDataEntity, draftCallback);
        exSticker.setSelect(false);
        exSticker.setEditable(false);
        return draftDataEntity.getName();
    }

    /**
     * Builds the rich-text stack in the order each part needs. The proxy and media factory go into
     * the RTApi, the RTApi and any saved state go into the RTManager, and only then is the editor
     * registered with it.
     */
    public RTManager initRichTextManager(EditNoteActivity activity, RTEditText editText, @Nullable Bundle savedInstanceState) {
        RTProxyImpl proxy = new RTProxyImpl(activity);
        RTMediaFactoryImpl mediaFactory = new RTMediaFactoryImpl(activity, true);
        RTApi rtApi = new RTApi(activity, proxy, mediaFactory);
        RTManager rtManager = new RTManager(rtApi, savedInstanceState);
        rtManager.registerEditor(editText, true);
        return rtManager;
    }

    /**
     * Writes originBitmap back over the file of the currently selected sticker on the io
     * scheduler. On the main thread it then reloads that sticker from its file and calls
     * selectListener with position 0.
     */
    public void onCancelEditPhoto(Context context, ExSticker exSticker, Bitmap originBitmap, com.lxj.xpopup.interfaces.OnSelectListener selectListener) {
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    // getCurrentSticker is read on the background thread. A missing current
                    // sticker throws here and ends in the load-failed toast.
                    Sticker sticker = exSticker.getCurrentSticker();
                    boolean isOK = BitmapUtils.saveBitmapToPath(originBitmap, sticker.getPath(), Bitmap.CompressFormat.PNG, false);
                    e.onNext(isOK);
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Any non-null result triggers a reload. The sticker's concrete type
                        // decides which reload method runs; other sticker types are not reloaded,
                        // but the listener is still called.
                        if (aBoolean != null) {
                            Sticker sticker = exSticker.getCurrentSticker();
                            if (sticker instanceof DrawableSticker) {
                                DrawableSticker drawableSticker = (DrawableSticker) sticker;
                                drawableSticker.reloadBitmap(context);
                            } else if (sticker instanceof ImageSticker) {
                                ImageSticker imageSticker = (ImageSticker) sticker;
                                imageSticker.reloadImage(context);
                            } else if (sticker instanceof ImageStickerItem) {
                                ImageStickerItem imageSticker = (ImageStickerItem) sticker;
                                imageSticker.reloadImage(context);
                            }
                            selectListener.onSelect(0, "");
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mRootView != null) {
                                    mRootView.refreshView();
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.refreshView();
                            }
                        });
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the helper references. A subscriber still running
     * afterwards that uses mErrorHandler, mAppManager or mApplication finds null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On the io scheduler, saves the bitmap as a PNG at path, passed through
     * BitmapUtils.flipBitmap first when isMirror is true. It then opens the next editor on that
     * same file with the sticker's width and height: type 0 opens RotateCropActivity, and any
     * other type opens FilterActivity.
     */
    public void onRotateCropClick(int type, DrawableSticker drawableSticker, String path, boolean isMirror, Bitmap bitmap) {
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    Bitmap filpBitmap = isMirror ? BitmapUtils.flipBitmap(bitmap) : bitmap;
                    boolean isOK = BitmapUtils.writeBitmap(filpBitmap, path, Bitmap.CompressFormat.PNG);
                    e.onNext(isOK);
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean != null) {
                            // A write that returns false opens nothing and shows no toast. Only an
                            // exception leads to the load-failed toast.
                            if (aBoolean) {
                                if (type == 0) {
                                    RotateCropActivity.startWithSize(mRootView.getActivity(), path, drawableSticker.getWidth(), drawableSticker.getHeight());
                                } else {
                                    FilterActivity.launch(mRootView.getActivity(), path, drawableSticker.getWidth(), drawableSticker.getHeight());
                                }
                            }
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.refreshView();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.refreshView();
                            }
                        });
                    }
                });
    }

    /**
     * Moves the caret one line up (direction 0) or down (any other value) and returns whether the
     * caret could move.
     */
    public boolean moveUpDown(RTEditText rtEditor, int direction) {
        int selectionStart = rtEditor.getSelectionStart();
        int selectionEnd = rtEditor.getSelectionEnd();
        Layout mLayout = rtEditor.getLayout();

        // With a selection, the caret only collapses to its start (up) or end (down). Example: a
        // selection from 3 to 7 moving up puts the caret at 3. The result is false only when the
        // selection spanned the whole text, from 0 to length.
        if (selectionStart != selectionEnd) {
            int min = Math.min(selectionStart, selectionEnd);
            int max = Math.max(selectionStart, selectionEnd);
            if (direction == 0) {
                rtEditor.setSelection(min);
            } else {
                rtEditor.setSelection(max);
            }
            return min != 0 || max != rtEditor.length();
        }
        // The current line comes from selectionEnd. Moving up from the first line or down from the
        // last returns false and changes nothing.
        int line = mLayout.getLineForOffset(selectionEnd);
        int destLine;
        if (direction == 0) {
            if (line <= 0) {
                return false;
            }
            destLine = line - 1;
        } else {
            if (line >= mLayout.getLineCount() - 1) {
                return false;
            }
            destLine = line + 1;
        }
        int ldir1 = mLayout.getParagraphDirection(line);
        int ldir2 = mLayout.getParagraphDirection(destLine);
        // When the two paragraphs run in different text directions, such as left-to-right above
        // right-to-left, the caret goes to the start of the destination line instead of keeping
        // its x position.
        if (ldir1 != ldir2) {
            int destOffset = mLayout.getLineStart(destLine);
            rtEditor.setSelection(destOffset);
            return true;
        }
        // Otherwise the caret keeps its x position. The pixel x of selectionEnd is mapped to the
        // nearest offset on the destination line, which lands at that line's end if the line is
        // shorter.
        float primaryHorizontal = mLayout.getPrimaryHorizontal(selectionEnd);
        int destOffset = mLayout.getOffsetForHorizontal(destLine, primaryHorizontal);
        rtEditor.setSelection(destOffset);
        return true;
    }

    /**
     * Reads the stored font rows on the io scheduler. On the main thread it registers each font
     * whose file exists with the toolbar, keyed by its id as a string, and skips rows whose file
     * is missing. The toolbar must be a HorizontalRTToolbar, because it is cast to one.
     */
    public void setTypeFace(RTToolbar toolbar) {
        Observable.create(new ObservableOnSubscribe<List<TtfDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TtfDbEntity>> e) throws Exception {
                try {
                    e.onNext(TtfDao.getInstance().findAll());
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TtfDbEntity>>() {
                    @Override
                    public void accept(List<TtfDbEntity> ttfDbEntities) throws Exception {
                        if (ttfDbEntities != null && ttfDbEntities.size() > 0) {
                            for (TtfDbEntity dbEntity : ttfDbEntities) {
                                int fontId = dbEntity.getTtfId();
                                File file = FileUtil.getFontFile(fontId);
                                if (file.exists()) {
                                    Typeface typeFace = Typeface.createFromFile(file.getPath());
                                    RTTypeface typeface = new RTTypeface(fontId + "", typeFace);
                                    ((HorizontalRTToolbar) toolbar).setOnEffectTypeface(typeface);
                                }
                            }
                        }
                        mRootView.refreshView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failure shows the print_failed string and still refreshes the view.
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                        mRootView.refreshView();
                    }
                });
    }

    /**
     * After the confirm dialog, asks for a draft name with txt (or an empty string) prefilled and
     * the keyboard opened. Cancel restores editability through setEditable(isOut); confirm passes
     * the entered name and isOut to showText.
     */
    public void saveHint(String txt, boolean isOut) {
        DialogUtils.getInstance().showDialog(mRootView.getActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isOKBtnClick) {
                if (isOKBtnClick) {
                    CustomDraftNamePopup popupView = new CustomDraftNamePopup(mRootView.getActivity(), TextUtils.isEmpty(txt) ? "" : txt, isOut, new CustomDraftNamePopup.DraftNameCallback() {
                        @Override
                        public void onCancel() {
                            mRootView.setEditable(isOut);
                        }

                        @Override
                        public void onConfirm(String name) {
                            mRootView.showText(name, isOut);
                        }
                    });
                    new XPopup.Builder(mRootView.getActivity()).autoOpenSoftInput(true).asCustom(popupView).show();
                }
            }
        });
    }

    /**
     * After the confirm dialog, shows the replace popup, which cannot be closed by touching
     * outside or pressing back, so one of its choices must be taken. Position 1 passes the
     * existing txt to showText; any other position restores editability.
     */
    public void coverSaveHint(String txt, boolean isOut) {
        DialogUtils.getInstance().showDialog(mRootView.getActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isOKBtnClick) {
                if (isOKBtnClick) {
                    CustomReplaceHintPopup popupView = new CustomReplaceHintPopup(mRootView.getActivity(), isOut, new com.lxj.xpopup.interfaces.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {

                            if (position == 1) {
                                mRootView.showText(txt, isOut);
                            } else {
                                mRootView.setEditable(isOut);
                            }
                        }
                    });
                    new XPopup.Builder(mRootView.getActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popupView).show();
                }
            }
        });
    }

    /**
     * Returns a new file named from the current time plus _qr.st. It lies in the internal cache
     * directory above Android 10 (Q) and in the external cache directory otherwise. The file is
     * only named here, not created on disk.
     */
    private File getQRCodeFile() {
        long st = System.currentTimeMillis();
        String scopedDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
        String path = st + "_qr.st";
        return new File(scopedDir, path);
    }

    /**
     * Builds a bottom-sheet date and time picker with the chosen wheels and stores it in
     * mTimePicker before returning it.
     */
    private TimePickerView initTimePicker(Sticker sticker, ExSticker exSticker, int timeType, boolean isShowYear, boolean isShowMonth, boolean isShowDay, boolean isShowHours, boolean isShowMinute, boolean isShowSecond) {
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        Calendar selectedDate = Calendar.getInstance();
        // When editing a TimeSticker, the picker starts at the sticker's stored moment; otherwise
        // it starts at the current time. Calendar months start at 0, so a stored month of 5 is set
        // as 4.
        if (sticker != null) {
            if (sticker instanceof TimeSticker) {
                TimeSticker tSticker = (TimeSticker) sticker;
                year = tSticker.getYear();
                month = tSticker.getMonth();
                day = tSticker.getDay();
                hour = tSticker.getHour();
                minute = tSticker.getMin();
                second = tSticker.getSecond();
                month = month - 1;
                selectedDate.set(year, month, day, hour, minute, second);
            }
        }
        // The selectable range runs from the start of 1900 to the last second of 2100; Calendar
        // month 11 is the twelfth month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31, 23, 59, 59);
        mTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mRootView.getActivity(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommonUtil.getInstance().formatDate(date);
                Logger.debug("onTimeSelect: " + "time = " + time);
                if (TextUtils.isEmpty(time)) {
                    return;
                }
                // formatDate must produce a date and a time separated by a space, with the date
                // parts joined by - and the time parts by :. The first three date parts and the
                // first two time parts become year, month, day, hour and minute, and seconds are
                // dropped.
                String[] timeArray = time.split(" ");
                String[] dateArray = timeArray[0].split("-");
                if (dateArray.length == 0) {
                    return;
                }
                String[] timeList = timeArray[1].split(":");
                if (timeList.length == 0) {
                    return;
                }
                TimeStickerInfoEntity infoEntity = new TimeStickerInfoEntity(timeType, Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]), Integer.parseInt(dateArray[2])
                        , Integer.parseInt(timeList[0]), Integer.parseInt(timeList[1]));
                // An existing TimeSticker is updated in place. For a null or non-time sticker, the
                // values go to the canvas through updateTimeSticker with a null sticker.
                if (sticker != null && sticker instanceof TimeSticker) {
                    TimeSticker tSticker = (TimeSticker) sticker;
                    tSticker.getTimeView().setDateTimeWithoutSecond(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]), Integer.parseInt(dateArray[2]), Integer.parseInt(timeList[0]), Integer.parseInt(timeList[1]));
                } else {
                    exSticker.updateTimeSticker(null, infoEntity);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                WheelView year = v.findViewById(R.id.year);
                Typeface mTf = Typeface.DEFAULT;
                year.setTypeface(mTf);
                WheelView month = v.findViewById(R.id.month);
                month.setTypeface(mTf);
                WheelView day = v.findViewById(R.id.day);
                day.setTypeface(mTf);
                WheelView hour = v.findViewById(R.id.hour);
                hour.setTypeface(mTf);
                WheelView seconds = v.findViewById(R.id.second);
                seconds.setTypeface(mTf);
                // The custom layout's own buttons drive the picker. Finish calls returnData, which
                // delivers the chosen date to onTimeSelect above, and then dismisses; cancel only
                // dismisses.
                v.findViewById(R.id.imgFinish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePicker.returnData();
                        mTimePicker.dismiss();
                    }
                });

                v.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePicker.dismiss();
                    }
                });
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{isShowYear, isShowMonth, isShowDay, isShowHours, isShowMinute, isShowSecond}).isDialog(true).setItemVisibleCount(5).setLabel(mRootView.getActivity().getResources().getString(R.string.pickerview4year),
                mRootView.getActivity().getResources().getString(R.string.pickerview_month),
                mRootView.getActivity().getResources().getString(R.string.pickerview4day),
                mRootView.getActivity().getResources().getString(R.string.pickerview4hours),
                mRootView.getActivity().getResources().getString(R.string.pickerview_minutes),
                mRootView.getActivity().getResources().getString(R.string.pickerview_seconds)).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).setDividerColor(MyApplication.getInstance().getResources().getColor(R.color.color17000000)).build();
        // The dialog exists because isDialog(true) was set. Its container is stretched to full
        // width at the bottom with no side margins, and the window slides in with a dim of 0.3.
        Dialog tPicker = mTimePicker.getDialog();
        if (tPicker != null) {
            int marginLeft = 0;
            int marginRight = 0;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window win = tPicker.getWindow();
            if (win != null) {
                win.setWindowAnimations(R.style.picker_view_slide_anim);
                win.setGravity(Gravity.BOTTOM);
                win.setDimAmount(0.3f);
            }
            // Dismissing clears mTimePicker, so the field never holds a closed picker.
            tPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTimePicker = null;
                }
            });
        }
        return mTimePicker;
    }

    /**
     * Sends the chosen form-line position and text to showNoteText when isOut is true and to
     * showNoteAt otherwise. The keyboard stays closed.
     */
    public void showFormLinePopup(boolean isOut) {
        CustomFormLinePopup popupView = new CustomFormLinePopup(mRootView.getActivity(), new com.lxj.xpopup.interfaces.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (isOut) {
                    mRootView.showNoteText(position, text);
                } else {
                    mRootView.showNoteAt(position, text);
                }
            }
        });
        new XPopup.Builder(mRootView.getActivity()).autoOpenSoftInput(false).asCustom(popupView).show();
    }

    /**
     * Offers three share choices: 0 copies the plain text to the clipboard, 1 renders the canvas
     * to an image for the preview screen, and 2 writes the plain text to a file and shares that
     * file.
     */
    public void showShareTypePopup(EditNoteActivity activity, RTEditText rtEditor, FrameLayout flSticker) {
        CustomShareTypePopup popupView = new CustomShareTypePopup(mRootView.getActivity(),
                new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                        switch (position) {
                            case 0:
                                String plainText = rtEditor.getText(RTFormat.PLAIN_TEXT);
                                if (TextUtils.isEmpty(plainText)) {
                                    ToastUtils.showText(activity.getResources().getString(R.string.notes_nothing_to_copy));
                                } else {
                                    boolean isCopyOk = CommonUtil.getInstance().copyToClipboard(MyApplication.getInstance(), plainText);
                                    if (isCopyOk) {
                                        ToastUtils.showText(activity.getResources().getString(R.string.notes_Text_copied_to_clipboard));
                                    } else {
                                        Logger.debug("copied failed");
                                    }
                                }
                                break;
                            case 1:
                                mRootView.showLoading();
                                // An empty note has its hint removed before the capture so the
                                // hint does not appear in the image; getBitmap restores the hint
                                // once capturing ends.
                                if (activity.getExSticker().getEditContent().isEmpty()) {
                                    activity.getExSticker().getEditText().setHint("");
                                }
                                getBitmap(activity, flSticker);
                                break;
                            case 2:
                                String shareText = rtEditor.getText(RTFormat.PLAIN_TEXT);
                                if (!TextUtils.isEmpty(shareText)) {
                                    mRootView.showLoading();
                                    try {
                                        String textFile = CommonUtil.getInstance().saveTextFile(activity, shareText);
                                        File mShareFile = new File(textFile);
                                        showShareAsTextPopup(activity, mShareFile);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    } finally {
                                        // Whether or not writing the file succeeded, the notes are
                                        // then cleared and the view refreshed.
                                        mRootView.clearNotes();
                                        mRootView.refreshView();
                                    }
                                } else {
                                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.please_input));
                                }
                                break;
                        }
                    }
                });
        // On every dismissal, whichever choice was made, the canvas cursor is shown again and edit
        // mode is turned off.
        new XPopup.Builder(mRootView.getActivity()).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                activity.getExSticker().setCursorVisible(true);
                activity.getExSticker().setEditMode(false);
            }
        }).autoOpenSoftInput(false).asCustom(popupView).show();
    }

    /**
     * Shares the text file through a FileProvider URI. The authority is the package name plus
     * .fileprovider and must match the provider declared for the app, or FileProvider rejects it.
     * The result returns to the activity with request code 1009.
     */
    private void showShareAsTextPopup(EditNoteActivity activity, File mShareFile) {
        Uri shareUri = FileProvider.getUriForFile(activity, MyApplication.getInstance().getPackageName() + ".fileprovider", mShareFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int REQUEST_CODE_EDIT = 1009;
        activity.startActivityForResult(Intent.createChooser(shareIntent, MyApplication.getInstance().getString(R.string.share2)), REQUEST_CODE_EDIT);
    }

    /**
     * Captures flSticker into a bitmap on the io scheduler and restores the edit hint on the UI
     * thread in every case. On success it saves the capture as a PNG under temp/ in the scoped
     * cache directory, then opens SharePreViewActivity with that path. The save result is only
     * logged.
     */
    private void getBitmap(EditNoteActivity activity, FrameLayout flSticker) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    Bitmap editBitmap = BitmapUtils.captureView(flSticker);
                    e.onNext(editBitmap);
                } catch (Exception e1) {
                    e.onNext(null);
                    e1.printStackTrace();
                } finally {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.getExSticker().getEditText().setHint(activity.getResources().getString(R.string.str_note_edit_hint));
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap editBitmap) throws Exception {
                        if (editBitmap != null) {
                            String scopedDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
                            String editPath = scopedDir + "temp/" + System.currentTimeMillis() + ".png";
                            boolean isSaveOk = BitmapUtils.saveBitmapToPath(editBitmap, editPath, Bitmap.CompressFormat.PNG, false);
                            Logger.debug("save = " + isSaveOk);
                            SharePreViewActivity.start(activity, editPath);
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed));
                        }
                        mRootView.refreshView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed));
                        mRootView.refreshView();
                    }
                });
    }

    /**
     * llTextCode and llUrlCode open the popup in QR mode; any other id, such as a barcode format
     * button, opens it in barcode mode. The flag is copied to a final local so the callback can
     * use it.
     */
    public void dealCodeListener(int strid) {
        boolean isCode = false;
        if (strid == R.id.llTextCode || strid == R.id.llUrlCode) {
            isCode = true;
        } else {
            isCode = false;
        }
        boolean finalIsCode = isCode;
        CustomCodePopup popupView = new CustomCodePopup(mRootView.getActivity(), isCode, strid, new OnSelectListener() {
            @Override
            public void onSelect(int position, Bitmap editBitmap) {

                // A generated bitmap is saved as a PNG to a fresh getQRCodeFile file, which serves
                // barcodes too, and passed to showFile with the mode flag. A null bitmap or a
                // failed save only shows the matching failure toast.
                if (editBitmap != null) {
                    File mqrCodeFile = getQRCodeFile();
                    boolean isSaveOk = BitmapUtils.saveBitmapToFile(editBitmap, mqrCodeFile, Bitmap.CompressFormat.PNG, false);
                    if (isSaveOk) {
                        ToastUtils.showText(finalIsCode ? MyApplication.getInstance().getString(R.string.generated_qr_code) :
                                MyApplication.getInstance().getString(R.string.generated_barcode));
                        mRootView.showFile(finalIsCode, mqrCodeFile);
                    } else {
                        ToastUtils.showText(finalIsCode ? MyApplication.getInstance().getString(R.string.Qr_code_generation_failed) :
                                MyApplication.getInstance().getString(R.string.barcode_generation_failed));
                    }
                } else {
                    ToastUtils.showText(finalIsCode ? MyApplication.getInstance().getString(R.string.Qr_code_generation_failed) :
                            MyApplication.getInstance().getString(R.string.barcode_generation_failed));
                }
            }
        });
        new XPopup.Builder(mRootView.getActivity())
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    // Closing the popup hides the keyboard that autoOpenSoftInput opened; an error
                    // while hiding is only printed.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        try {
                            CommonUtil.getInstance().hideKeyboard(mRootView.getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).enableDrag(false).asCustom(popupView).show();
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss and shows it on textView without the
     * seconds, by cutting at the last colon. It returns the full string. Example: a time ending in
     * 14:05:09 is shown ending in 14:05. An exception returns an empty string.
     */
    public String setDateTime(TextView textView) {
        try {
            String mDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String mTime = mDateTime.substring(0, mDateTime.lastIndexOf(":"));
            Logger.debug("dateFormat = " + mDateTime + ", time = " + mTime);
            textView.setText(mTime);
            return mDateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sets the undo and redo icons to full opacity when the action is available and to 0.3
     * otherwise. This happens only when the canvas holds more than one sticker; with one or none,
     * the icons keep their current alpha.
     */
    public void updateBarStatus(ExSticker exSticker, ImageView ivUndo, ImageView ivRedo) {
        if (exSticker != null && exSticker.getStickers().size() > 1) {
            ivRedo.setAlpha(exSticker.canRedo() ? 1f : 0.3f);
            ivUndo.setAlpha(exSticker.canUndo() ? 1f : 0.3f);
        }
    }

    /**
     * Maps the draft's theme number to a colour: 1 gives colorFFFFFF, 2 to 8 each give their own
     * colour resource, and any other value also gives colorFFFFFF. The colour is set as the first
     * theme view's background and the second one's filter, and the number is stored on the canvas.
     */
    public void setThemeColor(ExSticker exSticker, DraftDataEntity entity) {
        int theme = entity.getThemeColor();
        int color = mApplication.getResources().getColor(R.color.colorFFFFFF);
        switch (theme) {
            case 1:
                color = mApplication.getResources().getColor(R.color.colorFFFFFF);
                break;
            case 2:
                color = mApplication.getResources().getColor(R.color.colorFFD9D9);
                break;
            case 3:
                color = mApplication.getResources().getColor(R.color.colorFFE1CA);
                break;
            case 4:
                color = mApplication.getResources().getColor(R.color.colorFFF5C1);
                break;
            case 5:
                color = mApplication.getResources().getColor(R.color.colorC6FFDE);
                break;
            case 6:
                color = mApplication.getResources().getColor(R.color.colorB2FFF4);
                break;
            case 7:
                color = mApplication.getResources().getColor(R.color.colorCCECFF);
                break;
            case 8:
                color = mApplication.getResources().getColor(R.color.colorECDEFF);
                break;
        }
        exSticker.getThemeColorView().setBackgroundColor(color);
        exSticker.getThemeColorView2().setColorFilter(color);
        exSticker.setThemeColor(theme);
    }

    /**
     * Sets the selected state of all eight swatches, then takes the text sticker colour from the
     * highest-numbered selected swatch. Example: with swatches 3 and 5 both selected, swatch 5's
     * colorFF6D00 wins. With none selected, the colour falls through to color6200EA, the same as
     * swatch 1.
     */
    public void setBubbleColor(ImageView imgColor1, boolean isSelect1, ImageView imgColor2, boolean isSelect2, ImageView imgColor3, boolean isSelect3, ImageView imgColor4, boolean isSelect4
            , ImageView imgColor5, boolean isSelect5, ImageView imgColor6, boolean isSelect6, ImageView imgColor7, boolean isSelect7, ImageView imgColor8, boolean isSelect8) {
        imgColor1.setSelected(isSelect1);
        imgColor2.setSelected(isSelect2);
        imgColor3.setSelected(isSelect3);
        imgColor4.setSelected(isSelect4);
        imgColor5.setSelected(isSelect5);
        imgColor6.setSelected(isSelect6);
        imgColor7.setSelected(isSelect7);
        imgColor8.setSelected(isSelect8);

        Resources resources = MyApplication.getInstance().getResources();
        mRootView.getActivity().getExSticker().setTextStickerColor(isSelect8 ? resources.getColor(R.color.color000000) : isSelect7 ?
                resources.getColor(R.color.colorBFBFBF) : isSelect6 ? resources.getColor(R.color.colorD50000) : isSelect5 ? resources.getColor(R.color.colorFF6D00) :
                isSelect4 ? resources.getColor(R.color.colorFFD600) : isSelect3 ? resources.getColor(R.color.color00C853) : isSelect2 ?
                        resources.getColor(R.color.color0091EA) : resources.getColor(R.color.color6200EA));

    }

    /**
     * Calls finish2 once, on the first layout pass after this call. The listener removes itself
     * before finishing, so later layout passes do not call it again.
     */
    public void addOnGlobalLayoutListener(final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mRootView.finish2();
            }
        });
    }
}
