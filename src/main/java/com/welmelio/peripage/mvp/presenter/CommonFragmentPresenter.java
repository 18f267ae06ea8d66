/*
 * Presenter connecting an EpenModel to a PrintPreviewView. It opens the image picker or camera
 * with shared settings, compresses chosen images off the main thread, fetches server settings, and
 * starts third-party or LINE login. Model requests are wrapped in RxUtils schedulers and
 * ErrorHandleSubscriber; results go to mRootView and are often cached in PreferencesUtils. An
 * ApiAesDecodeException from the switch-image or electron-ad request triggers aecDecode, which
 * fetches and stores a fresh entity. onDestroy disposes the compression pipelines and nulls the
 * injected fields, so no method should be called after it.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseActivity;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.SwitchImageEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAuthorizationPopup;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DesUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.luban.Luban;
import com.jess.arms.mvp.BasePresenter;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import log.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ItemClickListener;

import contract.EpenModel;
import contract.PrintPreviewView;

import com.linecorp.linesdk.Scope;

import app.session.AppSession;
import app.storage.DevInfoRepository;
import app.printer2.DeviceManager;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.XPopup;

import engine.SelectorImageEngine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The model supplies the Flowable/Observable network requests and the view receives every result,
 * so both generic types must be bound by the injector through the constructor.
 */
public class CommonFragmentPresenter extends BasePresenter<EpenModel, PrintPreviewView> {

    /**
     * Passed to every ErrorHandleSubscriber, so each overridden onError first runs the framework's
     * shared error handling through super.onError before its own fallback.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used for the device-id header in festivalSkin and for loading the "failed" string resource
     * in printeBasic.
     */
    @Inject
    Application mApplication;
    /**
     * Holds only the two compression pipelines; disposing it in onDestroy stops their results from
     * reaching the view after the screen is gone.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Inject
    public CommonFragmentPresenter(EpenModel model, PrintPreviewView rootView) {
        super(model, rootView);
    }

    /**
     * 打开相机
     */
    public void openCamera(Fragment fragment, OnResultCallbackListener<LocalMedia> listener) {

        // Camera capture with no crop or compress engine, so the listener receives the raw
        // captured file; compression is left to compress or compress4A4.
        PictureSelector.create(fragment)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(getLanguagePosition())
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isOriginalControl(false)
                .forResult(listener);
    }

