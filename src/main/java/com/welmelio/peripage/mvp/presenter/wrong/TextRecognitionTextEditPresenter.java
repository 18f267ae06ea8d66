/*
 * Presenter for the screen that edits OCR-recognised text. It runs save prompts behind a
 * permission check, copies text to the clipboard, and shares the result as an image, as a document
 * file or as a text file. It also watches the soft keyboard, chooses between print and note
 * editing, and starts a recognition run. All UI effects go through the injected
 * TextRecognitionView. That view must stay attached while popups and callbacks are open, since
 * they reach it through mRootView when they fire.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SharePreViewActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRecognitionInsertionPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRecognitionShareTypePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import com.lxj.xpopup.XPopup;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import com.lxj.xpopup.interfaces.OnSelectListener;

import contract.ITextRecognitionTextEditModel;
import contract.TextRecognitionView;

public class TextRecognitionTextEditPresenter extends BasePresenter<ITextRecognitionTextEditModel, TextRecognitionView> {
    /**
     * Filled by TextRecognitionTextEditPresenter_MembersInjector after construction and cleared
     * again in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TextRecognitionTextEditPresenter(ITextRecognitionTextEditModel model, TextRecognitionView rootView) {
        super(model, rootView);
    }

    /**
     * After PermissionHelper reports a grant, shows a popup that cannot be closed by touching
     * outside or pressing back, so the user must pick an option. Index 1 reloads the recognized
     * text for path, and any other index returns the editor to the isFinish state. Nothing is
     * shown when the callback reports false.
     */
    public void coverSaveHint(String path, final boolean isFinish) {
        PermissionHelper.getInstance().notifyGranted(mRootView.getEditActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean position) {
                if (position) {
                    CustomReplaceHintPopup coverSavePopup = new CustomReplaceHintPopup(mRootView.getEditActivity(), isFinish, new OnSelectListener() {
                        @Override
                        public void onSelect(int index, String msg) {
                            if (index == 1) {
                                mRootView.showRecognizedText(path, isFinish);
                            } else {
                                mRootView.setEditable(isFinish);
                            }
                        }
                    });
                    new XPopup.Builder(mRootView.getEditActivity())
                            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(coverSavePopup).show();
                }
            }
        });
    }

    /**
     * Asks for a draft name once permission is granted; the popup opens with the soft keyboard
     * already up.
     */
    public void onFirstSaveHint(final String path, final boolean isFinish) {
        PermissionHelper.getInstance().notifyGranted(mRootView.getEditActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean position) {
                if (position) {
                    // A null or empty path is passed to the popup as "". onConfirm's path
                    // parameter shadows the outer one, so the name the user entered, not the
                    // original path, reaches showRecognizedText.
                    CustomDraftNamePopup draftNamePopup = new CustomDraftNamePopup(mRootView.getEditActivity(), TextUtils.isEmpty(path) ? "" : path, isFinish, new CustomDraftNamePopup.DraftNameCallback() {
                        @Override
                        public void onCancel() {
                            mRootView.setEditable(isFinish);
                        }

                        @Override
                        public void onConfirm(String path) {
                            mRootView.showRecognizedText(path, isFinish);
                        }
                    });
                    new XPopup.Builder(mRootView.getEditActivity())
                            .autoOpenSoftInput(true)
                            .asCustom(draftNamePopup).show();
                }
            }
        });
    }

    /**
     * A failed copy is only logged; the user sees a toast only on success.
     */
    public void onCopyText(String text) {
        boolean isTrue = CommonUtil.getInstance().copyToClipboard(MyApplication.getInstance(), text);
        if (isTrue) {
            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.notes_Text_copied_to_clipboard));
        } else {
            Logger.debug("copied failed");
        }
    }

    /**
     * Offers share formats and shows loading before branching. Position 1 captures the preview as
     * an image, 3 writes the TextView to a file, and 4 writes its plain text to a file. Other
     * positions do nothing after showLoading.
     */
    public void showSharePopup(Context context, final LinearLayout llLanguageRootView, final FrameLayout flPreView, final TextView tvText) {
        CustomRecognitionShareTypePopup shareTypePopup = new CustomRecognitionShareTypePopup(context, false,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String msg) {
                        mRootView.showLoading();
                        switch (position) {
                            case 1: // image
                                getBitmap(context, llLanguageRootView, flPreView);
                                break;
                            // An empty path from saveTextViewAsFile means the write failed, so
                            // loading is hidden and a failure toast shown before returning,
                            // without opening the share sheet.
                            case 3:
                                String wordPath = CommonUtil.getInstance().saveTextViewAsFile(tvText);
                                if (TextUtils.isEmpty(wordPath)) {
                                    mRootView.hideLoading();
                                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed));
                                    return;
                                }
                                File wordFile = new File(wordPath);
                                showSysSharePopup(context, wordFile);
                                mRootView.hideLoading();
                                break;
                            case 4:
                                // Any exception while writing or sharing is swallowed, and the
                                // finally block still hides loading.
                                try {
                                    String text = tvText.getText().toString();
                                    String pdfPath = CommonUtil.getInstance().saveTextAsFile(context, text);
                                    File file = new File(pdfPath);
                                    showSysSharePopup(context, file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    mRootView.hideLoading();
                                }
                                break;
                        }
                    }
                });
        new XPopup.Builder(context)
                .asCustom(shareTypePopup).show();
    }

    /**
     * Renders flPreView to a bitmap on an IO thread, then saves and previews it on the main
     * thread. The language row is hidden on the UI thread before the capture and shown again in
     * the subscriber.
     */
    private void getBitmap(final Context context, final LinearLayout llLanguageRootView, final FrameLayout flPreView) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap;
                try {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llLanguageRootView.setVisibility(View.GONE);
                        }
                    });
                    bitmap = BitmapUtils.getViewBitmap(flPreView);
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    bitmap = null;
                    emitter.onNext(bitmap);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                llLanguageRootView.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    // The cache root depends on the API level: above Q uses the internal cache,
                    // while Q itself and lower use the external one. The name is the current
                    // millisecond time, so the path becomes <cache>temp/<millis>.png.
                    String outPath = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir)
                            + "temp/" + System.currentTimeMillis() + ".png";
                    boolean saveBitmap = BitmapUtils.saveBitmap(bitmap, outPath, Bitmap.CompressFormat.PNG, false);
                    // The save result is only logged; the preview activity is started with outPath
                    // either way.
                    Logger.debug("save = " + saveBitmap);
                    SharePreViewActivity.start(context, outPath);
                } else {
                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                }
                mRootView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 显示系统提供的分享选项
     *
     * @param context   上下文
     * @param shareFile 需要分享的文件File
     */
    private void showSysSharePopup(Context context, File shareFile) {
        // The authority is the package name plus ".fileprovider". It must match the FileProvider
        // declared for the app, and the file must lie under one of its configured paths, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, MyApplication.getInstance().getPackageName() + ".fileprovider", shareFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // NEW_TASK lets the chooser start even when context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share2)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Ties the save button to keyboard visibility, enabled while the keyboard is shown and
     * disabled when it hides.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch(mRootView.getEditActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示时
                mRootView.setSaveEnabled(true);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏时
                mRootView.setSaveEnabled(false);
            }
        });
    }

    /**
     * Position 0 opens text printing with text and 0; any other position opens a new note with a
     * null first argument, the image path and the text.
     */
    public void showInsertionPopup(final Context context, final String text, final String imagePath) {
        CustomRecognitionInsertionPopup insertionPopup = new CustomRecognitionInsertionPopup(context, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 0) {
                    TextPrintActivity.startTextPrint(context, text, 0);
                } else {
                    EditNoteActivity.start(context, null, imagePath, text);
                }
            }
        });
        new XPopup.Builder(context)
                .asCustom(insertionPopup).show();
    }

    /**
     * position selects the language through commonPresenter. A positive histId chooses the
     * history-aware recognizer; zero or a negative value runs a plain recognition, and histId is
     * not otherwise used. Both branches handle the result the same way.
     */
    public void recGeneral(final CommonPresenter commonPresenter, final Context context, int position, final int histId, final String imagePath) {
        String language = commonPresenter.getLanguage(position);

        if (histId > 0) {
            OcrHelper.recognizeWithHistory(context, language, imagePath, new OcrHelper.OcrResultListener() {
                @Override
                public void onResult(int status, String msg, String content) {
                    try {
                        // A non-empty msg is treated as an error to show; only an empty msg lets
                        // the content go to ocrRecord with the fixed arguments 5 and 2.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showText(msg);
                        } else {
                            commonPresenter.ocrRecord(status, 5, 2, content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The callback can arrive after the view or its activity is gone, so
                        // loading is hidden only when both are still present.
                        if (mRootView != null && mRootView.getEditActivity() != null) {
                            mRootView.hideLoading();
                        }
                    }
                }
            });
        } else {
            OcrHelper.recognize(context, language, imagePath, new OcrHelper.OcrResultListener() {
                @Override
                public void onResult(int status, String msg, String tokenJson) {
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showText(msg);
                        } else {
                            commonPresenter.ocrRecord(status, 5, 2, tokenJson);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (mRootView != null && mRootView.getEditActivity() != null) {
                            mRootView.hideLoading();
                        }
                    }
                }
            });
        }
    }

}
