/*
 * Handles the non-view work of the label-editing screen. It fetches print parameters and reports
 * template usage through the model, and it downloads fonts and templates after a permission
 * prompt. It also moves sticker drafts, builds QR and barcode images, opens shape editors and the
 * camera, and configures a date/time picker. Results go back either through LabelView2 callbacks
 * or as EventBus MessageEvents with numeric codes, so the screen reacts to events it subscribes to
 * rather than to return values. The picker builder and its Finish/Cancel handlers share the
 * mTimePicker field, which is set when a picker is built and cleared when its dialog is dismissed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.task.DownloadTask;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LabelDraft;
import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LabelCCMBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCodePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDataTransferPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeCirclePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeLinePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeRectanglePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.SignUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.SoulPermission;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.sticker2.Sticker;

import app.sticker.TimeSticker;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.lxj.xpopup.XPopup;

import callback.DownloadCallback;
import callback.ItemClickListener;
import callback.OnSelectListener;

import contract.LabelCcmModel;
import contract.LabelView2;

import app.storage.TtfDao;

@ActivityScope
public class LabelPresenter extends BasePresenter<LabelCcmModel, LabelView2> {
    @Inject
    AppManager mAppManager;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Injected presenter that receives captured camera images for compression. onCameraClick has a
     * parameter with the same name, so that code writes LabelPresenter.this to reach this field.
     */
    @Inject
    CommonPresenter mCommonPresenter;

    /**
     * Kept as a field so the permission callbacks created inside dataTransfer can update and
     * dismiss the popup after the selection listener has returned.
     */
    private CustomDataTransferPopup mPopup;
    /**
     * The picker most recently built by initTimePicker. Its Finish and Cancel buttons act through
     * this field, and its dialog's dismiss listener sets it to null, so each new picker replaces
     * the previous reference.
     */
    private TimePickerView mTimePicker;

    @Inject
    public LabelPresenter(LabelCcmModel model, LabelView2 rootView) {
        super(model, rootView);
    }

    /**
     * 获取标签打印参数
     */
    public void getLabelPrint() {
        // The request carries only the current language id.
        CommonEasyEntity entity = new CommonEasyEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());//系统语言类型
        // Both the error path and the success path end in showLabelPrint, where null tells the
        // view that no parameters are available.
        mModel.submitEasy(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LabelPrinteEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // An AES decode failure also triggers the common presenter's aecDecode
                        // before the view is given the null result.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getCommonPresenter().aecDecode();
                        }
                        mRootView.showLabelPrint(null);
                    }

                    @Override
                    public void onNext(LabelPrinteEntity entity) {
                        if (null != entity) {
                            // The two fields are cached in preferences under fixed keys before the
                            // view receives the entity, so later readers of label_android_params
                            // and label_android_apk see the latest server values.
                            PreferencesUtils.putString("label_android_params", entity.getAndroid_params());
                            PreferencesUtils.putString("label_android_apk", entity.getAndroid_apk());
                            mRootView.showLabelPrint(entity);
                        } else {
                            Logger.debug("getLabelPrint failed");
                            mRootView.showLabelPrint(null);
                        }
                    }
                });
    }

    //region 字体管理

    /**
     * 字体数据处理
     */
    public List<TtfDbEntity> getTtfData() {
        // The list returned by the DAO is modified in place: two synthetic entries are added
        // around the stored fonts.
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        // Synthetic default-font entry with id -1, inserted at index 0 and marked selected.
        final TtfDbEntity ttfEntity = new TtfDbEntity();
        ttfEntity.setTtfId(-1);
        ttfEntity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Default_font));
        ttfEntity.setSelect(true);
        list.add(0, ttfEntity);
        // Synthetic font-library entry with id -2, appended last. With three stored fonts the
        // result has five items: the default at 0, the fonts at 1 to 3, and the library at 4.
        TtfDbEntity ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-2);
        ttfDbEntity.setName(MyApplication.getInstance().getResources().getString(R.string.notes_Font_library));
        ttfDbEntity.setSelect(true);
        list.add(list.size(), ttfDbEntity);
        Logger.debug("list = " + list);
        return list;
    }

    /**
     * 处理选择的字体
     *
     * @param ttf
     */
    public void startDownloadTask(TtfDbEntity ttf) {
        // A null font shows the load-failed toast and starts nothing.
        if (null != ttf) {
            int id = ttf.getTtfId();
            String src = ttf.getFile_ttf();
            // The download starts only after PermissionHelper reports confirm as true. A false
            // answer only hides the loading indicator.
            PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean confirm) {
                    if (confirm) {
                        DownloadCallback callback = new DownloadCallback() {
                            @Override
                            public void onSuccess(File file) {
                                // On success the font id is stored under font_style6, and a sticky
                                // MessageEvent with code 10069 carries the font. Because it is
                                // sticky, a subscriber that registers later still receives it.
                                PreferencesUtils.putInt("font_style6", id);
                                EventBus.getDefault().postSticky(
                                        new MessageEvent(10069, ttf, true, true));
                                mRootView.hideLoading();
                            }

                            @Override
                            public void onFailed() {
                                mRootView.hideLoading();
                                ToastUtils.showText(mRootView.getLabelActivity().getResources().getString(R.string.loadFailed));
                            }
                        };
                        // DownloadTask is given kind 3 and the font id, and downloads from src.
                        new DownloadTask(3, id, callback).execute(src);
                    } else {
                        mRootView.hideLoading();
                    }
                }
            });
        } else {
            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
        }
    }

    /**
     * 下载草稿或字体实体所用的字体
     *
     * @param draft
     * @param entity
     */
    public void startDownloadTask(LabelDraft draft, TtfEntity entity) {
        // id and src come from the draft when one is given, otherwise from the font entity. With
        // both null the method shows a toast and returns before any permission prompt.
        int id;
        String src;
        if (null != draft) {
            // The draft stores its typeface id as a string. Integer.valueOf throws
            // NumberFormatException for non-numeric text, and that exception leaves this method.
            id = Integer.valueOf(draft.getTextTypefaceId());
            src = draft.getTextTypefaceUrl();
        } else if (null != entity) {
            id = entity.getId();
            src = entity.getFile_ttf();
        } else {
            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
            return;
        }
        // Same permission gate as the single-font overload: a declined prompt only hides the
        // loading indicator.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirm) {
                if (confirm) {
                    DownloadCallback callback = new DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            PreferencesUtils.putInt("font_style6", id);
                            // The sticky 10069 event carries the draft argument as its payload.
                            EventBus.getDefault().postSticky(new MessageEvent(10069, draft, true, true));
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onFailed() {
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getLabelActivity().getResources().getString(R.string.loadFailed));
                        }
                    };
                    new DownloadTask(3, id, callback).execute(src);
                } else {
                    mRootView.hideLoading();
                }
            }
        });
    }

    //endregion

    //region 模板管理

    /**
     * 处理模板数据
     *
     * @param theme
     */
    public void startDownloadTask(String src, StickerThemeEntity theme) {
        // This overload has no else branch, so a declined prompt does nothing here.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirm) {
                if (confirm) {
                    // The theme id names the download and is also written under font_style6 on
                    // success.
                    int id = theme.getId();
                    DownloadCallback callback = new DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            PreferencesUtils.putInt("font_style6", id);
                            // Sticky event 10045 carries both the theme and the source URL it was
                            // downloaded from.
                            EventBus.getDefault().postSticky(
                                    new MessageEvent(10045, theme, src, true));
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onFailed() {
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getLabelActivity().getResources().getString(R.string.loadFailed));
                        }
                    };
                    // Kind 2 with the theme id, downloading from src.
                    new DownloadTask(2, id, callback).execute(src);
                }
            }
        });
    }

    /**
     * 标签页数据传递
     *
     * @param mContext
     */
    public void dataTransfer(Context mContext) {
        List<StickerDraft> list;
        // An absent or empty list of sticker drafts from DraftManager returns without showing
        // anything.
        list = DraftManager.getInstance().getStickerDrafts();
        if (list == null || list.size() <= 0) {
            return;
        }
        // The popup is given the draft count. Each successful draft then calls
        // setRemainingQuantity(true) once.
        mPopup = new CustomDataTransferPopup(mContext, list.size(), new com.lxj.xpopup.interfaces.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Only positions 0 and 2 act. Any other position, including 1, falls to default
                // and leaves the popup open.
                switch (position) {
                    case 0:
                        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean confirm) {
                                if (confirm) {
                                    mRootView.showLoading();
                                    for (StickerDraft stickerDraft : list) {
                                        // Position 0 deletes every draft from preferences without
                                        // saving it elsewhere. Failed deletes are skipped
                                        // silently, and the popup is dismissed after the loop in
                                        // either case.
                                        boolean success = DraftManager.getInstance().deleteLabelDraftFromPrefs(stickerDraft);
                                        if (success) {
                                            mPopup.setRemainingQuantity(true);
                                        }
                                    }
                                    mPopup.dismiss();
                                    mRootView.hideLoading();
                                }
                            }
                        });
                        break;
                    case 2:
                        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean confirm) {
                                if (confirm) {
                                    mRootView.showLoading();
                                    for (StickerDraft stickerDraft : list) {
                                        // Position 2 first saves each draft as a label draft. It
                                        // deletes the preferences copy only when the save returned
                                        // true, so a draft whose save failed stays where it was.
                                        // The result of the delete is not checked.
                                        boolean save = DraftManager.getInstance().saveLabelDraft(stickerDraft);
                                        if (save) {
                                            DraftManager.getInstance().deleteLabelDraftFromPrefs(stickerDraft);
                                            mPopup.setRemainingQuantity(true);
                                        }
                                    }
                                    mPopup.dismiss();
                                    mRootView.hideLoading();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Neither a touch outside nor the back key closes this popup; the handlers above dismiss
        // it after a confirmed action.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(mPopup)
                .show();
    }

    //endregion

    //region 标签页处理

    /**
     * 生成二维码&条形码
     *
     * @param mActivity
     * @param type
     */
    public void dealCodeListener(final LabelActivity mActivity, int type) {
        // Text-code and URL-code ids select a QR code. Any other id is treated as a barcode, and
        // that choice decides the toast texts and the event code.
        final boolean isCode = type == R.id.llTextCode || type == R.id.llUrlCode;
        CustomCodePopup popup = new CustomCodePopup(mActivity, isCode, type, new OnSelectListener() {
            @Override
            public void onSelect(int type, Bitmap bitmap) {
                if (bitmap != null) {
                    // The bitmap is written as PNG to a fresh cache file. On success, event 10102
                    // (QR) or 10103 (barcode) carries that File. A null bitmap or a failed save
                    // only shows the matching failure toast.
                    File file = getQRCodeFile();
                    boolean save = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false);
                    if (save) {
                        ToastUtils.showText(MyApplication.getInstance().getString(isCode ? R.string.generated_qr_code : R.string.generated_barcode));
                        if (isCode) {
                            EventBus.getDefault().post(new MessageEvent(10102, file));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(10103, file));
                        }
                    } else {
                        ToastUtils.showText(MyApplication.getInstance().getString(isCode ? R.string.Qr_code_generation_failed : R.string.barcode_generation_failed));
                    }
                } else {
                    ToastUtils.showText(MyApplication.getInstance().getString(isCode ? R.string.Qr_code_generation_failed : R.string.barcode_generation_failed));
                }
            }
        });
        new XPopup.Builder(mActivity)
                .autoOpenSoftInput(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        try {
                            CommonUtil.getInstance().hideSoftInput(mActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).enableDrag(false)
                .hasShadowBg(Boolean.FALSE)
                .asCustom(popup)
                .show();
    }

    /**
     * 生成二维码/条形码图片的保存文件
     */
    private File getQRCodeFile() {
        // The file is named by the current millisecond, for example 12345_qr.st, so two calls in
        // the same millisecond produce the same name.
        long timeMillis = System.currentTimeMillis();
        // Above API 29 (Q) the internal cache directory is used; on Q and below, the external one.
        File file = new File(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir, timeMillis + "_qr.st");
        return file;
    }

    /**
     * 显示Popup
     *
     * @param mActivity
     * @param entity
     */
    public void showPopup(Activity mActivity, ShapeStickerInfoEntity entity) {
        // Shape type 0 opens the line editor, 3 opens the circle editor, and every other value
        // opens the rectangle editor. Each popup is kept after dismissal rather than destroyed.
        if (entity.getType() == 0) {
            CustomShapeLinePopup popup = new CustomShapeLinePopup(mActivity, entity);
            new XPopup.Builder(mActivity)
                    .hasShadowBg(Boolean.FALSE)
                    .isDestroyOnDismiss(false)
                    .asCustom(popup)
                    .show();
        } else if (entity.getType() == 3) {
            CustomShapeCirclePopup popup = new CustomShapeCirclePopup(mActivity, entity);
            new XPopup.Builder(mActivity)
                    .hasShadowBg(Boolean.FALSE)
                    .isDestroyOnDismiss(false)
                    .asCustom(popup)
                    .show();
        } else {
            CustomShapeRectanglePopup popup = new CustomShapeRectanglePopup(mActivity, entity);
            new XPopup.Builder(mActivity)
                    .hasShadowBg(Boolean.FALSE)
                    .isDestroyOnDismiss(false)
                    .asCustom(popup)
                    .show();
        }
    }

    /**
     * 拍照获取照片->压缩
     *
     * @param mActivity
     * @param mCommonPresenter
     */
    public void onCameraClick(final LabelActivity mActivity, final CommonPresenter mCommonPresenter) {
        // The camera opens only once CAMERA is granted. Denial, a camera error and a cancel all
        // report setLabelCount(-1) to the view.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                ImagePickerHelper.getInstance().startCamera(mActivity, new ImagePickerHelper.PickListener() {
                    @Override
                    public void onImagesPicked(List<String> imagePaths) {
                        Logger.debug("imagePaths = " + imagePaths);
                        // Only the first captured path is used. It is wrapped in a new one-item
                        // list and handed to the injected presenter's compress, not to the method
                        // parameter.
                        if (!imagePaths.isEmpty()) {
                            String imagePath = imagePaths.get(0);
                            List<String> list = new ArrayList<>();
                            list.add(imagePath);
                            LabelPresenter.this.mCommonPresenter.compress(list);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mRootView.setLabelCount(-1);
                    }

                    @Override
                    public void onCancel() {
                        mRootView.setLabelCount(-1);
                    }
                });
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                // The top activity is cast to BaseBindingActivity to show the
                // permission-explanation popup. A failing cast or a missing activity is caught,
                // and by then setLabelCount(-1) has already run.
                try {
                    mRootView.setLabelCount(-1);
                    ((BaseBindingActivity) mAppManager.getTopActivity()).showPermissionPopup(1, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean confirm) {
                            if (confirm) {
                                // Confirming opens the app settings screen. The returned intent is
                                // only logged, and nothing here checks the permission again.
                                SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent data) {
                                        Logger.debug("data = " + data);
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报当前标签模板的CCM
     */
    public void setLabelTemplateCCM() {
        // If no template entity is stored under LABE_TEMP_ENTITY, nothing is sent.
        LabelTempRightEntity entity = PreferencesUtils.getObject("LABE_TEMP_ENTITY",
                LabelTempRightEntity.class);
        if (null == entity) {
            return;
        }
        //处理CCM
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        LabelCCMBean bean = new LabelCCMBean();
        bean.setLang_type(languageId);
        // The timestamp is in seconds, and the signed text joins the language id and the timestamp
        // with an underscore: language 2 at second 1000 signs "2_1000". The template id is set on
        // the bean but is not part of the signed text.
        long currentTS = System.currentTimeMillis() / 1000;
        bean.setTimestamp(currentTS);
        String sign = SignUtils.signString(String.format("%d_%d", languageId, currentTS));
        bean.setSign(sign);
        bean.setId(entity.getId());
        mModel.submitLabelCcm(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.debug("setLabelTemplateCCM data = " + o);
                    }
                });
    }

    //endregion

    //region Time Picker

    public TimePickerView getTimePickerView(int type, Sticker sticker) {
        // Shortcut with isMonth true, an empty format and no initial time value, so the format
        // comes from a TimeSticker when the type needs one.
        return getTimePickerView(type, true, "", sticker, "");
    }

    /**
     * 时间选择器
     *
     * @param isMonth   是否调整日期(否则调整时间)
     * @param format    日期/时间格式
     * @param sticker   时间贴纸
     * @param timeValue 没有贴纸时的初始时间值
     * @return
     */
    public TimePickerView getTimePickerView(int type, boolean isMonth, String format, Sticker sticker, String timeValue) {
        // Index order is year, month, day, hour, minute, second, matching the array later passed
        // to setType. Each case turns on the wheels it needs, and the rest stay false.
        boolean[] selectFlag = new boolean[6];//选择类型(年、月、日、时、分、秒)
        switch (type) {
            case 2:
            case 6:
            case 7:
                //年-月-日-时-分
                selectFlag = new boolean[]{true, true, true, true, true, false};
                break;
            case 3:
                //时-分
                selectFlag[3] = true;
                selectFlag[4] = true;
                break;
            case 4:
                //月-日-时-分
                selectFlag = new boolean[]{false, true, true, true, true, false};
                break;
            // For 1000, and for 1001 with isMonth true, an empty format is taken from the
            // TimeSticker's date format. yyyy-MM or yyyy/MM gives year and month, MM-dd or MM/dd
            // gives month and day, and anything else gives year, month and day. Example: format
            // yyyy/MM yields {true, true, false, false, false, false}.
            case 1000:
                if (sticker instanceof TimeSticker) {
                    TimeSticker timeSticker = (TimeSticker) sticker;
                    if (format.isEmpty()) {
                        format = timeSticker.getDateFormat();
                    }
                }
                if ("yyyy-MM".equals(format) || "yyyy/MM".equals(format)) {
                    //月选择器(年-月)
                    selectFlag[0] = true;
                    selectFlag[1] = true;
                } else if ("MM-dd".equals(format) || "MM/dd".equals(format)) {
                    //日选择器(月-日)
                    selectFlag[1] = true;
                    selectFlag[2] = true;
                } else {
                    //年-月-日
                    selectFlag[0] = true;
                    selectFlag[1] = true;
                    selectFlag[2] = true;
                }
                break;
            case 1001:
                if (isMonth) {
                    if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        if (format.isEmpty()) {
                            format = timeSticker.getDateFormat();
                        }
                    }
                    if ("yyyy-MM".equals(format) || "yyyy/MM".equals(format)) {
                        //月选择器(年-月)
                        selectFlag[0] = true;
                        selectFlag[1] = true;
                    } else if ("MM-dd".equals(format) || "MM/dd".equals(format)) {
                        //日选择器(月-日)
                        selectFlag[1] = true;
                        selectFlag[2] = true;
                    } else {
                        //年-月-日
                        selectFlag[0] = true;
                        selectFlag[1] = true;
                        selectFlag[2] = true;
                    }
                } else {
                    // With isMonth false, an empty format is taken from the TimeSticker's time
                    // format. mm:ss gives minute and second, HH:mm or hh:mm gives hour and minute,
                    // and anything else gives hour, minute and second.
                    if (sticker instanceof TimeSticker) {
                        TimeSticker timeSticker = (TimeSticker) sticker;
                        if (format.isEmpty()) {
                            format = timeSticker.getTimeFormat();
                        }
                    }
                    if ("mm:ss".equals(format)) {
                        //分-秒
                        selectFlag[4] = true;
                        selectFlag[5] = true;
                    } else if ("HH:mm".equals(format) || "hh:mm".equals(format)) {
                        //时-分
                        selectFlag[3] = true;
                        selectFlag[4] = true;
                    } else {
                        //时-分-秒
                        selectFlag[3] = true;
                        selectFlag[4] = true;
                        selectFlag[5] = true;
                    }
                }
                break;
            // Type 1002 applies the same time-format rules as 1001 with isMonth false, whatever
            // value isMonth holds.
            case 1002:
                if (sticker instanceof TimeSticker) {
                    TimeSticker timeSticker = (TimeSticker) sticker;
                    if (format.isEmpty()) {
                        format = timeSticker.getTimeFormat();
                    }
                }
                if ("mm:ss".equals(format)) {
                    //分-秒
                    selectFlag[4] = true;
                    selectFlag[5] = true;
                } else if ("HH:mm".equals(format) || "hh:mm".equals(format)) {
                    //时-分
                    selectFlag[3] = true;
                    selectFlag[4] = true;
                } else {
                    //时-分-秒
                    selectFlag[3] = true;
                    selectFlag[4] = true;
                    selectFlag[5] = true;
                }
                break;
            default:
                //年-月-日
                selectFlag[0] = true;
                selectFlag[1] = true;
                selectFlag[2] = true;
                break;
        }
        // isMonth is passed on as isDateAdjust, which chooses the picker title and travels with
        // the 10212 event.
        TimePickerView mTimePickerView = initTimePicker(sticker, timeValue, isMonth, type,
                selectFlag[0], selectFlag[1], selectFlag[2],
                selectFlag[3], selectFlag[4], selectFlag[5]
        );
        return mTimePickerView;
    }

    private TimePickerView initTimePicker(Sticker sticker, String timeValue, boolean isDateAdjust, final int timeType,
                                          boolean ckYear, boolean ckMonth, boolean ckDay,
                                          boolean ckHour, boolean ckMin, boolean ckSec) {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        // The starting date comes from a TimeSticker when one is given, or from timeValue when the
        // sticker is null; otherwise it stays at the current time. A sticker that is not a
        // TimeSticker keeps the current time and ignores timeValue.
        if (null != sticker) {
            if (sticker instanceof TimeSticker) {
                TimeSticker timeSticker = (TimeSticker) sticker;
                // TimeSticker months are one-based while Calendar months are zero-based, hence the
                // minus one: month 3 is set as index 2.
                selectedDate.set(timeSticker.getYear(), timeSticker.getMonth() - 1, timeSticker.getDay(),
                        timeSticker.getHour(), timeSticker.getMin(), timeSticker.getSecond());
            }
        } else {
            if (!TextUtils.isEmpty(timeValue)) {
                try {
                    // timeValue is read as date and time separated by one space, with
                    // dash-separated date parts and colon-separated time parts. A missing part or
                    // a non-number throws before set is called; the exception is caught and the
                    // current time remains.
                    String[] split = timeValue.split(" ");
                    String[] dateParts = split[0].split("-");
                    String[] timeParts = split[1].split(":");
                    selectedDate.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]),
                            Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), Integer.parseInt(timeParts[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The selectable range runs from the start of year 1900 to the last second of 2100.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31, 23, 59, 59);
        // The build assigns the field at once, so the button handlers below, which run later,
        // reach this picker through it.
        mTimePicker = new TimePickerBuilder(mRootView.getLabelActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The code below splits the formatted text on a space, then on dashes and colons.
                // An empty result posts nothing.
                String time = CommonUtil.getInstance().formatDateTime(date);
                Logger.debug("onTimeSelect: time = " + time);
                if (TextUtils.isEmpty(time)) {
                    return;
                }
                // Types 1000 to 1002 post the raw string with the date/time flag as event 10212.
                // Other types post event 10204 with a TimeStickerInfoEntity holding type, year,
                // month, day, hour and minute, dropping the seconds, together with the sticker
                // being edited.
                if (timeType == 1000 || timeType == 1001 || timeType == 1002) {
                    EventBus.getDefault().post(new MessageEvent(10212, time, isDateAdjust));
                    return;
                }
                String[] split = time.split(" ");
                String[] dateParts = split[0].split("-");
                if (dateParts.length == 0) {
                    return;
                }
                String[] timeParts = split[1].split(":");
                if (timeParts.length == 0) {
                    return;
                }
                EventBus.getDefault().post(new MessageEvent(10204,
                        new TimeStickerInfoEntity(timeType,
                                Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]),
                                Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1])
                        ), sticker));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件
                WheelView yearWheel = v.findViewById(R.id.year);
                yearWheel.setTypeface(Typeface.DEFAULT);
                WheelView monthWheel = v.findViewById(R.id.month);
                monthWheel.setTypeface(Typeface.DEFAULT);
                WheelView dayWheel = v.findViewById(R.id.day);
                dayWheel.setTypeface(Typeface.DEFAULT);
                WheelView hourWheel = v.findViewById(R.id.hour);
                hourWheel.setTypeface(Typeface.DEFAULT);
                WheelView secondWheel = v.findViewById(R.id.second);
                secondWheel.setTypeface(Typeface.DEFAULT);
                TextView tv_time_selection = v.findViewById(R.id.tvTitle);
                tv_time_selection.setText(isDateAdjust ? R.string.str_date_adjustment : R.string.str_time_adjustment);
                v.findViewById(R.id.imgFinish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Finish button calls returnData() before dismiss(); Cancel calls only dismiss(). Both read
                        // the field, so they act on the picker held at the moment of the click.
                        mTimePicker.returnData();
                        mTimePicker.dismiss();
                    }
                });
                //取消按钮
                v.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消按钮
                        mTimePicker.dismiss();
                    }
                });
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{ckYear, ckMonth, ckDay, ckHour, ckMin, ckSec})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLabel(mRootView.getLabelActivity().getResources().getString(R.string.pickerview4year),
                        mRootView.getLabelActivity().getResources().getString(R.string.pickerview_month),
                        mRootView.getLabelActivity().getResources().getString(R.string.pickerview4day),
                        mRootView.getLabelActivity().getResources().getString(R.string.pickerview4hours),
                        mRootView.getLabelActivity().getResources().getString(R.string.pickerview_minutes),
                        mRootView.getLabelActivity().getResources().getString(R.string.pickerview_seconds)
                ).setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setDividerColor(MyApplication.getInstance().getResources().getColor(R.color.color17000000))
                .build();
        // When the picker has a dialog, its container is stretched to full width at the bottom.
        // The window then slides in from the bottom with a 0.3 dim.
        Dialog mDialog = mTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Clearing the field on dismiss means the dismissed picker is no longer held,
                    // and the next build starts from a fresh reference.
                    mTimePicker = null;

                }
            });
        }
        return mTimePicker;
    }


    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after super.onDestroy. A callback that fires later,
        // such as a permission result that uses mAppManager, would then see null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
