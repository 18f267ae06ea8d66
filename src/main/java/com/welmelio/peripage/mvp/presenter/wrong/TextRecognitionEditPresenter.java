/*
 * Presenter for the OCR text edit screen. It captures the image in a GPUImageCutView as a bitmap
 * for sharing, printing or saving, calls the erase, recovery and recognition services, and opens
 * the draft name, overwrite, share, insertion and limit popups. Results return through the
 * OcrEditView held in mRootView, through ItemClickListener callbacks, or as sticky EventBus
 * MessageEvents for other screens. Some network calls go through RecoveryModel observables with
 * RxUtils schedulers and an ErrorHandleSubscriber, where an ApiAesDecodeException goes to
 * CommonPresenter.aecDecode; others are direct OkGo posts with platform, version, device and token
 * headers. The seek bar listeners from setOnSeekChangeListener write isAdjustFormUser, and its
 * getter reads it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EraseBaseBean;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SharePreViewActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRecognitionInsertionPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRecognitionShareTypePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRemoveHandwritingLimitPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import callback.ItemClickListener;
import contract.OcrEditView;
import contract.RecoveryModel;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import com.jess.arms.http.imageloader.ImageLoader;
import imaging.PrintImageHolder;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import log.Logger;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.session.AppSession;

public class TextRecognitionEditPresenter extends BasePresenter<RecoveryModel, OcrEditView> {
    /**
     * Passed to every ErrorHandleSubscriber below. Each onError override calls super first, so the
     * shared Rx error handling runs before the presenter's own handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Receives aecDecode() whenever a model call fails with ApiAesDecodeException.
     */
    @Inject
    CommonPresenter mCommonPresenter;
    /**
     * Holds SeekParams.fromUser from the latest seeking callback of whichever bar was wired in
     * setOnSeekChangeListener. It stays false until the first seek, so the getter reports the
     * source of the most recent movement across all the bars.
     */
    private boolean isAdjustFormUser;

    private static final String CHANNEL_ID = "3000";
    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 100009;

    /**
     * Created by injection. BasePresenter keeps model and rootView, and every method here reaches
     * them as mModel and mRootView.
     */
    @Inject
    public TextRecognitionEditPresenter(RecoveryModel model, OcrEditView rootView) {
        super(model, rootView);
    }

    /**
     * Asks PermissionHelper for the grant state, then lets the user name a new draft. isFinish
     * passes through unchanged to whichever view method the popup ends in.
     */
    public void onFirstSaveHint(final String name, final boolean isFinish) {
        PermissionHelper.getInstance().notifyGranted(mRootView.getEditActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isRequestStaticPermission) {
                // The popup opens only when the helper reports true. A false result produces no
                // popup and no callback to the view.
                if (isRequestStaticPermission) {
                    // A null or empty name becomes an empty prefill. Cancel ends editing through
                    // editEnd, and confirm hands the typed text to showText.
                    CustomDraftNamePopup mCustomDraftNamePopup = new CustomDraftNamePopup(mRootView.getEditActivity(), TextUtils.isEmpty(name) ? "" : name, isFinish, new CustomDraftNamePopup.DraftNameCallback() {
                        @Override
                        public void onCancel() {
                            mRootView.editEnd(isFinish);
                        }

                        @Override
                        public void onConfirm(String text) {
                            mRootView.showText(text, isFinish);
                        }
                    });
                    // autoOpenSoftInput raises the keyboard as soon as the name popup opens.
                    new XPopup.Builder(mRootView.getEditActivity()).autoOpenSoftInput(true).asCustom(mCustomDraftNamePopup).show();
                }
            }
        });
    }

    /**
     * After the same permission check, asks whether to save over the draft that already has this
     * name.
     */
    public void coverSaveHint(final String name, final boolean isFinish) {
        PermissionHelper.getInstance().notifyGranted(mRootView.getEditActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isRequestStaticPermission) {
                if (isRequestStaticPermission) {
                    CustomReplaceHintPopup mCustomReplaceHintPopup = new CustomReplaceHintPopup(mRootView.getEditActivity(), isFinish, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Position 1 passes the existing name to showText. Any other position,
                            // including a dismissal reported with another index, calls editEnd
                            // instead.
                            if (position == 1) {
                                mRootView.showText(name, isFinish);
                            } else {
                                mRootView.editEnd(isFinish);
                            }
                        }
                    });
                    // Back and outside taps are disabled, so this popup closes only through a
                    // selection.
                    new XPopup.Builder(mRootView.getEditActivity()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(mCustomReplaceHintPopup).show();
                }
            }
        });
    }

    /**
     * Opens the share type chooser for the current edited image.
     */
    public void showSharePopup(final Context context, final GPUImageCutView gpuImageView) {
        CustomRecognitionShareTypePopup popup = new CustomRecognitionShareTypePopup(context, true, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The loading indicator is shown for every selection. For positions 1 and 3,
                // getBitmap hides it after the capture finishes.
                mRootView.showLoading();
                switch (position) {
                    case 1:
                    case 3:
                        // The position becomes getBitmap's type: 1 opens the share preview screen,
                        // and 3 goes through the system share sheet.
                        getBitmap(context, gpuImageView, position);
                        break;
                }
            }
        });
        new XPopup.Builder(context).asCustom(popup).show();
    }

    /**
     * Lets the user send recognised text either to text printing or into a note.
     */
    public void showInsertionPopup(final Context context, final String content, final String insertPath) {
        CustomRecognitionInsertionPopup popup = new CustomRecognitionInsertionPopup(context, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                // Position 0 starts TextPrintActivity with the content and mode 0. Any other
                // position opens EditNoteActivity with the insert path and the content.
                if (position == 0) {
                    TextPrintActivity.startTextPrint(context, content, 0);
                } else {
                    EditNoteActivity.start(context, null, insertPath, content);
                }
            }
        });
        new XPopup.Builder(context).asCustom(popup).show();
    }

    /**
     * Requests the quick erase quota for the current language, device type and connected printer,
     * and returns it to the view tagged with the caller's type.
     */
    public void eraseBase(final int type) {
        int Lang_type = LanguageManager.getInstance().getCurrentLanguageId();

        EraseBaseBean eraseBaseBean = new EraseBaseBean();
        eraseBaseBean.setLang_type(Lang_type);
        // Device type 2 is sent as 2, and every other value as 1. For example, device type 3 gives
        // type_id 1.
        eraseBaseBean.setType_id(CommonUtil.getInstance().getDeviceType() == 2 ? 2 : 1);
        eraseBaseBean.setGn_id(2);
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
        // With no connected device the serial is an empty string, so the request is still sent.
        eraseBaseBean.setSn(devInfoEntity != null ? devInfoEntity.getSn() : "");

        mModel.quickErase(eraseBaseBean).compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<OcrAiBasicBean>(mErrorHandler) {
                    @Override
                    public void onNext(OcrAiBasicBean ocrAiBasicBean) {
                        // type is echoed back unchanged so the view can tell which action asked
                        // for the result.
                        mRootView.showOcrResult(type, ocrAiBasicBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();

                        // An AES decode failure goes to aecDecode and the view gets no result. Any
                        // other failure reaches the view as a null bean.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        } else {
                            mRootView.showOcrResult(type, null);
                        }
                    }
                });
    }

    /**
     * Sends an image URI to the recovery service and reports the outcome to the view as a status
     * code, bean and message.
     */
    public void eraseImage(String imagePath) {
        int Lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        int deviceId = CommonUtil.getInstance().getDeviceType();
        ReceveryFileEntity receveryFileEntity = new ReceveryFileEntity();
        receveryFileEntity.setLang_type(Lang_type);
        receveryFileEntity.setImage_uri(imagePath);
        receveryFileEntity.setType_id(deviceId == 2 ? 2 : 1);
        receveryFileEntity.setGn_id(2);

        mModel.recoverFile(receveryFileEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceveryFileBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReceveryFileBean receveryFileBean) {
                        if (receveryFileBean != null) {
                            // A non-null bean is reported with status 1 and the success message. A
                            // null bean is reported with status 0, no bean and the failure
                            // message.
                            mRootView.showRecovered(1, receveryFileBean, "处理成功");
                        } else {
                            mRootView.showRecovered(0, null, "处理失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Errors other than AES decode reach only the shared error handler, and
                        // showRecovered is not called.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * Captures the edited image off the main thread, writes it as PNG to a temp file, then
     * previews or shares it depending on type.
     */
    private void getBitmap(final Context context, final GPUImageCutView gpuImageView, final int type) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // capture runs on an io thread because of subscribeOn. A thrown exception is
                    // turned into a null emission, so the main-thread consumer handles it instead
                    // of the error consumer.
                    emitter.onNext(gpuImageView.capture());
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null) {
                    // Builds a path such as temp/<currentTimeMillis>.png. It sits under the
                    // internal cache dir on SDK levels above Q and under the external cache dir
                    // otherwise.
                    String outPath = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "temp/" + System.currentTimeMillis() + ".png";

                    // The save result is only logged. The preview or share steps below run whether
                    // or not the write succeeded.
                    Logger.debug("save = " + BitmapUtils.saveBitmap(bitmap, outPath, Bitmap.CompressFormat.PNG, false));

                    // Type 1 previews the cache file directly. Other types, which showSharePopup
                    // only sends as 3, copy the file to the share directory first.
                    if (type == 1) {
                        SharePreViewActivity.start(context, outPath);
                    } else {
                        String path = CommonUtil.getInstance().copyToShareDir(outPath);
                        // An empty path means the copy failed. In that case the failed toast
                        // shows, loading is hidden, and the method returns before any share.
                        if (TextUtils.isEmpty(path)) {
                            mRootView.hideLoading();
                            ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.failed));
                            return;
                        }
                        File file = new File(path);
                        showSysSharePopup(context, file);
                    }
                } else {
                    // A null bitmap means the capture threw. Only the failed toast is shown before
                    // loading is hidden.
                    ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                }

                mRootView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.print_failed));
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Wraps the file in a content URI and opens the system chooser for ACTION_SEND.
     */
    private void showSysSharePopup(Context context, File file) {
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, MyApplication.getInstance().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The wildcard type lets every app that accepts ACTION_SEND appear in the chooser.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // NEW_TASK allows startActivity when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share2)));
    }

    /**
     * Captures the edited image on a new plain thread, writes it as JPEG to filePath, and
     * announces it through a sticky event.
     */
    public void onGetBitmap(final GPUImageCutView gpuImageView, final String filePath
            , final int saveType, final int languageType, final int count) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bitmap bitmap = gpuImageView.capture();
                    if (bitmap != null) {
                        BitmapUtils.saveBitmapToFile(bitmap, new File(filePath), Bitmap.CompressFormat.JPEG, false);
                        // The sticky event with code 10074 carries the path, bitmap, saveType,
                        // languageType and count. A subscriber that registers later still receives
                        // it. A null capture posts nothing.
                        EventBus.getDefault().postSticky(new MessageEvent(10074, filePath, bitmap, saveType, languageType, count));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    mRootView.hideLoading();
                }
            }
        }).start();
    }

    /**
     * Runs OCR on filePath and records the recognised characters through the given
     * CommonPresenter.
     */
    public void recGeneral(final CommonPresenter commonPresenter, final Context context, final int LocalLang, final int remainNum, final String filePath) {
        String language = commonPresenter.getLanguage(LocalLang);
        // The quota decides the engine. For example, remainNum 3 uses recognizeAccurate, while 0
        // or a negative value falls back to recognizeBasic.
        if (remainNum > 0) {
            OcrHelper.recognizeAccurate(context, language, filePath, new OcrHelper.OcrResultListener() {
                // The callback's LocalLang hides the method parameter, so ocrRecord receives the
                // language the helper reports.
                public void onResult(int LocalLang, String mMessage, String mCharacter) {
                    try {
                        // A non-empty message is treated as a failure and shown as a toast.
                        // Otherwise the characters are recorded with ocrRecord(LocalLang, 5, 1,
                        // text). The finally block hides loading on both paths, even if recording
                        // throws.
                        if (!TextUtils.isEmpty(mMessage)) {
                            ToastUtils.show(mMessage);
                        } else {
                            commonPresenter.ocrRecord(LocalLang, 5, 1, mCharacter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mRootView.hideLoading();
                    }
                }
            });
        } else {
            // Same handling as the accurate branch above, with only the engine changed.
            OcrHelper.recognizeBasic(context, language, filePath, new OcrHelper.OcrResultListener() {
                public void onResult(int LocalLang, String mMessage, String mCharacter) {
                    try {
                        if (!TextUtils.isEmpty(mMessage)) {
                            ToastUtils.show(mMessage);
                        } else {
                            commonPresenter.ocrRecord(LocalLang, 5, 1, mCharacter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mRootView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Checks the handwriting erase quota. While quota remains it reports the two images to the OCR
     * exception service; otherwise it shows the limit popup.
     */
    public void ocrAiBasic(final Context context, final String image1, final String image2, final String deviceType) {
        //清除手写字符
        int Lang_type = LanguageManager.getInstance().getCurrentLanguageId();

        EraseBaseBean eraseBaseBean = new EraseBaseBean();
        eraseBaseBean.setLang_type(Lang_type);
        eraseBaseBean.setType_id(CommonUtil.getInstance().getDeviceType() == 2 ? 2 : 1);
        eraseBaseBean.setGn_id(2);

        // Nothing happens unless the body is non-null and hand equals 1. Every other hand value
        // leaves the screen unchanged.
        mModel.eraseData(eraseBaseBean).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<OcrAiBasicBean>(mErrorHandler) {
                    @Override
                    public void onNext(OcrAiBasicBean body) {
                        if (body != null) {
                            int hand = body.getHand();
                            if (hand == 1) {
                                int deviceId = CommonUtil.getInstance().getDeviceType();
                                int remain_num = body.getRemain_num();
                                int day_num = body.getDay_num();
                                long remain_seconds_ms = body.getRemain_seconds_ms();
                                // The two branches differ only in the source field: 1 when the
                                // device type is 2, and 0 for every other type.
                                if (deviceId == 2) {
                                    // A remaining count above zero sends the report. A count of 0
                                    // or less shows the limit popup with remain_num, day_num and
                                    // the remaining milliseconds.
                                    if (remain_num > 0) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("image1", image1);
                                        map.put("image2", image2);
                                        map.put("source", 1);
                                        map.put("mobileType", Build.MANUFACTURER);
                                        map.put("mobileOs", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
                                        map.put("model", deviceType);

                                        String gson = new GsonBuilder().disableHtmlEscaping().create().toJson(map);
                                        RequestBody body1 = CommonUtil.getInstance().createRequestBody(gson);

                                        // Loading is shown before the post and hidden in both
                                        // callbacks. The response body is never read, so success
                                        // and failure look the same to the user.
                                        mRootView.showLoading();
                                        // Same header set as revoke: platform, app version, fixed
                                        // API version, device info and the session token.
                                        HttpHeaders headers = new HttpHeaders();
                                        headers.put("platform", "android");
                                        headers.put("version", CommonUtil.getInstance().getVersionName());
                                        headers.put("apiversion", "5.0.0");
                                        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
                                        headers.put("Authorization", AppSession.getInstance().getToken());
                                        OkGo.post("https://service.example/api/ocr_ai/exception")
                                                .headers(headers)
                                                .upRequestBody(body1)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onSuccess(Response response) {
                                                        try {
                                                            mRootView.hideLoading();
                                                        } catch (Exception e) {
                                                            mRootView.hideLoading();
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response response) {
                                                        super.onError(response);
                                                        try {
                                                            mRootView.hideLoading();
                                                        } catch (Exception e) {
                                                            mRootView.hideLoading();
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else {
                                        // The limit popup ignores back and outside taps, so the
                                        // user has to close it from inside.
                                        CustomRemoveHandwritingLimitPopup popup = new CustomRemoveHandwritingLimitPopup(context, remain_num, day_num, remain_seconds_ms);
                                        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
                                    }
                                } else {
                                    if (remain_num > 0) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("image1", image1);
                                        map.put("image2", image2);
                                        map.put("source", 0);
                                        map.put("mobileType", Build.MANUFACTURER);
                                        map.put("mobileOs", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
                                        map.put("model", deviceType);

                                        String gson = new GsonBuilder().disableHtmlEscaping().create().toJson(map);
                                        RequestBody body1 = CommonUtil.getInstance().createRequestBody(gson);

                                        mRootView.showLoading();
                                        HttpHeaders headers = new HttpHeaders();
                                        headers.put("platform", "android");
                                        headers.put("version", CommonUtil.getInstance().getVersionName());
                                        headers.put("apiversion", "5.0.0");
                                        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
                                        headers.put("Authorization", AppSession.getInstance().getToken());
                                        OkGo.post("https://service.example/api/ocr_ai/exception")
                                                .headers(headers)
                                                .upRequestBody(body1)
                                                .execute(new StringCallback() {

                                                    @Override
                                                    public void onSuccess(Response response) {
                                                        try {
                                                            mRootView.hideLoading();
                                                        } catch (Exception e) {
                                                            mRootView.hideLoading();
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response response) {
                                                        super.onError(response);
                                                        try {
                                                            mRootView.hideLoading();
                                                        } catch (Exception e) {
                                                            mRootView.hideLoading();
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else {
                                        CustomRemoveHandwritingLimitPopup popup = new CustomRemoveHandwritingLimitPopup(context, remain_num, day_num, remain_seconds_ms);
                                        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Only AES decode failures get extra handling. Other errors stop at the
                        // shared handler.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * Posts a revoke request with a fixed type and ignores the reply apart from hiding the loading
     * indicator.
     */
    public void revoke() {
        Map<String, String> params = new HashMap<>();
        // The body is a single-field JSON object holding this type string.
        params.put("type", "other_one_restore");
        String gson = new Gson().toJson(params);
        RequestBody body = CommonUtil.getInstance().createRequestBody(gson);
        mRootView.showLoading();
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersionName());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());
        OkGo.post("https://service.example/member/setting/revoke")
                .headers(headers)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    // Both callbacks only hide loading. The response content is not checked.
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            mRootView.hideLoading();
                        } catch (Exception e) {
                            mRootView.hideLoading();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        try {
                            mRootView.hideLoading();
                        } catch (Exception e) {
                            mRootView.hideLoading();
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reports a long press to the listener once the finger has stayed down for delayMillis
     * without moving further than TOUCH_MAX, and reports its release.
     */
    public void setLongClick(final Handler handler, View view, final long delayMillis, final ItemClickListener listener) {
        // Installing this listener replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            // Becomes true only after r has run. This lets ACTION_UP report a release only for
            // presses that reached the delay.
            private boolean isLongClick;
            private int mLastMotionX;
            private int mLastMotionY;
            // Movement threshold in the same pixel units that MotionEvent.getX and getY return.
            private int TOUCH_MAX = 50;
            // Posted to the caller's handler, so the long-press callback runs on that handler's
            // thread.
            private Runnable r = new Runnable() {
                @Override
                public void run() {
                    isLongClick = true;
                    if (listener != null) {
                        listener.onCustomItemLongClick(true);
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isLongClick = false;
                        // Removing a pending r before posting a new one keeps one timer per press,
                        // even after a quick repeated touch.
                        handler.removeCallbacks(r);
                        mLastMotionX = x;
                        mLastMotionY = y;
                        // For example, with delayMillis 500, holding still for 500 ms calls
                        // onCustomItemLongClick(true), and lifting afterwards calls it with false.
                        handler.postDelayed(r, delayMillis);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (listener != null && isLongClick) {
                            listener.onCustomItemLongClick(false);
                        }
                        // For a tap shorter than the delay, this removal cancels the timer, and
                        // the listener hears nothing.
                        handler.removeCallbacks(r);
                        isLongClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distance is measured from the down position, because mLastMotionX and
                        // mLastMotionY are not updated on move. For example, down at (100,100)
                        // then a move to (120,160) gives dy 60, which is over 50, so the timer is
                        // cancelled and not re-armed until the next down.
                        if (Math.abs(mLastMotionX - x) > TOUCH_MAX || Math.abs(mLastMotionY - y) > TOUCH_MAX) {
                            handler.removeCallbacks(r);
                        }
                        break;
                }
                // Returning true consumes every event, so the view's own click and long-click
                // handling does not run.
                return true;
            }
        });
    }

    /**
     * Captures the edited image and hands it to printing, either as a PNG file path or as an
     * in-memory bitmap, depending on device settings.
     */
    public void toPrint(final GPUImageCutView gpuImageView, final ItemClickListener listener) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    emitter.onNext(gpuImageView.capture());
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null) {
                    int deviceId = CommonUtil.getInstance().getDeviceType();
                    // Falls back to 2 when the preference has never been stored.
                    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                    // For example, device type 2 with the stored value 2 prints from a file.
                    // Device type 2 with the value 1, or any other device type, uses the bitmap
                    // path.
                    if (deviceId == 2 && a4DeviceType == 2) {
                        File file = FileUtil.createPrintImageFile();
                        Logger.debug("save = " + BitmapUtils.writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG));
                        // The listener gets true plus the file path. In the branch below it gets
                        // true plus an empty string.
                        listener.onCustomItemClick(true, file.getPath());
                    } else {
                        // PrintImageHolder gets a mutable copy and BitmapCache gets the original,
                        // so the two hold separate bitmaps.
                        PrintImageHolder.setPrintBitmap(bitmap.copy(bitmap.getConfig(), true));
                        BitmapCache.getInstance().setSource(bitmap, true);
                        listener.onCustomItemClick(true, "");
                    }
                } else {
                    // A null capture and an Rx error both report false with an empty path.
                    listener.onCustomItemClick(false, "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onCustomItemClick(false, "");
            }
        });
    }

    /**
     * Translates one filter numbering into another through a fixed table. For example, 0 gives 3,
     * 15 gives 1, 4 gives 15 and -1 gives 0. Any input not listed, such as 3 or 16, keeps the
     * default 2.
     */
    public int getFilterId(int filterId) {
        int gpuTpe = 2;
        switch (filterId) {
            case 0:
                gpuTpe = 3;
                break;
            case 1:
                gpuTpe = 4;
                break;
            case 2:
                gpuTpe = 5;
                break;
            case 15:
                gpuTpe = 1;
                break;
            case 4:
                gpuTpe = 15;
                break;
            case 5:
                gpuTpe = 13;
                break;
            case 6:
                gpuTpe = 14;
                break;
            case 7:
                gpuTpe = 11;
                break;
            case 8:
                gpuTpe = 8;
                break;
            case 9:
                gpuTpe = 12;
                break;
            case 10:
                gpuTpe = 6;
                break;
            case 11:
                gpuTpe = 10;
                break;
            case 12:
                gpuTpe = 7;
                break;
            case 13:
                gpuTpe = 9;
                break;
            case 14:
                gpuTpe = 16;
                break;
            case -1:
                gpuTpe = 0;
                break;

        }

        return gpuTpe;
    }

    /**
     * super.onDestroy runs first, then the injected references are cleared.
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
     * Reports whether the most recent seek bar movement came from the user. It stays false until a
     * bar has moved.
     */
    public boolean isAdjustFormUser() {
        return isAdjustFormUser;
    }

    /**
     * 处理拖动进度变化事件
     */
    public void setOnSeekChangeListener(final IndicatorSeekBar mLightSeekBar, final IndicatorSeekBar mContrastSeekBar,
                                        final IndicatorSeekBar mDarkSeekBar, final IndicatorSeekBar mRedSeekBar,
                                        final IndicatorSeekBar mGreenSeekBar, final IndicatorSeekBar mBlueSeekBar,
                                        final IndicatorSeekBar mSaturation1SeekBar, final IndicatorSeekBar mSaturation2SeekBar) {
        // Language id 18 shows contrast, red, blue and saturation2. Every other language shows
        // light, dark, green and saturation1. Only the shown four get listeners from this call.
        int Lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        mLightSeekBar.setVisibility(Lang_type == 18 ? View.GONE : View.VISIBLE);
        mContrastSeekBar.setVisibility(Lang_type == 18 ? View.VISIBLE : View.GONE);
        mDarkSeekBar.setVisibility(Lang_type == 18 ? View.GONE : View.VISIBLE);
        mRedSeekBar.setVisibility(Lang_type == 18 ? View.VISIBLE : View.GONE);
        mGreenSeekBar.setVisibility(Lang_type == 18 ? View.GONE : View.VISIBLE);
        mBlueSeekBar.setVisibility(Lang_type == 18 ? View.VISIBLE : View.GONE);
        mSaturation1SeekBar.setVisibility(Lang_type == 18 ? View.GONE : View.VISIBLE);
        mSaturation2SeekBar.setVisibility(Lang_type == 18 ? View.VISIBLE : View.GONE);

        if (Lang_type == 18) {
            // The contrast bar posts code 10282 with the current edit index. The light bar in the
            // other branch posts the same code, so subscribers treat the two alike.
            mContrastSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mContrastValues = seekBar.getProgressFloat();
                    // postSticky keeps the newest MessageEvent, so a later subscriber sees the
                    // latest value. Posts from the other bars replace it, because they share the
                    // event class.
                    EventBus.getDefault().postSticky(new MessageEvent(10282, mRootView.getEditIndex(), mContrastValues));
                }
            });

            mRedSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mRedValues = seekBar.getProgressFloat();
                    // Posts code 10080, the same code the dark bar uses in the other branch.
                    EventBus.getDefault().postSticky(new MessageEvent(10080, mRedValues));
                }
            });

            mBlueSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mBoldValues = seekBar.getProgressFloat();
                    // Posts code 10071, shared with the green bar in the other branch.
                    EventBus.getDefault().postSticky(new MessageEvent(10071, mBoldValues));
                }
            });

            mSaturation2SeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mSaturation2Values = seekBar.getProgressFloat();
                    // Posts code 10070, shared with the saturation1 bar in the other branch.
                    EventBus.getDefault().postSticky(new MessageEvent(10070, mSaturation2Values));
                }
            });
        } else {
            mLightSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mLightValues = seekBar.getProgressFloat();
                    // Light values carry the edit index under code 10282, like the contrast bar.
                    EventBus.getDefault().postSticky(new MessageEvent(10282, mRootView.getEditIndex(), mLightValues));
                }
            });

            mGreenSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mGreenValues = seekBar.getProgressFloat();
                    EventBus.getDefault().postSticky(new MessageEvent(10071, mGreenValues));
                }
            });

            mDarkSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mDarkValues = seekBar.getProgressFloat();
                    EventBus.getDefault().postSticky(new MessageEvent(10080, mDarkValues));
                }
            });

            mSaturation1SeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    isAdjustFormUser = seekParams.fromUser;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    float mSaturation1Values = seekBar.getProgressFloat();
                    EventBus.getDefault().postSticky(new MessageEvent(10070, mSaturation1Values));
                }
            });
        }
    }

    /**
     * Derives scaled sizes from width and the stored paper type. The result is {height scaled so
     * outWidth maps onto width, unscaled width, unscaled height}.
     */
    public float[] getA4Size(int width) {
        float _w = 0;
        // The paper type defaults to 1 when no preference is stored. It changes the result only on
        // big-paper devices.
        int type = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            // The per-unit factor is width divided by 210, 148, 176 or 216, depending on type. For
            // example, type 4 with width 1480 gives 10.
            _w = width / (type == 0 ? 210f : type == 4 ? 148f : type == 5 ? 176f : 216f);
        } else {
            _w = width / 210f;
        }

        float outHeigh;
        float outWidth;
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            // Types 1, 2 and 5 give equal width and height, so outHeigh2 equals width. For
            // example, type 1 with width 2160 gives _w 10 and outHeigh2 2160.
            if (type == 1) {
                outHeigh = _w * 282.6f;
                outWidth = outHeigh;
            } else if (type == 2) {
                outHeigh = _w * 360.9f;
                outWidth = outHeigh;
            } else if (type == 4) {
                outHeigh = _w * 210;
                outWidth = _w * 208;
            } else if (type == 5) {
                outHeigh = _w * 250;
                outWidth = outHeigh;
            } else {
                outHeigh = _w * 297;
                outWidth = _w * 291;
            }
        } else {
            outHeigh = _w * 297;
            outWidth = _w * 291;
        }

        // For example, on a non-big-paper device with width 2100, _w is 10, outWidth is 2910 and
        // outHeigh is 2970. The scale is then 2100/2910, about 0.7216, and outHeigh2 is about
        // 2143.3.
        float scale = width / outWidth;
        float outHeigh2 = outHeigh * scale;

        // Callers get the scaled height first, followed by the unscaled width and the unscaled
        // height.
        return new float[]{outHeigh2, outWidth, outHeigh};
    }

}