    /**
     * @param isShowCamera 是否显示相机
     */
    public void openImageSelector(Fragment fragment, boolean isShowCamera, int selectMax, OnResultCallbackListener<LocalMedia> listener) {
        // The selection mode is 1 when selectMax is 1 and 2 otherwise, so a limit of 3 gives mode
        // 2 with up to three picks; the size filter gets 10*1024*1024 = 10,485,760 and the screen
        // is locked to portrait.
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMax == 1 ? 1 : 2)
                .setImageEngine(SelectorImageEngine.getInstance())
                .setLanguage(getLanguagePosition())
                .isDisplayCamera(isShowCamera)
                .setMaxSelectNum(selectMax)
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isPageStrategy(true)
                .setFilterMaxFileSize(10 * 1024 * 1024)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) /*-----设置竖屏----*/
                .forResult(listener);
    }

    /**
     * @param isShowCamera      是否显示相机
     * @param isShowOriginLabel 是否显示原图按钮
     * @param selectMax         最大可选数量
     */
    public void openImageSelector(Fragment fragment, boolean isShowCamera, boolean isShowOriginLabel, int selectMax, OnResultCallbackListener<LocalMedia> listener) {
        // Same as the three-argument Fragment overload, plus isOriginalControl so the caller
        // decides whether the original-image toggle is shown.
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMax == 1 ? 1 : 2)
                .setImageEngine(SelectorImageEngine.getInstance())
                .setLanguage(getLanguagePosition())
                .isDisplayCamera(isShowCamera)
                .isOriginalControl(isShowOriginLabel)
                .setMaxSelectNum(selectMax)
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isPageStrategy(true)
                .setFilterMaxFileSize(10 * 1024 * 1024)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) /*-----设置竖屏----*/
                .forResult(listener);
    }

    /**
     * 打开相机
     */
    public void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {

        // Activity counterpart of the Fragment camera call, with the same settings, so results
        // come back through the listener rather than onActivityResult.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(getLanguagePosition())
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isOriginalControl(false)
                .forResult(listener);
    }

    /**
     * 跳转到图片选择器
     */
    public void openImageSelector(Activity activity, boolean isShowCamera, OnResultCallbackListener<LocalMedia> listener) {
        // Delegates with both max and min set to 1, which also makes the selection mode 1.
        openImageSelector(activity, isShowCamera, 1, 1, listener);
    }

    /**
     * 跳转到图片选择器
     *
     * @param isShowOriginLabel 是否显示原图按钮
     */
    public void openImageSelector(Activity activity, boolean isShowCamera, boolean isShowOriginLabel, OnResultCallbackListener<LocalMedia> listener) {
        // Single-image shortcut that keeps the caller's original-image toggle choice.
        openImageSelector(activity, isShowCamera, isShowOriginLabel, 1, 1, listener);
    }

    /**
     * 跳转到图片选择器
     *
     * @param isShowCamera 是否显示相机
     */
    public void openImageSelector(Activity activity, boolean isShowCamera, int selectMax, int minSelectNum, OnResultCallbackListener<LocalMedia> listener) {
        // Unlike the Fragment overloads this also sets a minimum count, so with selectMax 4 and
        // minSelectNum 2 the picker requires at least two of at most four images.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMax == 1 ? 1 : 2)
                .setMaxSelectNum(selectMax)
                .setMinSelectNum(minSelectNum)
                .setImageEngine(SelectorImageEngine.getInstance())
                .setLanguage(getLanguagePosition())
                .isDisplayCamera(isShowCamera)
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isPageStrategy(true)
                .setFilterMaxFileSize(10 * 1024 * 1024)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) /*-----设置竖屏----*/
                .forResult(listener);
    }


    /**
     * @param isShowCamera      是否显示相机
     * @param isShowOriginLabel 是否显示原图按钮
     */
    public void openImageSelector(Activity activity, boolean isShowCamera, boolean isShowOriginLabel, int selectMax, int minSelectNum, OnResultCallbackListener<LocalMedia> listener) {
        // Full Activity variant: combines the min/max limits with the original-image toggle; every
        // other overload applies the same engine, language, filter and orientation settings.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMax == 1 ? 1 : 2)
                .setMaxSelectNum(selectMax)
                .setMinSelectNum(minSelectNum)
                .setImageEngine(SelectorImageEngine.getInstance())
                .setLanguage(getLanguagePosition())
                .isDisplayCamera(isShowCamera)
                .isOriginalControl(isShowOriginLabel)
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isPageStrategy(true)
                .setFilterMaxFileSize(10 * 1024 * 1024)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) /*-----设置竖屏----*/
                .forResult(listener);
    }

    /**
     * 跳转到图片选择器
     *
     * @param isShowCamera 是否显示相机
     */
    public void openImageSelector(Activity activity, boolean isShowCamera) {
        // Listener-less shortcut with max and min of 1; results arrive in the activity's
        // onActivityResult, not in a callback.
        openImageSelector(activity, isShowCamera, 1, 1);
    }

    /**
     * 跳转到图片选择器
     *
     * @param isShowCamera 是否显示相机
     */
    public void openImageSelector(Activity activity, boolean isShowCamera, int selectMax, int minSelectNum) {
        // Uses forResult with request code 188 instead of a listener, so the calling activity must
        // handle that code in onActivityResult to read the selection.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(selectMax == 1 ? 1 : 2)
                .setMaxSelectNum(selectMax)
                .setMinSelectNum(minSelectNum)
                .setImageEngine(SelectorImageEngine.getInstance())
                .setLanguage(getLanguagePosition())
                .isDisplayCamera(isShowCamera)
                .setCropEngine((CropFileEngine) null) /*-----裁剪引擎----*/
                .setCompressEngine((CompressFileEngine) null)
                .isPageStrategy(true)
                .setFilterMaxFileSize(10 * 1024 * 1024)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) /*-----设置竖屏----*/
                .forResult(188);
    }

    @Override
    public void onDestroy() {
        // Clearing the injected references before dispose means that any later call on this
        // presenter, including callbacks from still-running network requests, sees null fields.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // A disposed CompositeDisposable also disposes anything added to it afterwards, so a
        // compress call made after this point never delivers a result.
        mDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Translates the app's language id into the position value expected by the picker's
     * setLanguage; for example, id 7 gives 4 and id 12 gives 7.
     */
    public int getLanguagePosition() {
        int lang_id = LanguageManager.getInstance().getCurrentLanguageId();
        switch (lang_id) {
            case 7:
                return 4;
            case 2:
                return 1;
            case 18:
                return 10;
            case 5:
                return 3;
            case 4:
                return 6;
            case 1:
                return 0;
            case 8:
                return 5;
            case 10:
                return 8;
            case 9:
                return 11;
            case 11:
                return 9;
            case 12:
                return 7;
        }
        // Any id not listed, including one added to LanguageManager later, falls through to 2.
        return 2;
    }

    public void getSwitchImage() {
        // The device type chooses the model string sent to the server: 2, 1 and 5 map to the three
        // model names, and any other type sends an empty string, e.g. type 5 sends "PB20".
        int device = CommonUtil.getInstance().getDeviceType();
        SwitchImageBean data = new SwitchImageBean();
        data.setDevice(2==device ? "A40" : 1==device? "L1" : 5 == device ? "PB20" : "");
        mModel.requestSwitchImage(data)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SwitchImageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SwitchImageEntity> entities) {
                        // A null list is only logged, so the view keeps whatever templates it was
                        // already showing.
                        if (null != entities){
                            mRootView.showTemplates(entities);
                        }else{
                            Logger.print("get SwitchImage failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // A decode failure means the stored entity needed by the decrypt step may
                        // be stale, so aecDecode re-fetches it; other errors get only the default
                        // handling.
                        if (t instanceof ApiAesDecodeException) {
                            aecDecode();
                        }
                    }
                });
    }

    public void getElectronBasic() {
        mModel.requestHistory()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectronBasicEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ElectronBasicEntity electronBasicEntity) {
                        // Every successful response overwrites the cached copy, which is what the
                        // error branch falls back to.
                        PreferencesUtils.putObject("electronBasic", electronBasicEntity);
                        mRootView.showElectronEntity(electronBasicEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Offline fallback: shows the last cached entity; if nothing was ever
                        // cached, the view receives whatever getObject returns for a missing key.
                        ElectronBasicEntity entity = PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class);
                        mRootView.showElectronEntity(entity);
                    }
                });
    }

    public void getElectronAdv() {
        EpenElectronAdvBean data = new EpenElectronAdvBean();
        // The request is tied to the current language id, so the returned ad entries follow the
        // user's language.
        data.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.requestEpenBasic(data)
                .compose(RxUtils.applySchedulers(mRootView))

                .subscribe(new ErrorHandleSubscriber<List<EpenElectronAdvEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EpenElectronAdvEntity> entitys) {
                        // Only the first entry is cached: its Android params, its APK value, and
                        // the whole entity as JSON under KEY_NAME_EPEN_ADV; an empty or null list
                        // leaves the stored values untouched.
                        if(entitys != null && entitys.size() > 0){
                            EpenElectronAdvEntity entity = entitys.get(0);
                            PreferencesUtils.putString("epen_android_params", entity.getAndroid_params());
                            PreferencesUtils.putString("epen_android_apk", entity.getAndroid_apk());
                            PreferencesUtils.putString("KEY_NAME_EPEN_ADV", new Gson().toJson(entity));
                        }
                        // The view receives the list even when it is null or empty, so
                        // showHistoryList must cope with both.
                        mRootView.showHistoryList(entitys);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Passing null here tells the view the same thing as a null success
                        // response, before a possible decode-key refresh.
                        mRootView.showHistoryList(null);
                        if (t instanceof ApiAesDecodeException) {
                            aecDecode();
                        }
                    }
                });
    }
    /**
     * Divisor used to turn byte lengths into kilobytes for the size logs, e.g. 2,560,000 bytes
     * logs as 2500k.
     */
    private static final int KILOBYTE = 1024;

    /**
     * 压缩图片,并不是缩放图片
     *
     * @param imagePaths 需要压缩的图片
     */
    public void compress(List<String> imagePaths) {
        mRootView.showLoading();
        // Each original is measured on the calling thread before compression so the log can be
        // compared with the compressed sizes later.
        for (String path : imagePaths) {
            File file = new File(path);
            int[] imageSize = computeSize(file);
            Logger.print(String.format(Locale.CHINA, "原图参数：%d*%d, %dk", imageSize[0], imageSize[1], file.length() / KILOBYTE));
        }
        // Flowable.just emits the whole list once; observeOn(io) moves the blocking Luban.get call
        // off the main thread, and the second observeOn returns to the main thread for view calls.
        mDisposable.add(Flowable.just(imagePaths).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<String> list) throws Exception {
                // setComputeSize(true) lets Luban pick a sample size itself and
                // setFocusAlpha(true) keeps transparency; output files go into the app data dir
                // returned by FileUtil.
                return Luban.with(mRootView.getHostActivity())
                        .setTargetDir(FileUtil.getOrCreateDataDir())
                        .setComputeSize(true)
                        .setFocusAlpha(true)
                        .load(list)
                        .get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            // Runs before onErrorResumeNext, so the loading indicator is hidden while the error
            // still exists; the error is then replaced by an empty stream and the subscriber,
            // which has no error handler, never sees it.
            @Override
            public void accept(Throwable throwable) {
                Logger.print(throwable.getMessage());
                mRootView.hideLoading();
            }
        }).onErrorResumeNext(Flowable.<List<File>>empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(@NonNull List<File> list) {
                // Logs the compressed dimensions and path of each output file for comparison with
                // the original sizes logged before compression.
                for (File file : list) {
                    int[] imageSize = computeSize(file);
                    Logger.print(String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", imageSize[0], imageSize[1], file.length() / KILOBYTE));
                    Logger.print(file.getAbsolutePath());
                }

                mRootView.showItemList(list);
                mRootView.hideLoading();
            }
        }));
    }

    /**
     * Shortcut that lets Luban compute the sample size.
     */
    public void compress4A4(List<String> imagePaths) {
        compress4A4(imagePaths, true);
    }

    /**
     * 压缩图片,并不是缩放图片
     *
     * @param imagePaths      需要压缩的图片
     * @param ifComputerImage 是否缩放图片
     */
    public void compress4A4(List<String> imagePaths, boolean ifComputerImage) {
        mRootView.showLoading();
        for (String path : imagePaths) {
            File file = new File(path);
            int[] imageSize = computeSize(file);
            // Logs both raw bytes and bytes shifted right by 10, e.g. 5000 bytes prints 5000 and
            // 4.
            Logger.print(String.format(Locale.CHINA, "原图参数：%d*%d, %dk, %dk", imageSize[0], imageSize[1], file.length(), file.length() >> 10));
        }
        mDisposable.add(Flowable.just(imagePaths).observeOn(Schedulers.io()).map(new Function<List<String>, List<CompressEntity>>() {
            @Override
            public List<CompressEntity> apply(@NonNull List<String> list) throws Exception {
                // ignoreBy gets 5*1024 = 5120 as Luban's skip threshold; the remaining options
                // mirror compress except that the size computation is caller-controlled.
                List<File> temps = Luban.with(mRootView.getHostActivity())
                        .setTargetDir(FileUtil.getOrCreateDataDir())
                        .ignoreBy(5*1024)
                        .setComputeSize(ifComputerImage)
                        .setFocusAlpha(true)
                        .load(list)
                        .get();
                List<CompressEntity> bitmapList = new ArrayList<>();
                // Outputs are matched to inputs by index, so this relies on Luban returning
                // exactly one file per input path in the same order; a shorter result would leave
                // trailing paths unpaired.
                for (int i = 0; i < temps.size(); i++) {
                    File temp = temps.get(i);
                    CompressEntity entity = new CompressEntity();
                    entity.setFile(temp);
                    // Reads the outer imagePaths rather than the lambda argument; both are the
                    // same list, since Flowable.just emits it unchanged.
                    entity.setLocalMediaPath(imagePaths.get(i));
                    bitmapList.add(entity);
                }
                return bitmapList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Same error pattern as compress: hide loading here, then onErrorResumeNext
                // swallows the error so nothing reaches showDraftList.
                throwable.printStackTrace();
                mRootView.hideLoading();
            }
        }).onErrorResumeNext(Flowable.<List<CompressEntity>>empty()).subscribe(new Consumer<List<CompressEntity>>() {
            @Override
            public void accept(@NonNull List<CompressEntity> list) {
                for (CompressEntity f : list) {
                    File file = f.getFile();
                    int[] imageSize = computeSize(file);
                    Logger.print(String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk, %dk", imageSize[0], imageSize[1], file.length(), file.length() >> 10));
                    Logger.print(file.getAbsolutePath());
                }

                // The view receives entities carrying both the compressed file and the original
                // path, so it can show one and keep a reference to the other.
                mRootView.showDraftList(list);
                mRootView.hideLoading();
            }
        }));
    }

    /**
     * 获取图片大小
     *
     * @return 图片大小
     */
    private int[] computeSize(File file) {
        // Index 0 holds the width and index 1 the height.
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads just the image header and allocates no pixels, so measuring a
        // large photo is cheap; on an unreadable file Android reports -1 for both dimensions.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        // Config and mutability settings are ignored when only bounds are decoded; the reported
        // width and height come from the header alone.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        size[0] = options.outWidth;
        size[1] = options.outHeight;

        return size;
    }

    /**
     * Shows the device dialog: choice 1 opens DeviceActivity and choice 2 asks the system to turn
     * Bluetooth on, with request code 1005 returned to the activity's onActivityResult; any other
     * choice does nothing.
     */
    public void jump2Device(Activity activity) {
        CommonUtil.getInstance().showDeviceDialog(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 1) {
                    DeviceActivity.start(activity);
                } else if (position == 2) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, 1005);
                }
            }
        });

    }

    /**
     * Builds an encrypted JSON body: the JSON text is AES-encrypted, then wrapped as the data
     * field of a RequestBodyEntity and serialized again.
     */
    private RequestBody createdBody(String data) {
        Logger.debug("data toJson" + data);
        // The regex removes every newline from the encrypted output so it stays a single-line JSON
        // string value.
        String encodeResult = AesUtil.encrypt(data).replaceAll("\\n", "");
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        bodyEntity.setData(encodeResult);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String aesData = gson.toJson(bodyEntity);
        Logger.debug("data toJson to AESDecode= " + aesData);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), aesData);
    }

    /**
     * Fetches holiday skin settings with a direct OkGo post instead of the model; it always ends
     * by either updating or clearing KEY_NAME_FESTIVAL_SKIN, then posts event 10211 so listeners
     * re-read the stored value.
     */
    public void festivalSkin() {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        HashMap<String, Object> body = new HashMap<String, Object>();
        // The plain body is {"lang_type": id}, which createdBody encrypts before sending.
        body.put("lang_type", lang_type);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(body);
        RequestBody requestBody = createdBody(bodyStr);
        // These headers are set here by hand for this single request and carry the app version,
        // device id and session token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersionName());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());
        // Tagging the request with this presenter lets OkGo cancel it by tag.
        PostRequest<String> request = OkGo.post("https://api.printer.example/api/setting/festival_skin")
                .headers(headers)
                .upRequestBody(requestBody)
                .tag(CommonFragmentPresenter.this);
        request.execute(new StringCallback() {

            @Override
            public void onError(Response response) {
                // On network failure only the loading indicator is hidden; the stored skin stays
                // as it was and no event is posted.
                super.onError(response);
                Logger.print("festivalSkin-onError：response = " + (String) response.body());
                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.print("festivalSkin-onSuccess：response = " + (String) response.body());
                String respStr = (String) response.body();
                if (!TextUtils.isEmpty(respStr)) {
                    try {
                        JSONObject json = new JSONObject(respStr);
                        String data = json.getString("data");
                        int status = json.getInt("status");
                        // Only status 1 with non-empty data stores a skin; any other status, or
                        // empty data, removes the stored one, so the app returns to the default
                        // look.
                        if (status == 1 && !TextUtils.isEmpty(data)) {
                            // The data field is AES-decrypted before parsing, matching the
                            // encryption applied to the request body.
                            data = AesUtil.decrypt(data);
                            Logger.print("festivalSkin-onSuccess：data = " + data);
                            FestivalSkinEntity entity = JsonUtils.parseObject(data, FestivalSkinEntity.class);
                            PreferencesUtils.putObject("KEY_NAME_FESTIVAL_SKIN", entity);
                        } else {
                            PreferencesUtils.remove("KEY_NAME_FESTIVAL_SKIN");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    PreferencesUtils.remove("KEY_NAME_FESTIVAL_SKIN");
                }
                // Posted on every successful response, including after a parse exception, so
                // subscribers can refresh from whatever is now stored.
                EventBus.getDefault().post(new MessageEvent(10211));

            }
        });
    }

    public void printeBasic() {
        // Uses applySchedulers2 rather than applySchedulers, unlike the other model calls in this
        // class.
        mModel.requestTutorial()
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<PrinteBasicEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PrinteBasicEntity entity) {
                        Logger.print("printeBasic：data = " + entity);
                        // Stored before the null check, so a null entity also replaces the cached
                        // value.
                        PreferencesUtils.putObject("printeBasic", entity);
                        if (null != entity) {
                            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                            if (null != devInfoEntity) {
                                // The connected device's field is reset to 0 before paper config 0
                                // is applied and sent; updateSn comes last so the saved record
                                // carries the reset value.
                                devInfoEntity.setA9576(0);
                                DeviceManager.getInstance().applyPaperConfig(0, true);
                                DeviceManager.getInstance().sendPaperType(0);
                                DevInfoRepository.getInstance().updateSn(devInfoEntity);
                            } else {
                                // With no connected device only the local paper config is reset,
                                // since there is nothing to send to.
                                DeviceManager.getInstance().applyPaperConfig(0, true);
                            }
                            mRootView.showPrintEntity(entity);
                        } else {
                            // A null entity is treated as a failure: loading is hidden and the
                            // failed toast shown, so the view never receives null.
                            mRootView.hideLoading();
                            ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.failed));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.hideLoading();
                        ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.failed));
                    }
                });
    }

    /**
     * Shortcut with no container, so the popup and the login flow both use the same activity.
     */
    public void onUnLoggedClick(final Activity activity) {
        onUnLoggedClick(activity, null);
    }

    /**
     * The popup is anchored on container when given, but the login callbacks and launched screens
     * always use activity, which must be a BaseBindingActivity or BaseActivity because it is cast
     * to one of them as the platform listener.
     */
    public void onUnLoggedClick(final Activity activity, Activity container) {
        CustomAuthorizationPopup popup = new CustomAuthorizationPopup(container == null ? activity : container, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {

                // Records the chosen position on binding activities before authorizing, so their
                // result callback can tell which platform replied.
                if (activity instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) activity).setSharePlatform(position);
                }
                // Positions 1 to 4 and 6 authorize through ShareSDK platforms, position 5 uses the
                // LINE SDK, and any other position only records the choice.
                switch (position) {
                    case 1: {
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        // If the SDK platform is not available, a web page opens instead of
                        // authorization; the same fallback is used for every ShareSDK case.
                        if (wechat != null) {
                            wechat.setPlatformActionListener(activity instanceof BaseBindingActivity ? (BaseBindingActivity) activity : (BaseActivity) activity);
                            wechat.authorize();
                        } else {
                            CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                        }
                        break;
                    }
                    case 2: {
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        if (qq != null) {
                            qq.setPlatformActionListener(activity instanceof BaseBindingActivity ? (BaseBindingActivity) activity : (BaseActivity) activity);
                            qq.authorize();
                        } else {
                            CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                        }
                        break;
                    }

                    case 3:
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        if (facebook != null) {
                            facebook.setPlatformActionListener(activity instanceof BaseBindingActivity ? (BaseBindingActivity) activity : (BaseActivity) activity);
                            facebook.authorize();
                        } else {
                            CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                        }
                        break;

                    case 4:
                        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                        if (twitter != null) {
                            twitter.setPlatformActionListener(activity instanceof BaseBindingActivity ? (BaseBindingActivity) activity : (BaseActivity) activity);
                            twitter.authorize();
                        } else {
                            CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                        }
                        break;
                    case 5:
                        try {
                            Intent loginIntent;
                            // Uses app-to-app login when the LINE app is installed and the
                            // browser-based flow otherwise; both request only the profile scope
                            // with the normal bot prompt.
                            if (CommonUtil.getInstance().isAppInstalled(activity, "jp.naver.line.android")) {
                                Logger.info("Login-App-to-App");
                                loginIntent = LineLoginApi.getLoginIntent(
                                        activity,
                                        "YOUR_LINE_CHANNEL_ID",
                                        new LineAuthenticationParams.Builder()
                                                .scopes(Arrays.asList(Scope.PROFILE))
                                                .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                                                .build());
                            } else {
                                // do web login
                                Logger.info("Login-web");
                                loginIntent = LineLoginApi.getLoginIntentWithoutLineAppAuth(
                                        activity,
                                        "YOUR_LINE_CHANNEL_ID",
                                        new LineAuthenticationParams.Builder()
                                                .scopes(Arrays.asList(Scope.PROFILE))
                                                .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                                                .build());
                            }
                            // The login result comes back to the activity's onActivityResult with
                            // request code 1008, so that activity must handle it.
                            activity.startActivityForResult(loginIntent, 1008);
                        } catch (Exception e) {
                            Logger.print(e.toString());
                        }
                        break;
                    case 6: {
                        Platform google = ShareSDK.getPlatform(GooglePlus.NAME);
                        if (google != null) {
                            google.setPlatformActionListener(activity instanceof BaseBindingActivity ? (BaseBindingActivity) activity : (BaseActivity) activity);
                            google.authorize();
                        } else {
                            CommonWebActivity.startActivity2(activity, "api/doc/google", "", "");
                        }
                        break;
                    }
                }
            }
        });
        // Shown on the same context chosen for the popup constructor, container first, activity
        // otherwise.
        new XPopup.Builder(container != null ? container : activity).asCustom(popup).show();

    }

    /**
     * Called after an ApiAesDecodeException; fetches a fresh AesDecodeEntity and keeps it in
     * preferences for later requests.
     */
    public void aecDecode() {
        mModel.requestGuide()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AesDecodeEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AesDecodeEntity entity) {
                        // Only an entity with a non-empty key is stored, as DES-encrypted JSON
                        // under "aesDecode"; otherwise the previously stored value is kept.
                        if (null != entity && !TextUtils.isEmpty(entity.getKey())) {
                            PreferencesUtils.putString("aesDecode", DesUtils.encrypt(new Gson().toJson(entity)));
                        } else {
                            Logger.print("aesDecode failed");
                        }
                        // onPrintFinished runs on both success and failure so the view always
                        // leaves its waiting state.
                        mRootView.onPrintFinished();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onPrintFinished();
                    }
                });
    }
}
