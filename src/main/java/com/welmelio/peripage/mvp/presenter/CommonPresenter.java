/*
 * Presenter shared by many screens. It wraps the app's backend calls, the image picker, image
 * compression, third-party login, file download and print-feedback uploads, and reports every
 * outcome through the CallbackView held in mRootView. Most backend calls go through the ApiModel
 * in mModel with RxUtils schedulers and an ErrorHandleSubscriber. A few post AES-encrypted JSON
 * bodies straight through OkGo with headers built at call time from the app version, device id and
 * session token. Several error handlers call aecDecode when the failure is an
 * ApiAesDecodeException, so a key refresh follows a decryption failure. Results are cached in
 * PreferencesUtils under fixed keys, and some methods here read those keys back, such as
 * "electronBasic" in getElectronBasic and "ocrLanguageCache" in getLanguageName.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseActivity;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreementEntity;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DeviceConnectEntity;
import com.welmelio.peripage.mvp.model.entity.DocEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.GetGoogleEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageInfo;
import com.welmelio.peripage.mvp.model.entity.OssEntity;
import com.welmelio.peripage.mvp.model.entity.P40VerifyResult;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.SwitchImageEntity;
import com.welmelio.peripage.mvp.model.entity.UpdateEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.UploadFileInfo;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.model.entity.request.BluetoothRecordRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.DataCollectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceConnectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceVerifyRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.ImagePathListBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.OCRRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.OssRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.PrintBehaveAddRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCropActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongExtrapolationActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongPieceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongPiecePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongSearchActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongStickerActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAuthorizationPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintCompletePopup;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DesUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.SignUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.luban.Luban;
import com.jess.arms.mvp.BasePresenter;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.qw.soul.permission.SoulPermission;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.DevInfoRepository;

import log.Logger;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lxj.xpopup.XPopup;

import engine.SelectorImageEngine;
import imagecrop.UCropOptionsBuilder;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import me.jessyan.progressmanager.body.ProgressInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import callback.CupBindCallback;
import callback.ItemClickListener;
import callback.OnUploadCallback;

import contract.ApiModel;
import contract.CallbackView;

import com.linecorp.linesdk.Scope;

/**
 * 通用接口CommonPresenter
 */
public class CommonPresenter extends BasePresenter<ApiModel, CallbackView> {

  /**
   * Error handler given to every ErrorHandleSubscriber built below. onDestroy sets it to null, so
   * a subscriber created after destruction receives a null handler.
   */
  RxErrorHandler mErrorHandler;
  /**
   * Application used for resource strings and for CommonUtil.getDeviceId in the request builders.
   * onDestroy sets it to null.
   */
  Application mApplication;
  ImageLoader mImageLoader;
  /**
   * Read by checkPermission to find the activity that hosts the permission popup. Other methods
   * here use the static AppManager.getAppManager() instead. onDestroy sets it to null.
   */
  AppManager mAppManager;
  /**
   * Size in bytes of each read and write in downloadStart's copy loop.
   */
  private final static int BUFFER_SIZE = 1024;
  /**
   * Holds the compression pipelines from compress and compress4A4. onDestroy clears it, which
   * disposes any running pipeline so its result never reaches a destroyed view.
   */
  private final CompositeDisposable mDisposable = new CompositeDisposable();
  /**
   * Taken once from MyApplication in the constructor and used only by downloadStart.
   */
  private final OkHttpClient mOkHttpClient;
  private GoogleSignInClient mGoogleSignInClient;
  /**
   * The print-complete popup currently in use. printComplete builds it only while this is null,
   * and the popup's dismiss callback sets it back to null, so calls made while a popup exists
   * reuse it instead of stacking a second one.
   */
  private CustomPrintCompletePopup mPrintCompletePopup;

  public CommonPresenter(ApiModel model, CallbackView rootView) {
    super(model, rootView);
    // The HTTP client is read here, once per presenter, so every download started by this instance
    // uses the same client object.
    mOkHttpClient = MyApplication.getInstance().getHttpClient();
  }

  /**
   * Version/upgrade request that checkVersion zips with electronBasicRequest. The request carries
   * only the current language id.
   */
  private Observable versionRequest() {
    CommonEasyEntity entity = new CommonEasyEntity();
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    entity.setLang_type(languageId);
    // Each source gets its schedulers before checkVersion zips it with electronBasicRequest.
    return mModel.requestPlain(entity).compose(RxUtils.applySchedulers2(mRootView));
  }

  /**
   * Installed app version text, used by getCurVersionLong and getCurVersion, which split or
   * concatenate it for the update checks.
   */
  public String getVersionName(Context context) {
    PackageInfo packageInfo = getPackageInfo(context);
    return packageInfo.versionName;
  }

  /**
   * Looks up this app's own package with GET_CONFIGURATIONS. Any exception is printed and null is
   * returned instead of being thrown.
   */
  private PackageInfo getPackageInfo(Context context) {
    try {
      PackageInfo packageInfo =
          context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
      return packageInfo;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Same banner request that getElectronBasic sends, but with applySchedulers2 and returned
   * unsubscribed, so checkVersion can use it as the second source of its zip.
   */
  private Observable electronBasicRequest() {
    return mModel.requestBanner().compose(RxUtils.applySchedulers2(mRootView));
  }

  /**
   * Version name sent with triggerModues, agree and agreement. It starts as "1.0.0" and keeps that
   * value when the package can't be found. A null versionName becomes the text "null" through
   * String.valueOf.
   */
  private String getVersionName() {
    String version = "1.0.0";
    String packageName = MyApplication.getInstance().getPackageName();
    PackageManager packageManager = MyApplication.getInstance().getPackageManager();
    PackageInfo packageInfo;
    try {
      packageInfo = packageManager.getPackageInfo(packageName, 0);
      if (packageInfo != null) {
        version = String.valueOf(packageInfo.versionName);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  /**
   * Synchronous multipart upload: execute() without a callback blocks the calling thread until the
   * server answers, so uploadPrintInfo runs it inside Observable.fromCallable on the io scheduler.
   * "type" is added only when non-empty, and "file" only when the path exists, so a missing file
   * sends a request with no file part. Any exception is printed and null is returned. In RxJava 2,
   * a null returned from fromCallable becomes an error on the stream.
   */
  private Response uploadOSSFile(String type, String filePath) {
    try {
      HttpParams httpParams = new HttpParams();
      if (!TextUtils.isEmpty(type)) {
        httpParams.put("type", type);
      }
      File file = new File(filePath);
      if (file.exists()) {
        httpParams.put("file", file);
      }
      // The Authorization header is read from AppSession when the request is built, so a token
      // change takes effect on the next upload.
      return OkGo.post("https://api.printer.example/api/file/oss")
              .tag(this)
              .headers("platform", "android")
              .headers("apiversion", "5.0.0")
              .headers("Authorization", AppSession.getInstance().getToken())
              .params(httpParams)
              .execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /** 蓝牙连接记录 */
  public void bluetoothRecord(int category, String deviceSn, String deviceMac) {
    // Builds a Bluetooth connection record and sends it without waiting for use of the reply:
    // onNext ignores the data, and errors are only printed after mErrorHandler sees them. Nothing
    // is reported to the view.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    BluetoothRecordRequestEntity entity = new BluetoothRecordRequestEntity();
    entity.setLang_type(languageId);
    entity.setCategory(category);
    // Serial and MAC are joined with a full-width comma, e.g. "SN1" and "MAC1" give "SN1，MAC1".
    entity.setApk_no(String.format("%s，%s", deviceSn, deviceMac));
    ProductPopupClickEvent eventEntity = CommonUtil.getInstance().getProductByCode(deviceSn);
    // When CommonUtil knows no product for this serial, a fixed fallback label is sent instead of
    // null.
    entity.setDevice_mode(eventEntity != null ? eventEntity.getProductName() : "未适配机型");
    String versionName = CommonUtil.getInstance().getAppVersionName();
    int versionCode = CommonUtil.getInstance().getAppVersionCode();
    // App version as "name_code", e.g. name "3.2.1" and code 57 give "3.2.1_57".
    entity.setApp_version(String.format("%s_%d", versionName, versionCode));
    entity.setMobileUuid(CommonUtil.getInstance().getDeviceId(mApplication));
    entity.setMobile_mode(
            String.format(
                    " %s %s %s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE));
    // first_connect is 1 only when both hold: the version code is above 24 and the
    // "deviceConnectHint" preference is true. For example, code 24 with the hint set still sends
    // 0.
    boolean hasDeviceHint = PreferencesUtils.getBoolean("deviceConnectHint", false);
    if (versionCode > 24 && hasDeviceHint) {
      entity.setFirst_connect(1);
    } else {
      entity.setFirst_connect(0);
    }
    // Module number is the device type plus one, e.g. device type 2 sends 3.
    entity.setModule(CommonUtil.getInstance().getDeviceType() + 1);
    // Bluetooth and location states are sent as 1 for on and 0 for off.
    entity.setBluetooth(DeviceManager.getInstance().isBluetoothEnabled() ? 1 : 0);
    entity.setLocation(
            CommonUtil.getInstance().isLocationEnabled(mApplication)
                    ? 1
                    : 0);
    mModel
            .uploadBluetoothRecord(entity)
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<Object>(mErrorHandler) {

                      @Override
                      public void onNext(Object data) {}

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                      }
                    });
  }

  /** 拍照 */
  public void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
    // Opens the camera for a single image, with the picker UI language taken from
    // getLanguagePosition. No crop or compress engine is set and original-image control is off, so
    // the listener receives the shot as captured.
    PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isOriginalControl(false)
            .forResult(listener);
  }

  /**
   * Same camera settings launched from a Fragment, so the picker is tied to that fragment rather
   * than to an activity.
   */
  public void openCamera(Fragment fragment, OnResultCallbackListener<LocalMedia> listener) {
    PictureSelector.create(fragment)
            .openCamera(SelectMimeType.ofImage())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isOriginalControl(false)
            .forResult(listener);
  }

  /** 从本地相册选择图片 */
  public void openImageSelector(Activity activity, int maxSelectNum) {
    // Shortcut to the five-argument multi-select overload with nothing preselected. The result
    // returns under PictureConfig.CHOOSE_REQUEST.
    openImageSelector(activity, maxSelectNum, 1, 1, null);
  }

  /**
   * Like the overload above, but the picker opens with selectList already checked, so the user can
   * add to or drop an earlier selection.
   */
  public void openImageSelector(Activity activity, int maxSelectNum, List<LocalMedia> selectList) {
    openImageSelector(activity, maxSelectNum, 1, 1, selectList);
  }

  /**
   * Multi-select gallery whose result comes back to the activity's onActivityResult under
   * PictureConfig.CHOOSE_REQUEST rather than through a listener. Files larger than 10485760 bytes
   * (10 × 1024 × 1024, i.e. 10 MiB) are filtered out, paging is on, and the picker is locked to
   * portrait.
   */
  public void openImageSelector(
          Activity activity,
          int maxSelectNum,
          int minSelectNum,
          int spanCount,
          List<LocalMedia> selectList) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .setMaxSelectNum(maxSelectNum)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectedData(selectList)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Passes a null preselection to the four-argument overload, which adds a minimum count and
   * returns results under CHOOSE_REQUEST.
   */
  public void openImageSelectorWithMaxMin(Activity activity, int maxSelectNum, int minSelectNum) {
    openImageSelector(activity, maxSelectNum, minSelectNum, null);
  }

  /**
   * Passes a null preselection to the listener overload, so results go to the listener with the
   * same max/min rules.
   */
  public void openImageSelectorWithMaxMin(
          Activity activity,
          int maxSelectNum,
          int minSelectNum,
          OnResultCallbackListener<LocalMedia> listener) {
    openImageSelector(activity, maxSelectNum, minSelectNum, null, listener);
  }

  /**
   * Same settings as the five-argument multi-select, but it also calls setMinSelectNum, so the
   * picker is configured with a lower bound of minSelectNum images as well as the upper bound of
   * maxSelectNum.
   */
  public void openImageSelector(
          Activity activity, int maxSelectNum, int minSelectNum, List<LocalMedia> selectList) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(minSelectNum)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectedData(selectList)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Same max/min multi-select as above, but the selection is delivered to listener, so the caller
   * does not need an onActivityResult branch for CHOOSE_REQUEST.
   */
  public void openImageSelector(
          Activity activity,
          int maxSelectNum,
          int minSelectNum,
          List<LocalMedia> selectList,
          OnResultCallbackListener<LocalMedia> listener) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(minSelectNum)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectedData(selectList)
            .forResult(listener);
  }

  /**
   * Single-image gallery that delivers to listener. No max count is set because single mode
   * returns one item.
   */
  public void openImageSelector(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(listener);
  }

  /**
   * Forwards to the six-argument overload with nothing preselected. isCrop there decides whether
   * the grid shows a camera entry.
   */
  public void openImageSelector(Activity activity, boolean isCrop, int maxSelectNum) {
    openImageSelector(activity, isCrop, maxSelectNum, 1, 1, null);
  }

  /**
   * (activity, isCrop, 1, 1) resolves to the (Activity, boolean, int, int) overload, which opens
   * in single-select mode with results under CHOOSE_REQUEST.
   */
  public void openImageSelector(Activity activity, boolean isCrop) {
    openImageSelector(activity, isCrop, 1, 1);
  }

  /** 从本地相册选择图片 */
  public void openImageSelector(Activity activity) {
    // (activity, 1, 1) resolves to the (Activity, int, int) overload, a single-select picker with
    // results under CHOOSE_REQUEST, not to any multi-select variant.
    openImageSelector(activity, 1, 1);
  }

  /**
   * Six-argument path with a preselected list, so earlier picks appear checked.
   */
  public void openImageSelector(Activity activity, boolean isCrop, int maxSelectNum, List<LocalMedia> selectList) {
    openImageSelector(activity, isCrop, maxSelectNum, 1, 1, selectList);
  }

  /**
   * Multi-select gallery in which isCrop is passed to isDisplayCamera, deciding whether the grid
   * offers a camera entry. Results come back under CHOOSE_REQUEST with up to maxSelectNum items
   * and selectList preselected.
   */
  public void openImageSelector(
          Activity activity,
          boolean isCrop,
          int maxSelectNum,
          int minSelectNum,
          int spanCount,
          List<LocalMedia> selectList) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .isDisplayCamera(isCrop)
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .setMaxSelectNum(maxSelectNum)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectedData(selectList)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Single-select gallery with the camera entry controlled by isCrop. The result is delivered
   * under CHOOSE_REQUEST.
   */
  public void openImageSelector(Activity activity, boolean isCrop, int maxSelectNum, int minSelectNum) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .isDisplayCamera(isCrop)
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Forwards to the five-argument single-select overload that reports to listener.
   */
  public void openImageSelector(Activity activity, boolean isCrop, OnResultCallbackListener<LocalMedia> listener) {
    openImageSelector(activity, isCrop, 1, 1, listener);
  }

  /**
   * Single-select with the camera entry controlled by isCrop. The chosen image goes to listener
   * instead of onActivityResult.
   */
  public void openImageSelector(
          Activity activity,
          boolean isCrop,
          int maxSelectNum,
          int minSelectNum,
          OnResultCallbackListener<LocalMedia> listener) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .isDisplayCamera(isCrop)
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(listener);
  }

  /**
   * Single-select gallery with no camera entry setting. The result arrives in onActivityResult
   * under CHOOSE_REQUEST.
   */
  public void openImageSelector(Activity activity, int maxSelectNum, int minSelectNum) {
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Single-select whose result comes back through the given ActivityResultLauncher, for callers
   * that use the Activity Result API instead of onActivityResult request codes.
   */
  public void openImageSelector(Activity activity, ActivityResultLauncher<Intent> startForResult) {
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(startForResult);
  }

  /**
   * Single-select gallery launched from a Fragment. The result is delivered to that fragment under
   * CHOOSE_REQUEST.
   */
  public void openImageSelector(Fragment fragment, boolean isCrop, boolean isCompress) {
    PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Multi-select gallery from a Fragment, capped at maxSelectNum, with results under
   * CHOOSE_REQUEST.
   */
  public void openImageSelector(Fragment fragment, int maxSelectNum, boolean isCrop, boolean isCompress) {
    PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine((CropFileEngine) null)
            .setCompressEngine((CompressFileEngine) null)
            .setMaxSelectNum(maxSelectNum)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /** 单选图片，可带裁剪 */
  public void openImageSelectorWithCrop(Activity activity, boolean isCrop) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine(isCrop ? new UCropOptionsBuilder() : null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * Single-select gallery with results sent to startForResult. When isCrop is true, a
   * UCropOptionsBuilder is set as the crop engine so the chosen image is cropped before it is
   * returned. When false, the image is returned as picked.
   */
  public void openImageSelectorWithCrop(
          Activity activity, boolean isCrop, ActivityResultLauncher<Intent> startForResult) {
    // 进入相册
    PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(SelectorImageEngine.getInstance())
            .setLanguage(getLanguagePosition())
            .setCropEngine(isCrop ? new UCropOptionsBuilder() : null)
            .setCompressEngine((CompressFileEngine) null)
            .isPageStrategy(true)
            .setFilterMaxFileSize(10485760L)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(startForResult);
  }

  public void compress(List<String> list) {
    // Default form: isComputeSize is true.
    compress(list, true);
  }

  /** 压缩图片 */
  public void compress(List<String> list, boolean isComputeSize) {
    // Compresses the given image paths off the main thread and hands the output files to
    // mRootView.onListUpdated. The pipeline goes into mDisposable so onDestroy can cancel it. On
    // failure the error is printed, the loader is hidden and the stream is replaced by an empty
    // one, so onListUpdated is not called at all for that batch.
    mRootView.showLoading();
    for (String path : list) {
      File file = new File(path);
      int[] size = computeSize(file);
      // Logs the source size as width*height and KiB. ">> 10" divides by 1024, e.g. 3,145,728
      // bytes logs "3072k". computeSize yields -1 values for a file it can't decode.
      Logger.info(String.format(Locale.CHINA, "原图参数：%d*%d, %dk", size[0], size[1], file.length() >> 10));
    }
    // Flowable.just emits on the caller's thread. The first observeOn moves the Luban work onto
    // Schedulers.io(), and the second brings the result back to the main thread before the view is
    // touched.
    mDisposable.add(
            Flowable.just(list)
                    .observeOn(Schedulers.io())
                    .map(
                            new Function<List<String>, List<File>>() {
                              @Override
                              public List<File> apply(@NonNull List<String> paths) throws Exception {
                                // Luban takes the view's activity as its context, writes into
                                // FileUtil.getCompressDir(), and receives isComputeSize unchanged
                                // from the caller.
                                return Luban.with(mRootView.getActivity())
                                        .setTargetDir(FileUtil.getCompressDir())
                                        .ignoreBy(5120)
                                        .setComputeSize(isComputeSize)
                                        .setFocusAlpha(true)
                                        .load(paths)
                                        .get();
                              }
                            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(
                            new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable e) {
                                e.printStackTrace();
                                mRootView.hideLoading();
                              }
                            })
                    .onErrorResumeNext(Flowable.<List<File>>empty())
                    .subscribe(
                            new Consumer<List<File>>() {
                              @Override
                              public void accept(@NonNull List<File> files) {
                                for (File file : files) {
                                  int[] size = computeSize(file);
                                  Logger.info(
                                          String.format(
                                                  Locale.CHINA,
                                                  "压缩后参数：%d*%d, %dk",
                                                  size[0],
                                                  size[1],
                                                  file.length() >> 10));
                                  Logger.info(file.getAbsolutePath());
                                }
                                // The view receives the files in the order Luban returned them.
                                mRootView.onListUpdated(files);
                                // 扫描页自己控制加载框
                                if (!(AppManager.getAppManager().getTopActivity()
                                        instanceof BusinessLabelScanActivity)) {
                                  mRootView.hideLoading();
                                }
                              }
                            }));
  }

  /**
   * Default form: isComputeSize is true.
   */
  public void compress4A4(List<String> list) {
    compress4A4(list, true);
  }

  /** 压缩图片，同时保留原图路径 */
  public void compress4A4(List<String> photos, boolean isComputeSize) {
    // Same compression pipeline as compress, but each output file is paired with its source path
    // in a CompressEntity so the caller keeps the original next to the compressed copy. Results go
    // to onOrderList, and the loader is hidden after every success. Failures hide the loader and
    // deliver nothing.
    mRootView.showLoading();
    for (String path : photos) {
      File file = new File(path);
      int[] size = computeSize(file);
      // Logs both the raw byte count and KiB, e.g. 2,048,000 bytes logs "2048000k, 2000k".
      Logger.info(
              String.format(
                      Locale.CHINA,
                      "原图参数：%d*%d, %dk, %dk",
                      size[0],
                      size[1],
                      file.length(),
                      file.length() >> 10));
    }
    mDisposable.add(
            Flowable.just(photos)
                    .observeOn(Schedulers.io())
                    .map(
                            new Function<List<String>, List<CompressEntity>>() {
                              @Override
                              public List<CompressEntity> apply(@NonNull List<String> paths)
                                      throws Exception {
                                List<File> files =
                                        Luban.with(mRootView.getActivity())
                                                .setTargetDir(FileUtil.getCompressDir())
                                                .ignoreBy(5120)
                                                .setComputeSize(isComputeSize)
                                                .setFocusAlpha(true)
                                                .load(paths)
                                                .get();
                                // Pairing is by index: files.get(i) is matched with photos.get(i),
                                // which relies on Luban returning one file per input in input
                                // order. photos is the same list that Flowable.just emitted as
                                // paths.
                                List<CompressEntity> result = new ArrayList<>();
                                for (int i = 0; i < files.size(); i++) {
                                  CompressEntity entity = new CompressEntity();
                                  entity.setFile(files.get(i));
                                  entity.setLocalMediaPath(photos.get(i));
                                  result.add(entity);
                                }
                                return result;
                              }
                            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(
                            new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable e) {
                                e.printStackTrace();
                                mRootView.hideLoading();
                              }
                            })
                    .onErrorResumeNext(Flowable.<List<CompressEntity>>empty())
                    .subscribe(
                            new Consumer<List<CompressEntity>>() {
                              @Override
                              public void accept(@NonNull List<CompressEntity> entities) {
                                for (CompressEntity entity : entities) {
                                  File file = entity.getFile();
                                  int[] size = computeSize(file);
                                  Logger.info(
                                          String.format(
                                                  Locale.CHINA,
                                                  "压缩后参数：%d*%d, %dk, %dk",
                                                  size[0],
                                                  size[1],
                                                  file.length(),
                                                  file.length() >> 10));
                                  Logger.info(file.getAbsolutePath());
                                }
                                mRootView.onOrderList(entities);
                                mRootView.hideLoading();
                              }
                            }));
  }

  /**
   * Returns {width, height} of an image file without loading its pixels. With inJustDecodeBounds,
   * decodeFile reads only the header and returns no bitmap, filling outWidth and outHeight, or
   * setting them to -1 when the file can't be decoded. inSampleSize 1 keeps the reported size
   * unscaled.
   */
  private int[] computeSize(File file) {
    int[] size = new int[2];
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    options.inSampleSize = 1;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    options.inMutable = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    size[0] = options.outWidth;
    size[1] = options.outHeight;
    return size;
  }

  public void uploadFile(String printModel) {
    // Records a print with no uploaded content. prepareUpload runs first, then dataCollect is
    // called with an empty printContent.
    CommonUtil.getInstance().prepareUpload();
    dataCollect(printModel, "");
  }

  /** 上传相册图片，成功后记录打印数据 */
  public void uploadFile(String printModel, File file) {
    // Uploads a file along with an encrypted "data" form field naming the "print_memory" type. On
    // success, dataCollect records the print with the returned URI as its content. A null
    // OssEntity skips the record entirely.
    Map<String, String> params = new HashMap<>();
    OssRequestEntity entity = new OssRequestEntity();
    entity.setType("print_memory");
    Gson g = new Gson();
    String json = g.toJson(entity);
    Logger.info("json = " + json);
    String aesEncode1 = AesUtil.encrypt(json);
    Logger.info("aesEncode1 = " + aesEncode1);
    // Replaces each '%' that is not followed by two hex digits with "%25", so stray percent signs
    // survive URL decoding while valid escapes stay. For example, "a%zz" becomes "a%25zz" and
    // "a%2F" is unchanged.
    aesEncode1 = aesEncode1.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
    Logger.info("aesEncode2 = " + aesEncode1);
    params.put("data", aesEncode1);
    mModel
            .uploadFile(file, params)
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<OssEntity>(mErrorHandler) {

                      @Override
                      public void onNext(OssEntity data) {
                        if (data != null) {
                          String url = data.getUri();
                          dataCollect(printModel, url);
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Only the relogin and login_first messages are toasted here. Every other
                        // error is left to mErrorHandler through super.onError.
                        String errorMsg = t.getMessage();
                        if (mApplication
                                .getResources()
                                .getString(R.string.relogin)
                                .equals(errorMsg)
                                || mApplication
                                .getResources()
                                .getString(R.string.login_first)
                                .equals(errorMsg)) {
                          ToastUtils.showText(errorMsg);
                        }
                      }
                    });
  }

  /** 打印数据统计 */
  private void dataCollect(String printModel, String printContent) {
    // Builds a print statistics record from the connected printer and the phone, and passes the
    // server reply to onObjectResult. A device must be connected: the connected device and its MAC
    // address are read without a null check.
    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    DataCollectRequestEntity requestEntity = new DataCollectRequestEntity();
    requestEntity.setLang_type(languageId);
    requestEntity.setMobileUuid(CommonUtil.getInstance().getDeviceId(mApplication));
    requestEntity.setMobileType(Build.MANUFACTURER);
    requestEntity.setMobileOs(String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
    requestEntity.setBluetoothName(devInfoEntity.getName());
    String macAddress = devInfoEntity.getMacAddress();
    // A MAC string longer than 20 characters holds two addresses. The first 17 characters are sent
    // as the EDR MAC and everything from index 18 as the BLE MAC, skipping the single separator at
    // index 17. For example, a 35-character value made of two 17-character addresses splits into
    // each address. Shorter values are sent as the EDR MAC with an all-zero BLE address.
    if (macAddress.length() > 20) {
      requestEntity.setDeviceBleMac(macAddress.substring(18));
      requestEntity.setDeviceEdrMac(macAddress.substring(0, 17));
    } else {
      requestEntity.setDeviceBleMac("00:00:00:00:00:00");
      requestEntity.setDeviceEdrMac(macAddress);
    }
    requestEntity.setBluetoothVersion(devInfoEntity.getBtVersion());
    requestEntity.setDeviceVersion(devInfoEntity.getVersion());
    requestEntity.setDeviceSn(devInfoEntity.getSn());
    requestEntity.setDeviceType(devInfoEntity.getPrinterModel());
    // Paper type is the device's isA9576() value written as decimal text, e.g. 0 becomes "0".
    requestEntity.setPaperType(String.format("%d", devInfoEntity.isA9576()));
    requestEntity.setPrintModel(printModel);
    requestEntity.setPrintContent(printContent);
    String currentDate;
    // If formatDate throws, the record is still sent, with an empty date.
    try {
      currentDate =
              CommonUtil.getInstance()
                      .formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      currentDate = "";
    }
    requestEntity.setCurrentDate(currentDate);
    requestEntity.setOther("");
    mModel
            .collectData(requestEntity)
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<Object>(mErrorHandler) {

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                      }

                      @Override
                      public void onNext(Object data) {
                        Logger.info("dataCollect：data = " + data);
                        mRootView.onObjectResult(data);
                      }
                    });
  }

  /** 埋点 */
  public void triggerModues(String module, String type) {
    // Posts an analytics event as a form together with the app version name. The "event" key is
    // added only for a non-empty type, so a null or empty type sends just platform and module. The
    // reply is only logged.
    Map<String, String> params = new HashMap<>();
    params.put("platform", "Android");
    params.put("module", module);
    if (!TextUtils.isEmpty(type)) {
      params.put("event", type);
    }
    mModel
            .postForm(getVersionName(), params)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {

                      @Override
                      public void onNext(EasyEntity data) {
                        if (data != null) {
                          Logger.info("triggerModus success");
                        } else {
                          Logger.info("triggerModus failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                      }
                    });
  }

  public void getGoogle() {
    // The view always gets onGoogleLoaded: with data on success and with null on error, so it can
    // leave its waiting state either way.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    Map<String, Object> params = new HashMap<>();
    params.put("lang_type", languageId);
    mModel
            .requestByParams(params)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<GetGoogleEntity>(mErrorHandler) {

                      @Override
                      public void onNext(GetGoogleEntity data) {
                        mRootView.onGoogleLoaded(data);
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onGoogleLoaded(null);
                      }
                    });
  }

  /** 登录 */
  public void login(String screenName, String iconUrl, int gender, String unionid, int source) {
    // Sends a third-party login profile to the server. On success it stores the returned user in
    // AppSession and preferences, then calls onDone. A null reply is only logged.
    LoginRequestEntity entity = new LoginRequestEntity();
    entity.setScreen_name(screenName);
    entity.setHead_uri(iconUrl);
    entity.setSource(source);
    entity.setGender(gender);
    entity.setUnionid(unionid);
    mModel
            .login(entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<UserInfoEntity>(mErrorHandler) {

                      @Override
                      public void onNext(UserInfoEntity data) {
                        Logger.info("login：data = " + data);
                        if (data != null) {
                          try {
                            // If the server profile has no image but the third-party login
                            // supplied one, iconUrl is kept as the avatar. Any exception here is
                            // printed and the login still continues.
                            String headUri = data.getProfile_image_url();
                            if (TextUtils.isEmpty(headUri) && !TextUtils.isEmpty(iconUrl)) {
                              data.setProfile_image_url(iconUrl);
                            }
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                          // setUserInfo must run first: the next lines read getUserId and getToken
                          // from the session, so they pick up the new user's values. The token is
                          // stored per user, e.g. user id 42 gives the key "userTOKEN42".
                          AppSession.getInstance().setUserInfo(data);
                          PreferencesUtils.putObject("userInfo", data);
                          PreferencesUtils.putString(
                                  "userTOKEN" + AppSession.getInstance().getUserId(),
                                  AppSession.getInstance().getToken());
                          mRootView.onDone();
                        } else {
                          Logger.info("login failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // A decryption failure triggers aecDecode to fetch fresh key data. The
                        // login itself is not retried here.
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 设备验证 */
  public void deviceVerify(DevInfoEntity devInfoEntity) {
    // Asks the server to verify the connected printer's serial and key. It stores the outcome
    // under "deviceConnect" as a DeviceConnectEntity built from the auth status and message, or
    // stores null on error, replacing whatever deviceConnect saved there.
    DeviceVerifyRequestEntity entity = new DeviceVerifyRequestEntity();
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    entity.setLang_type(languageId);
    String deviceSn = devInfoEntity.getSn();
    entity.setDeviceSn(deviceSn);
    String deviceKey = devInfoEntity.getUserKey();
    entity.setDeviceKey(deviceKey);
    int randomNumber = devInfoEntity.getRandomNumber();
    entity.setRandNum(randomNumber);
    // The sign input is serial, key and random number joined by underscores plus a fixed suffix.
    // For example, serial "S1", key "K" and number 7 give "S1_K_7_" followed by the suffix.
    // SignUtils.signString turns that into the sent sign.
    String sign = String.format("%s_%s_%s_YOUR_SIGN_SALT", deviceSn, deviceKey, randomNumber);
    String chineseSign = SignUtils.signString(sign);
    Logger.info("chineseSign = " + chineseSign);
    entity.setSign(chineseSign);
    entity.setSource(1);
    mModel
            .verifyDevice(entity)
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<P40VerifyResult>(mErrorHandler) {

                      @Override
                      public void onNext(P40VerifyResult data) {
                        Logger.info("deviceVerify：data = " + data);
                        if (data != null) {
                          DeviceConnectEntity connectEntity = new DeviceConnectEntity();
                          connectEntity.setDeviceStatus(data.getAuthStatus());
                          connectEntity.setDeviceMsg(data.getAuthMsg());
                          PreferencesUtils.putObject("deviceConnect", connectEntity);
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        PreferencesUtils.putObject("deviceConnect", null);
                      }
                    });
  }

  /** 设备连接 */
  public void deviceConnect(DevInfoEntity devInfoEntity) {
    // Reports a printer connection. It stores the server's DeviceConnectEntity under
    // "deviceConnect", or null on error, but only when DeviceManager reports isKeepConnected()
    // false. Otherwise the stored value is left untouched on both paths.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    DeviceConnectRequestEntity requestEntity = new DeviceConnectRequestEntity();
    requestEntity.setLang_type(languageId);
    String deviceId = CommonUtil.getInstance().getDeviceId(mApplication);
    requestEntity.setMobileUuid(deviceId);
    requestEntity.setMobileType(Build.MANUFACTURER);
    requestEntity.setMobileOs(String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
    String devName = devInfoEntity.getName();
    requestEntity.setBluetoothName(devName);
    String macAddress = devInfoEntity.getMacAddress();
    // Same two-address MAC split as dataCollect: first 17 characters as EDR, from index 18 as BLE,
    // otherwise EDR only with an all-zero BLE address.
    if (macAddress.length() > 20) {
      String bleMac = macAddress.substring(18);
      requestEntity.setDeviceBleMac(bleMac);
      String edrMac = macAddress.substring(0, 17);
      requestEntity.setDeviceEdrMac(edrMac);
    } else {
      requestEntity.setDeviceBleMac("00:00:00:00:00:00");
      requestEntity.setDeviceEdrMac(macAddress);
    }
    requestEntity.setBluetoothVersion(devInfoEntity.getBtVersion());
    requestEntity.setDeviceVersion(devInfoEntity.getVersion());
    String deviceSn = devInfoEntity.getSn();
    requestEntity.setDeviceSn(deviceSn);
    requestEntity.setDeviceType(devInfoEntity.getPrinterModel());
    // Starts empty so that a formatDate failure sends "" instead of aborting the request.
    String currentDate = "";
    try {
      currentDate =
              CommonUtil.getInstance()
                      .formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    requestEntity.setCurrentDate(currentDate);
    requestEntity.setOther("");
    mModel
            .connectDevice(requestEntity)
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<DeviceConnectEntity>(mErrorHandler) {

                      @Override
                      public void onNext(DeviceConnectEntity data) {
                        Logger.info("deviceConnect：data = " + data);
                        if (!DeviceManager.getInstance().isKeepConnected()) {
                          PreferencesUtils.putObject("deviceConnect", data);
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (!DeviceManager.getInstance().isKeepConnected()) {
                          PreferencesUtils.putObject("deviceConnect", null);
                        }
                      }
                    });
  }

  /** 设备打印统计 */
  public void devicePrint(Context context, String deviceSn, String printType) {
    // Posts a print event through OkGo with an AES-wrapped JSON body. Both success and error
    // replies are only logged, and the view is not notified.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    Map<String, Object> params = new HashMap<>();
    params.put("lang_type", languageId);
    String deviceId = CommonUtil.getInstance().getDeviceId(mApplication);
    params.put("mobile_uuid", deviceId);
    params.put("mobile_type", Build.MANUFACTURER);
    params.put("mobile_os", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
    params.put("device_sn", deviceSn);
    params.put("print_type", printType);

    RequestBody body =
            createdBody(new GsonBuilder().disableHtmlEscaping().create().toJson(params));
    // Headers are built for each call. The version comes from CommonUtil, and devices and
    // Authorization are read at send time.
    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android");
    headers.put("version", CommonUtil.getInstance().getAppVersionName());
    headers.put("apiversion", "5.0.0");
    String devicesId = CommonUtil.getInstance().getDeviceId(context);
    headers.put("devices", devicesId);
    headers.put("Authorization", AppSession.getInstance().getToken());
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/device/printe")
                    .headers(headers)
                    .upRequestBody(body)
                    .tag(this);
    r.execute(
            new StringCallback() {

              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                String data = (String) response.body();
                Logger.info("device_print-onError：response = " + data);
              }

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();
                Logger.info("device_print-onSuccess：response = " + data);
              }
            });
  }

  /** 打印行为统计 */
  public void printBehaveAdd(Context context, PrintBehaveAddRequestEntity entity) {
    // Fills language, type, phone and Bluetooth details into the caller's entity, changing the
    // object that was passed in, then posts it. The reply is only logged.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    entity.setLang_type(languageId);
    // type_id is 1 when the device type is not 2. For device type 2 it stays 2 unless the stored
    // "a4DeviceType" (default 2) differs, which makes it 3. For example, device type 2 with
    // a4DeviceType 1 gives 3, and device type 1 gives 1.
    int typeId = 2;
    int deviceType = CommonUtil.getInstance().getDeviceType();
    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
    if (deviceType == 2) {
      if (a4DeviceType != 2) {
        typeId = 3;
      }
    } else {
      typeId = 1;
    }
    entity.setType_id(typeId);
    entity.setMobile_uuid(CommonUtil.getInstance().getDeviceId(mApplication));
    entity.setMobile_type(Build.MANUFACTURER);
    entity.setMobile_os(String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
    // With no connected device, the name, MAC and version fields get a fixed label instead of
    // null.
    entity.setBlue_name(devInfoEntity != null ? devInfoEntity.getName() : "未连接");
    // mac地址
    entity.setBlue_mac(devInfoEntity != null ? devInfoEntity.getAddress() : "未连接");
    // 蓝牙版本
    entity.setBlue_version(devInfoEntity != null ? devInfoEntity.getBtVersion() : "未连接");
    RequestBody body = createdBody(new GsonBuilder().disableHtmlEscaping().create().toJson(entity));
    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android");
    headers.put("version", CommonUtil.getInstance().getAppVersionName());
    headers.put("apiversion", "5.0.0");
    String devicesId = CommonUtil.getInstance().getDeviceId(context);
    headers.put("devices", devicesId);
    headers.put("Authorization", AppSession.getInstance().getToken());
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/print_behave/add")
                    .headers(headers)
                    .upRequestBody(body)
                    .tag(this);
    r.execute(
            new StringCallback() {

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();
                Logger.info("print_behave_add-onSuccess：response = " + data);
              }

              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                String data = (String) response.body();
                Logger.info("print_behave_add-onError：response = " + data);
              }
            });
  }

  /** 设备基本信息 */
  public void printeBasic() {
    // Loads basic printer settings. The raw reply, null included, is stored under "printeBasic"
    // before it is checked.
    mModel
            .requestNotice()
            .compose(RxUtils.applySchedulers2(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<PrinteBasicEntity>(mErrorHandler) {

                      @Override
                      public void onNext(PrinteBasicEntity data) {
                        Logger.info("printeBasic：data = " + data);
                        PreferencesUtils.putObject("printeBasic", data);
                        if (data != null) {
                          // With a device connected, paper type 0 is set on the device entity,
                          // applied through applyPaperConfig, sent to the printer and saved
                          // through DevInfoRepository. Without a device, only the local paper
                          // config is applied.
                          DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                          if (connectedDevice != null) {
                            connectedDevice.setA9576(0);
                            DeviceManager.getInstance().applyPaperConfig(0, true);
                            DeviceManager.getInstance().sendPaperType(0);
                            DevInfoRepository.getInstance()
                                    .updateSn(connectedDevice);
                          } else {
                            DeviceManager.getInstance().applyPaperConfig(0, true);
                          }
                          // The view gets onPrinted(data) on success and onPrinted(null) on error.
                          // A null reply only shows a failure toast and calls nothing on the view.
                          mRootView.onPrinted(data);
                        } else {
                          String error = mApplication.getApplicationContext()
                                          .getResources()
                                          .getString(R.string.failed);
                          ToastUtils.showText(error);
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onPrinted(null);
                        t.printStackTrace();
                      }
                    });
  }

  /** 版本升级 */
  public void checkVersion() {
    // Shows the loader and zips the version request with the banner request. zip emits only after
    // both reply, and fails as soon as either fails. In that case onError hides the loader and may
    // start aecDecode.
    mRootView.showLoading();
    Observable.zip(
            versionRequest(),
            electronBasicRequest(),
            new BiFunction<UpgradeVersionEntity, ElectronBasicEntity, Map<String, Object>>() {

              @Override
              public Map<String, Object> apply(
                      UpgradeVersionEntity upgradeVersionEntity, ElectronBasicEntity electronBasic)
                      throws Exception {
                // Both results travel in one map under "versionEntity" and "electronBasic", and
                // onNext casts them back by those keys.
                Map<String, Object> result = new HashMap<>();
                result.put("versionEntity", upgradeVersionEntity);
                result.put("electronBasic", electronBasic);
                return result;
              }
            })
            .subscribe(
                    new ErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {

                      @Override
                      public void onNext(Map<String, Object> map) {
                        try {
                          ElectronBasicEntity electronBasicEntity =
                                  (ElectronBasicEntity) map.get("electronBasic");
                          // Same "electronBasic" key that getElectronBasic writes and falls back
                          // to on error.
                          PreferencesUtils.putObject("electronBasic", electronBasicEntity);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                        try {
                          UpgradeVersionEntity upgradeVersionEntity =
                                  (UpgradeVersionEntity) map.get("versionEntity");
                          if (upgradeVersionEntity != null) {
                            // Any exception while building the update info is handled like having
                            // no update: "hasNewVersion" is set to false and the latest-version
                            // message is sent.
                            try {
                              UpgradeVersionEntity.AndroidSdkBean sdkBean =
                                      upgradeVersionEntity.getAndroid_sdk();
                              if (sdkBean != null) {
                                UpdateEntity entity = new UpdateEntity();
                                entity.setId(sdkBean.getId());
                                entity.setAppId(sdkBean.getId());
                                entity.setAppVersion(sdkBean.getVersion());
                                entity.setAppName(sdkBean.getFile_name());
                                entity.setDescribe(sdkBean.getContent());
                                entity.setUpgrade_mode(sdkBean.getUpgrade_mode());
                                // An upgrade_mode of exactly 3 sets the force flag. Every other
                                // value leaves it false.
                                entity.setForce(sdkBean.getUpgrade_mode() == 3);
                                // URL choice: a non-empty apk_url fills both url and apk_url.
                                // Otherwise a file_uri starting with "http" fills both. Otherwise
                                // CommonUtil.buildUrl(file_uri) fills url only, leaving apk_url
                                // unset.
                                String apkUrl = sdkBean.getApk_url();
                                if (!TextUtils.isEmpty(apkUrl)) {
                                  entity.setUrl(apkUrl);
                                  entity.setApk_url(apkUrl);
                                } else {
                                  String file_uri = sdkBean.getFile_uri();
                                  if (file_uri.startsWith("http")) {
                                    entity.setApk_url(file_uri);
                                    entity.setUrl(file_uri);
                                  } else {
                                    String url =
                                            CommonUtil.getInstance().buildUrl(sdkBean.getFile_uri());
                                    entity.setUrl(url);
                                  }
                                }
                                AppSession.getInstance().setUpdateInfo(entity);
                                // hasNewVersionBySegments reads the update info just stored in the session,
                                // so this has to come after setUpdateInfo.
                                boolean hasNexVersion = hasNewVersionBySegments();
                                PreferencesUtils.putBoolean("hasNewVersion", hasNexVersion);
                              } else {
                                PreferencesUtils.putBoolean("hasNewVersion", false);
                                Logger.info("latest version");
                                mRootView.onMessage(
                                        MyApplication.getInstance()
                                                .getResources()
                                                .getString(R.string.mine_Already_the_latest_version));
                              }
                            } catch (Exception e) {
                              PreferencesUtils.putBoolean("hasNewVersion", false);
                              Logger.info("latest version");
                              mRootView.onMessage(
                                      MyApplication.getInstance()
                                              .getResources()
                                              .getString(R.string.mine_Already_the_latest_version));
                              e.printStackTrace();
                            }
                            // Links are stored in a separate try. A failure here skips
                            // onVersionLoaded but leaves the "hasNewVersion" value already stored
                            // above.
                            try {
                              UpgradeVersionEntity.BasicBean basicBean =
                                      upgradeVersionEntity.getBasic();
                              String website_uri = basicBean.getWebsite_uri();
                              String facebook_uri = basicBean.getFacebook_uri();
                              String twitter_uri = basicBean.getTwitter_uri();
                              String instagram_uri = basicBean.getInstagram_uri();
                              String youtube_uri = basicBean.getYoutube_uri();
                              String ccm_shop_uri = basicBean.getCcm_shop_uri();
                              String aliexpress_uri = basicBean.getAliexpress_uri();
                              // The value from buildWebsiteUri replaces the server's website_uri.
                              // If that call throws, the server value is kept.
                              try {
                                website_uri =
                                        CommonUtil.getInstance().buildWebsiteUri("", upgradeVersionEntity);
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                              PreferencesUtils.putString("website_uri", website_uri);
                              PreferencesUtils.putString("facebook_uri", facebook_uri);
                              PreferencesUtils.putString("twitter_uri", twitter_uri);
                              PreferencesUtils.putString("instagram_uri", instagram_uri);
                              PreferencesUtils.putString("youtube_uri", youtube_uri);
                              PreferencesUtils.putString("aliexpress_uri", aliexpress_uri);
                              PreferencesUtils.putString("ccmShopUri", ccm_shop_uri);
                              // The Shopee section has its own try, so missing data there doesn't
                              // stop onVersionLoaded below.
                              try {
                                UpgradeVersionEntity.ShopeeApkBean shopeeApkBean =
                                        upgradeVersionEntity.getShopee_apk();
                                String android_params = shopeeApkBean.getAndroid_params();
                                String android_apk = shopeeApkBean.getAndroid_apk();
                                PreferencesUtils.putString("android_params", android_params);
                                PreferencesUtils.putString("android_apk", android_apk);
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                              mRootView.onVersionLoaded(upgradeVersionEntity);
                            } catch (Exception e) {
                              e.printStackTrace();
                            }
                          } else {
                            PreferencesUtils.putBoolean("hasNewVersion", false);
                            Logger.info("latest version");
                            mRootView.onMessage(
                                    MyApplication.getInstance()
                                            .getResources()
                                            .getString(R.string.mine_Already_the_latest_version));
                          }
                        } catch (Exception e) {
                          e.printStackTrace();
                        } finally {
                          // The loader is hidden whichever branch ran or threw.
                          mRootView.hideLoading();
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // A decryption failure on either zipped request triggers aecDecode after
                        // the loader is hidden.
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 验证升级 */
  public boolean hasNewVersion() {
    // Compares versions as whole numbers after removing dots and spaces. For example, remote
    // "2.1.3" gives 213 against installed "2.1.2" giving 212, so it returns true. Both helpers
    // return 0 when their text can't be parsed.
    long newVersion = getNewVersion();
    long curVersion = getCurVersion();
    return newVersion > curVersion;
  }

  /**
   * Compares numerically segment by segment, left to right, for as many segments as the installed
   * version has. The first differing segment decides: remote "2.1.10" against installed "2.1.9"
   * gives 10 > 9, so true. All segments equal gives false. Fewer remote segments cause an index
   * error, and a null segment causes an unboxing error; both are caught and give false.
   */
  public boolean hasNewVersionBySegments() {
    Long[] newVersions = getNewVersionLong();
    Long[] curVersions = getCurVersionLong();
    try {
      for (int i = 0; i < curVersions.length; i++) {
        if (newVersions[i] > curVersions[i]) {
          return true;
        }
        // 高位已较小，后面的位不再比较
        if (newVersions[i] < curVersions[i]) {
          return false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Splits the installed version on literal dots, e.g. "3.0.12" gives [3, 0, 12]. A segment that
   * isn't a number stays null in the array.
   */
  public Long[] getCurVersionLong() {
    Long[] result;
    String currentVersion = getVersionName(MyApplication.getInstance().getApplicationContext());
    // split takes a regex, so the dot must be escaped. An unescaped "." would match every
    // character and leave no segments.
    String[] curVersions = currentVersion.split("\\.");
    result = new Long[curVersions.length];
    for (int i = 0; i < curVersions.length; i++) {
      String currentVer = curVersions[i];
      try {
        result[i] = Long.parseLong(currentVer);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Installed version as one number after dots and spaces are removed, e.g. "3.0.12" gives 3012.
   * Any failure returns 0.
   */
  private long getCurVersion() {
    long result = 0;
    try {
      String currentVersion = getVersionName(MyApplication.getInstance().getApplicationContext());
      currentVersion = currentVersion.replace(".", "").replace(" ", "");
      result = Long.parseLong(currentVersion);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Splits the remote version the same way. With no update info it returns an empty array, and
   * then hasNewVersionBySegments is false.
   */
  private Long[] getNewVersionLong() {
    Long[] result;
    UpdateEntity updateEntity = AppSession.getInstance().getUpdateInfo();
    if (updateEntity != null) {
      String remoteVersion = updateEntity.getAppVersion();
      String[] remoteVersions = remoteVersion.split("\\.");
      result = new Long[remoteVersions.length];
      for (int i = 0; i < remoteVersions.length; i++) {
        String remoteVer = remoteVersions[i];
        try {
          // As in getCurVersionLong, a remote segment that fails to parse is left null in the
          // array.
          result[i] = Long.parseLong(remoteVer);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      // An empty array rather than null, so that index access fails inside hasNewVersionBySegments's catch.
      result = new Long[]{};
    }
    return result;
  }

  /**
   * Remote version as one number after dots and spaces are removed, read from the update info that
   * checkVersion stored. It is 0 when no update info exists or the text doesn't parse.
   */
  private long getNewVersion() {
    long result = 0;
    UpdateEntity updateEntity = AppSession.getInstance().getUpdateInfo();
    if (updateEntity != null) {
      String remoteVersion = updateEntity.getAppVersion();
      remoteVersion = remoteVersion.replace(".", "").replace(" ", "");
      try {
        result = Long.parseLong(remoteVersion);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Fetches fresh key data after a decryption failure. When the reply carries a non-empty key, the
   * whole entity is serialized to JSON, DES-encrypted with DesUtils and stored under "aesDecode".
   * Otherwise nothing is stored.
   */
  public void aecDecode() {
    mModel
            .requestProfile()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<AesDecodeEntity>(mErrorHandler) {

                      @Override
                      public void onNext(AesDecodeEntity data) {
                        if (data != null && !TextUtils.isEmpty(data.getKey())) {
                          String aesDecodeJson = new Gson().toJson(data);
                          aesDecodeJson = DesUtils.encrypt(aesDecodeJson);
                          PreferencesUtils.putString("aesDecode", aesDecodeJson);
                        } else {
                          Logger.info("aesDecode failed");
                        }
                        // onNoData is called whether or not a key was stored, and also on error,
                        // so the view gets a callback on every path.
                        mRootView.onNoData();
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onNoData();
                      }
                    });
  }

  /** 协议 */
  public void agree(int type) {
    // Loads the agreement text. type is not sent; it is echoed to onAgreeLoaded so a view with
    // several requests can tell which one replied.
    String version = getVersionName();
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    CommonEasyEntity entity = new CommonEasyEntity();
    entity.setLang_type(languageId);
    mModel
            .requestWithToken(version, entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<AgreeEntity>(mErrorHandler) {

                      @Override
                      public void onNext(AgreeEntity data) {
                        if (data != null) {
                          mRootView.onAgreeLoaded(type, data);
                        } else {
                          Logger.info("agree failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 注册协议和隐私政策 */
  public void agreement(int type) {
    // type 0 requests "regular" and any other value, e.g. 1 or -1, requests "agree". type is
    // echoed back to onAgreementLoaded.
    String version = getVersionName();
    String agreement = "regular";
    if (type != 0) {
      agreement = "agree";
    }
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    CommonEasyEntity entity = new CommonEasyEntity();
    entity.setLang_type(languageId);
    entity.setType(agreement);
    mModel
            .requestWithKey(version, entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<AgreementEntity>(mErrorHandler) {

                      @Override
                      public void onNext(AgreementEntity data) {
                        if (data != null) {
                          mRootView.onAgreementLoaded(type, data);
                        } else {
                          Logger.info("agreement failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 文档 */
  public void doc(int category, String module) {
    // Loads a document for the given category and module in the current language. Only non-null
    // data reaches onDocLoaded.
    CommonEasyEntity entity = new CommonEasyEntity();
    entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
    entity.setCategory(category);
    entity.setModule(module);
    mModel
            .requestSimple(entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<DocEntity>(mErrorHandler) {

                      @Override
                      public void onNext(DocEntity data) {
                        if (data != null) {
                          mRootView.onDocLoaded(data);
                        } else {
                          Logger.info("doc failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 获取OCR可用次数 */
  public void ocr() {
    // Loads the remaining OCR count and the login-free value and passes both to onSizeChanged. A
    // null reply is only logged.
    mModel
            .requestVersion()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {

                      @Override
                      public void onNext(EasyEntity data) {
                        if (data != null) {
                          mRootView.onSizeChanged(data.getCount(), data.getOcr_login_free());
                        } else {
                          Logger.info("ocr failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** OCR消耗/转换记录 */
  public void ocrRecord(int type, int modules, int from, String result) {
    // Records an OCR use. The server's list is only logged. Success posts a sticky MessageEvent
    // carrying from and result, which also reaches EventBus subscribers that register after the
    // post. Errors post nothing.
    OCRRequestEntity entity = new OCRRequestEntity();
    entity.setType(type);
    entity.setModules(modules);
    mModel
            .requestOcr(entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {

                      @Override
                      public void onNext(List<EasyEntity> data) {
                        Logger.info("ocrRecord：data = " + data);
                        EventBus.getDefault()
                                .postSticky(new MessageEvent(10139, from, result));
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 获取支持的语言列表 */
  public void getLanguageList(int count) {
    // Loads the supported language list and caches it under "ocrLanguageCache", which
    // getLanguageName reads. count is echoed to onPagedList, which receives null on a null reply
    // or an error.
    mModel
            .requestConfig()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<List<LanguageEntity>>(mErrorHandler) {

                      @Override
                      public void onNext(List<LanguageEntity> data) {
                        if (data != null) {
                          LanguageInfo languageInfo = new LanguageInfo();
                          languageInfo.setData(data);
                          PreferencesUtils.putObject("ocrLanguageCache", languageInfo);
                          mRootView.onPagedList(data, count);
                        } else {
                          mRootView.onPagedList(null, count);
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onPagedList(null, count);
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 电子笔广告 */
  public void getElectronAdv() {
    // Loads e-pen ads. Only the first ad is cached, as JSON under "KEY_NAME_EPEN_ADV". An empty
    // list stores nothing but is still forwarded. On error the view receives null.
    EpenElectronAdvBean bean = new EpenElectronAdvBean();
    bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
    mModel
            .requestEpenAd(bean)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<List<EpenElectronAdvEntity>>(mErrorHandler) {

                      @Override
                      public void onNext(List<EpenElectronAdvEntity> data) {
                        if (data != null && data.size() > 0) {
                          PreferencesUtils.putString("KEY_NAME_EPEN_ADV", new Gson().toJson(data.get(0)));
                        }
                        mRootView.onListReceived(data);
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onListReceived(null);
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 电子笔基础信息，失败时使用缓存 */
  public void getElectronBasic() {
    // Loads e-pen basic info and caches it under "electronBasic". On error the cached value, which
    // may be null if nothing was ever stored, is sent instead, so onElectronLoaded is called on
    // both paths.
    mModel
            .requestBanner()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<ElectronBasicEntity>(mErrorHandler) {

                      @Override
                      public void onNext(ElectronBasicEntity data) {
                        PreferencesUtils.putObject("electronBasic", data);
                        mRootView.onElectronLoaded(data);
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        ElectronBasicEntity cached =
                                PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class);
                        mRootView.onElectronLoaded(cached);
                      }
                    });
  }

  /**
   * Builds the body for the direct OkGo posts: the JSON is AES-encrypted, wrapped as the "data"
   * field of a RequestBodyEntity, serialized again and sent as UTF-8 JSON.
   */
  private RequestBody createdBody(String body) {
    Logger.debug("data toJson" + body);
    // Line breaks in the encrypted text are removed so the "data" value is a single line.
    StringBuilder aesEncode = new StringBuilder(AesUtil.encrypt(body).replaceAll("\\n", ""));
    RequestBodyEntity bodyEntity = new RequestBodyEntity();
    bodyEntity.setData(aesEncode.toString());
    String toJson = new GsonBuilder().disableHtmlEscaping().create().toJson(bodyEntity);
    Logger.debug("data toJson to AESDecode= " + toJson);
    MediaType parse = MediaType.parse("application/json; charset=utf-8");
    return RequestBody.create(parse, toJson);
  }

  @Override
  public void onDestroy() {
    // References to the error handler, app manager, image loader and application are dropped
    // before super.onDestroy runs.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
    // clear() disposes every compression pipeline added to mDisposable but leaves the container
    // usable.
    mDisposable.clear();
    super.onDestroy();
  }

  /** 检测权限 */
  public void checkPermission(final int whoCheck, String... permissions) {

    // Requests the given permissions. When all are granted, whoCheck is echoed through
    // onCodeResult so the view knows which check passed. A denial sends no view callback and shows
    // a popup pointing to the app settings instead.
    SoulPermission.getInstance()
            .checkAndRequestPermissions(
                    Permissions.build(permissions),
                    new CheckRequestPermissionsListener() {

                      @Override
                      public void onAllPermissionOk(Permission[] allPermissions) {
                        // 全部权限通过
                        mRootView.onCodeResult(whoCheck);
                      }

                      @Override
                      public void onPermissionDenied(Permission[] refusedPermissions) {
                        // 有权限被拒绝，提示去设置页开启
                        Activity topActivity = mAppManager.getTopActivity();
                        // The popup is hosted by the top activity: a BaseBindingActivity is used
                        // directly, and any other activity is treated as a BaseActivity.
                        if (topActivity instanceof BaseBindingActivity) {
                          ((BaseBindingActivity) topActivity)
                                  .showPermissionPopup(
                                          2,
                                          new ItemClickListener() {

                                            @Override
                                            public void onCustomItemClick(boolean isConfirm) {
                                              // Only a confirm opens the app settings page. The
                                              // return from that page is only logged, and
                                              // permissions are not checked again here.
                                              if (isConfirm) {
                                                SoulPermission.getInstance()
                                                        .goApplicationSettings(
                                                                new GoAppDetailCallBack() {

                                                                  @Override
                                                                  public void onBackFromAppDetail(Intent data) {
                                                                    Logger.info("data = " + data);
                                                                  }
                                                                });
                                              }
                                            }
                                          });
                        } else {
                          ((BaseActivity) topActivity)
                                  .showPermissionPopup(
                                          2,
                                          new ItemClickListener() {

                                            @Override
                                            public void onCustomItemClick(boolean isConfirm) {
                                              if (isConfirm) {
                                                SoulPermission.getInstance()
                                                        .goApplicationSettings(
                                                                new GoAppDetailCallBack() {

                                                                  @Override
                                                                  public void onBackFromAppDetail(Intent data) {
                                                                    Logger.info("data = " + data);
                                                                  }
                                                                });
                                              }
                                            }
                                          });
                        }
                      }
                    });
  }

  /** 自定义授权弹窗 */
  public void onUnLoggedClick(Activity activity) {
    onUnLoggedClick(activity, null);
  }

  /** 自定义授权弹窗 */
  public void onUnLoggedClick(Activity activity, Activity context) {
    // context is where the popup is attached and defaults to activity. activity is always the one
    // that receives the login callbacks and results.
    if (context == null) {
      context = activity;
    }
    // Each list position selects a login platform. The chosen position is first recorded on a
    // BaseBindingActivity through setSharePlatform.
    CustomAuthorizationPopup listPopup =
            new CustomAuthorizationPopup(
                    context,
                    new OnSelectListener() {

                      @Override
                      public void onSelect(int position, String text) {
                        if (activity instanceof BaseBindingActivity) {
                          ((BaseBindingActivity) activity).setSharePlatform(position);
                        }
                        // Positions 1–4 and 6 use ShareSDK platforms with the activity as the
                        // PlatformActionListener, so authorize() reports back to that activity.
                        // When ShareSDK returns null for a platform, a web page at a fixed
                        // document path opens instead.
                        Platform platform = null;
                        switch (position) {
                          case 1:
                            // 微信登陆
                            platform = ShareSDK.getPlatform(Wechat.NAME);
                            if (platform != null) {
                              platform.setPlatformActionListener(
                                      activity instanceof BaseBindingActivity
                                              ? (BaseBindingActivity) activity
                                              : (BaseActivity) activity);
                              platform.authorize();
                            } else {
                              String google_address = "api/doc/google";
                              CommonWebActivity.startActivity2(activity, google_address, "", "");
                            }
                            break;
                          case 2:
                            // QQ登陆
                            platform = ShareSDK.getPlatform(QQ.NAME);
                            if (platform != null) {
                              platform.setPlatformActionListener(
                                      activity instanceof BaseBindingActivity
                                              ? (BaseBindingActivity) activity
                                              : (BaseActivity) activity);
                              platform.authorize();
                            } else {
                              String google_address = "api/doc/google";
                              CommonWebActivity.startActivity2(activity, google_address, "", "");
                            }
                            break;
                          case 3:
                            // Facebook登陆
                            platform = ShareSDK.getPlatform(Facebook.NAME);
                            if (platform != null) {
                              platform.setPlatformActionListener(
                                      activity instanceof BaseBindingActivity
                                              ? (BaseBindingActivity) activity
                                              : (BaseActivity) activity);
                              platform.authorize();
                            } else {
                              String google_address = "api/doc/google";
                              CommonWebActivity.startActivity2(activity, google_address, "", "");
                            }
                            break;
                          case 4:
                            // Twitter登陆
                            platform = ShareSDK.getPlatform(Twitter.NAME);
                            if (platform != null) {
                              platform.setPlatformActionListener(
                                      activity instanceof BaseBindingActivity
                                              ? (BaseBindingActivity) activity
                                              : (BaseActivity) activity);
                              platform.authorize();
                            } else {
                              String google_address = "api/doc/google";
                              CommonWebActivity.startActivity2(activity, google_address, "", "");
                            }
                            break;
                          case 5:
                            // Line登陆
                            try {
                              String auth = "YOUR_LINE_CHANNEL_ID";
                              Intent loginIntent;
                              // If the LINE app is installed, login goes app-to-app. Otherwise it
                              // runs on the web. Both request only the PROFILE scope with a normal
                              // bot prompt.
                              if (CommonUtil.getInstance()
                                      .isAppInstalled(activity, "jp.naver.line.android")) {
                                Logger.verbose("Login-App-to-App");
                                loginIntent =
                                        LineLoginApi.getLoginIntent(
                                                activity,
                                                auth,
                                                new LineAuthenticationParams.Builder()
                                                        .scopes(Arrays.asList(Scope.PROFILE))
                                                        .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                                                        .build());
                              } else {
                                Logger.verbose("Login-web");
                                loginIntent =
                                        LineLoginApi.getLoginIntentWithoutLineAppAuth(
                                                activity,
                                                auth,
                                                new LineAuthenticationParams.Builder()
                                                        .scopes(Arrays.asList(Scope.PROFILE))
                                                        .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                                                        .build());
                              }
                              // Started with request code 1008, so the activity's onActivityResult
                              // must handle that code to finish LINE login. Any exception while
                              // building or starting the intent is only logged.
                              activity.startActivityForResult(loginIntent, 1008);
                            } catch (Exception e) {
                              Logger.info(e.toString());
                            }
                            break;
                          case 6:
                            // Google登陆
                            platform = ShareSDK.getPlatform(GooglePlus.NAME);
                            if (platform != null) {
                              platform.setPlatformActionListener(
                                      activity instanceof BaseBindingActivity
                                              ? (BaseBindingActivity) activity
                                              : (BaseActivity) activity);
                              platform.authorize();
                            } else {
                              String google_address = "api/doc/google";
                              CommonWebActivity.startActivity2(activity, google_address, "", "");
                            }
                            break;
                          default:
                            break;
                        }
                      }
                    });
    // The popup is built on context, which may differ from the activity that handles the login.
    new XPopup.Builder(context).asCustom(listPopup).show();
  }

  private void signInClient(Context context) {
    if (mGoogleSignInClient == null) {
      mGoogleSignInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com").build());
    }
  }

  private Intent getGoogleIntent(Context context) {
    if (mGoogleSignInClient == null) {
      signInClient(context);
    }
    return mGoogleSignInClient.getSignInIntent();
  }

  public void downloadTask(String path, File localFile) {
    // Progress state from any earlier download is dropped, so the baseline in onProgress starts
    // with this download's first event.
    mLastDownloadingInfo = null;
    String url = path;
    ProgressManager manager = ProgressManager.getInstance();
    // 注册下载进度监听
    manager.addResponseListener(url, getDownloadListener());
    // 使用Okhttp直接下载到指定路径
    downloadStart(url, localFile);
  }

  /**
   * Downloads url into file on a new raw thread with a blocking OkHttp call. Failures are reported
   * through ProgressManager.notifyOnErorr, which reaches the listener registered in downloadTask.
   */
  private void downloadStart(String url, File file) {
    new Thread(
            () -> {
              FileOutputStream fos = null;
              InputStream is = null;
              BufferedInputStream bis = null;
              try {
                Request request = new Request.Builder().url(url).build();
                okhttp3.Response response = mOkHttpClient.newCall(request).execute();
                // A non-success HTTP code closes the response and throws, so the same IOException
                // path reports it to the progress listener.
                if (!response.isSuccessful()) {
                  response.close();
                  throw new IOException("Unexpected code " + response.code());
                }
                is = response.body().byteStream();

                Logger.info("file = " + file);

                // 创建目录
                File folder = file.getParentFile();
                // Parent directories are created first, so FileOutputStream can open a file in a
                // folder that doesn't exist yet.
                if (!folder.exists()) folder.mkdirs();
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                // Copies in 1024-byte chunks and writes only len bytes each time, so the last
                // partial chunk is written exactly. A 2500-byte file is written as 1024, 1024 and
                // 452.
                byte[] tmp = new byte[BUFFER_SIZE];
                int len = -1;
                while ((len = bis.read(tmp)) != -1) {
                  fos.write(tmp, 0, len);
                }
              } catch (IOException e) {
                e.printStackTrace();
                // The failure goes to ProgressManager for this URL, whose listener hides the
                // loader and shows a toast.
                ProgressManager.getInstance().notifyOnErorr(url, e);
              } finally {
                // Streams are closed whether the copy succeeded or failed. An error while closing
                // is only printed.
                try {
                  if (fos != null) {
                    fos.flush();
                    fos.close();
                  }
                  if (bis != null) {
                    bis.close();
                  }
                  if (is != null) {
                    is.close();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            })
            .start();
  }

  @androidx.annotation.NonNull
  private ProgressListener getDownloadListener() {
    // Listener registered by downloadTask for one URL. It only logs progress, and on failure it
    // updates the view.
    return new ProgressListener() {

      @Override
      public void onProgress(ProgressInfo info) {
        // The first event becomes the baseline. Events with a lower getCurrentbytes() than the latest one are
        // dropped, and only higher values replace it, so the logged progress never goes backwards.
        if (mLastDownloadingInfo == null) {
          mLastDownloadingInfo = info;
        }
        if (info.getCurrentbytes() < mLastDownloadingInfo.getCurrentbytes()) {
          return;
        }
        if (info.getCurrentbytes() > mLastDownloadingInfo.getCurrentbytes()) {
          mLastDownloadingInfo = info;
        }
        Logger.verbose("-- Download -- " + mLastDownloadingInfo.getPercent() + " %  " + mLastDownloadingInfo.getSpeed() + " byte/s  " + mLastDownloadingInfo.toString());
        if (mLastDownloadingInfo.isFinish()) {
          Logger.verbose("-- Download -- finish");
        }
      }

      // Error events come from the download thread, so hiding the loader and showing the toast are
      // posted to the UI thread through ThreadUtils.
      @Override
      public void onError(long id, Exception e) {
        // 下载失败
        ThreadUtils.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    mRootView.hideLoading();
                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                  }
                });
      }
    };
  }

  /**
   * The most advanced progress event seen for the current download. downloadTask resets it, and
   * onProgress reads it and replaces it.
   */
  private ProgressInfo mLastDownloadingInfo;

  /**
   * Maps the app's language id to the index passed to PictureSelector.setLanguage. For example, id
   * 5 gives 3 and id 18 gives 10. Unlisted ids such as 3 or 6 give 2. The starting value 1 is
   * always overwritten by the switch.
   */
  public int getLanguagePosition() {
    int language = 1;
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    switch (languageId) {
      case 1:
        language = 0;
        break;
      case 2:
        language = 1;
        break;
      case 4:
        language = 6;
        break;
      case 5:
        language = 3;
        break;
      case 7:
        language = 4;
        break;
      case 8:
        language = 5;
        break;
      case 9:
        language = 11;
        break;
      case 10:
        language = 8;
        break;
      case 11:
        language = 9;
        break;
      case 12:
        language = 7;
        break;
      case 18:
        language = 10;
        break;
      default:
        language = 2;
        break;
    }
    return language;
  }

  /**
   * Returns the language code string for an id. Ids 1 and 2 share "CHN_ENG", and every id not
   * listed, including 12 and 18, gives "ENG".
   */
  public String getLanguage(int languageId) {
    if (languageId == 1 || languageId == 2) {
      return "CHN_ENG";
    } else if (languageId == 4) {
      return "JAP";
    } else if (languageId == 5) {
      return "KOR";
    } else if (languageId == 7) {
      return "GER";
    } else if (languageId == 8) {
      return "FRE";
    } else if (languageId == 9) {
      return "RUS";
    } else if (languageId == 10) {
      return "SPA";
    } else if (languageId == 11) {
      return "POR";
    }
    return "ENG";
  }

  /**
   * Prefers the remark of the first cached entry with a matching id, using the list that
   * getLanguageList stored. With no cache or no match it falls back to getLanguage's code.
   */
  public String getLanguageName(int id) {
    LanguageInfo data = PreferencesUtils.getObject("ocrLanguageCache", LanguageInfo.class);
    if (data != null){
      List<LanguageEntity> languageEntities = data.getData();
      for (LanguageEntity languageEntity:
          languageEntities) {
        if (languageEntity.getId() == id){
          return languageEntity.getRemark();
        }
      }
    }
    return getLanguage(id);
  }

  /** 切换图片 */
  public void getSwitchImage(int deviceType) {
    // Device type 2 sends "A40", 1 sends "L1", and any other type sends an empty device string.
    // Only a non-null list reaches onItemsLoaded.
    SwitchImageBean entity = new SwitchImageBean();
    String device = "";
    if (deviceType == 2) {
      device = "A40";
    } else if (deviceType == 1) {
      device = "L1";
    }
    entity.setDevice(device);
    mModel
            .switchImage(entity)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<List<SwitchImageEntity>>(mErrorHandler) {

                      @Override
                      public void onNext(List<SwitchImageEntity> data) {
                        if (data != null) {
                          mRootView.onItemsLoaded(data);
                        } else {
                          Logger.info("get SwitchImage failed");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 获取用户绑定的水杯设备 */
  public void getCupUserDevices(CupBindCallback onCupCallbackListener) {
    // Loads the user's cup devices and always reports to the callback, which must not be null. It
    // passes the list with an empty message, null with a fixed message when the list is null, or
    // null with the exception message on error.
    mModel
            .requestUserInfo()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                    new ErrorHandleSubscriber<List<CupUserDevicesEntity>>(mErrorHandler) {

                      @Override
                      public void onNext(List<CupUserDevicesEntity> wDeviceList) {
                        Logger.verbose(
                                "getCupUserDevices-onNext: wlist="
                                        + (wDeviceList != null ? "size=" + wDeviceList.size() : "null"));
                        if (wDeviceList != null) {
                          onCupCallbackListener.onCupUserDevicesCallback(
                                  wDeviceList, "");
                        } else {
                          onCupCallbackListener.onCupUserDevicesCallback(
                                  null, "设备列表为空");
                        }
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        Logger.info("getChildrenCupDevice-onError: " + t.getMessage());
                        onCupCallbackListener.onCupUserDevicesCallback(
                                null, t.getMessage());
                        if (t instanceof ApiAesDecodeException) {
                          aecDecode();
                        }
                      }
                    });
  }

  /** 打印行为基础信息 */
  public void printBehaveBase(
          Context context, String deviceSn, int priId, ItemClickListener callback) {
    // Asks the server for print-behaviour counts for a serial and a print id. The answer goes to
    // callback as an int and a string instead of to the view.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    Map<String, Object> params = new HashMap<>();
    params.put("lang_type", languageId);
    params.put("sn", deviceSn);
    // type_id follows the same rule as printBehaveAdd: 1 unless the device type is 2, then 2, or 3
    // when "a4DeviceType" differs from 2.
    int typeId = 2;
    int deviceType = CommonUtil.getInstance().getDeviceType();
    int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
    if (deviceType == 2) {
      if (a4DeviceType != 2) {
        typeId = 3;
      }
    } else {
      typeId = 1;
    }
    params.put("type_id", typeId);
    params.put("pri_id", priId);
    RequestBody body =
            createdBody(new Gson().toJson(params));
    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android");
    headers.put("version", CommonUtil.getInstance().getAppVersionName());
    headers.put("apiversion", "5.0.0");
    String devicesId = CommonUtil.getInstance().getDeviceId(context);
    headers.put("devices", devicesId);
    headers.put("Authorization", AppSession.getInstance().getToken());
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/print_behave/base")
                    .headers(headers)
                    .upRequestBody(body)
                    .tag(this);
    r.execute(
            new StringCallback() {

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();
                Logger.info("print_behave_base-onSuccess：response = " + data);
                // Only status 1 with non-empty data is decrypted. The decrypted JSON's "hand" is
                // passed as the int and its "file" as text, so {"hand":2,"file":5} gives (2, "5").
                // Every other outcome gives (0, "0"): empty body, other status, empty decryption,
                // missing keys (getInt throws JSONException) or a network error.
                if (!TextUtils.isEmpty(data)) {
                  try {
                    JSONObject jsonObject = new JSONObject(data);
                    String content = jsonObject.getString("data");
                    int status = jsonObject.getInt("status");
                    if (status == 1 && !TextUtils.isEmpty(content)) {
                      String decode = AesUtil.decrypt(content);
                      Logger.info("sendError2Service-onSuccess：data = " + decode);
                      if (!TextUtils.isEmpty(decode)) {
                        JSONObject jsonObject2 = new JSONObject(decode);
                        int file = jsonObject2.getInt("hand");
                        int num = jsonObject2.getInt("file");
                        if (callback != null) {
                          callback.onCustomItemClick(file, String.valueOf(num));
                        }
                      } else {
                        if (callback != null) {
                          callback.onCustomItemClick(0, "0");
                        }
                      }
                    } else {
                      if (callback != null) {
                        callback.onCustomItemClick(0, "0");
                      }
                    }
                  } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                      callback.onCustomItemClick(0, "0");
                    }
                  }
                } else {
                  if (callback != null) {
                    callback.onCustomItemClick(0, "0");
                  }
                }
              }

              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                String data = (String) response.body();
                Logger.info("print_behave_base-onError：response = " + data);
                if (callback != null) {
                  callback.onCustomItemClick(0, "0");
                }
              }
            });
  }

  // 记录错误日志到后台
  private void didErrorImgUpload(Context context, Map<String, Object> params) {
    RequestBody body =
            createdBody(new Gson().toJson(params));
    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android");
    headers.put("version", CommonUtil.getInstance().getAppVersionName());
    headers.put("apiversion", "5.0.0");
    String devicesId = CommonUtil.getInstance().getDeviceId(context);
    headers.put("devices", devicesId);
    headers.put("Authorization", AppSession.getInstance().getToken());
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/feedback/exception")
                    .headers(headers)
                    .upRequestBody(body)
                    .tag(this);
    r.execute(
            new StringCallback() {

              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                String data = (String) response.body();
                Logger.info("feedbackException-onError：response = " + data);
              }

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();
                Logger.info("feedbackException-onSuccess：response = " + data);
              }
            });
  }

  /** 获取节日皮肤 */
  public void festivalSkin() {
    // Loads the festival skin for the current language as a form post. The result is only cached
    // and never forwarded. The view is touched only on error, to hide the loader.
    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android");
    headers.put("version", CommonUtil.getInstance().getAppVersionName());
    headers.put("apiversion", "5.0.0");
    String devicesId = CommonUtil.getInstance().getDeviceId(mApplication);
    headers.put("devices", devicesId);
    headers.put("Authorization", AppSession.getInstance().getToken());
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/setting/festival_skin")
                    .headers(headers)
                    .params("lang_type", languageId)
                    .tag(this);
    r.execute(
            new StringCallback() {
              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                String data = (String) response.body();
                Logger.info("festivalSkin-onError：response = " + data);
                mRootView.hideLoading();
              }

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                String data = (String) response.body();
                Logger.info("festivalSkin-onSuccess：response = " + data);
                // Cache rules: status 1 with a non-empty decryption stores the skin, and status 1
                // with an empty one removes it. Any other status leaves the cache as is. An empty
                // body removes it, and malformed JSON leaves it unchanged.
                if (!TextUtils.isEmpty(data)) {
                  try {
                    JSONObject jsonObject = new JSONObject(data);
                    String content = jsonObject.getString("data");
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                      String decode = AesUtil.decrypt(content);
                      if (!TextUtils.isEmpty(decode)) {
                        FestivalSkinEntity festivalSkinEntity =
                                JsonUtils.parseObject(decode, FestivalSkinEntity.class);
                        PreferencesUtils.putObject("KEY_NAME_FESTIVAL_SKIN", festivalSkinEntity);
                      } else {
                        PreferencesUtils.remove("KEY_NAME_FESTIVAL_SKIN");
                      }
                    }
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                } else {
                  PreferencesUtils.remove("KEY_NAME_FESTIVAL_SKIN");
                }
              }
            });
  }

  /** OSS文件上传，带进度回调 */
  public void uploadOSSFile(String type, String filePath, @androidx.annotation.NonNull OnUploadCallback listener) {
    // Asynchronous form of the upload that reports progress and the parsed result to listener.
    // Unlike the blocking overload, the "file" part is always added here, even if the path doesn't
    // exist.
    HttpParams httpParams = new HttpParams();
    if (!TextUtils.isEmpty(type)) {
      httpParams.put("type", type);
    }
    File file = new File(filePath);
    httpParams.put("file", file);
    PostRequest<String> r =
            OkGo.<String>post("https://api.printer.example/api/file/oss")
                    .tag(this)
                    .headers("platform", "android")
                    .headers("apiversion", "5.0.0")
                    .headers("Authorization", AppSession.getInstance().getToken())
                    .params(httpParams);
    r.execute(
            new StringCallback() {

              @Override
              public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Progress is forwarded as total bytes first and current bytes second.
                listener.onUploadProgress(progress.totalSize, progress.currentSize);
              }

              @Override
              public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                listener.onUploadResult(false, null);
              }

              @Override
              public void onSuccess(com.lzy.okgo.model.Response response) {
                Logger.info("oss-onSuccess：response = " + (String) response.body());
                String body = (String) response.body();
                // listener gets exactly one result: (true, info) only when status is 1 and the
                // decrypted data parses to a non-null UploadFileInfo. Every other path falls
                // through to (false, null) at the end.
                if (!TextUtils.isEmpty(body)) {
                  try {
                    JSONObject jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                      if (!TextUtils.isEmpty(data)) {
                        String decryptedData = AesUtil.decrypt(data);
                        Logger.info("oss-onSuccess：data = " + decryptedData);
                        if (!TextUtils.isEmpty(decryptedData)) {
                          try {
                            UploadFileInfo fileInfo =
                                    JsonUtils.parseObject(decryptedData, UploadFileInfo.class);
                            if (fileInfo != null) {
                              listener.onUploadResult(true, fileInfo);
                              // The return keeps the final (false, null) call from also firing
                              // after a success.
                              return;
                            }
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        }
                      }
                    }
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
                listener.onUploadResult(false, null);
              }
            });
  }

  /** 打印完成弹窗 */
  public void printComplete(
          Activity activity, int printModel, String printImgPath, int printCount, int printIndex, ItemClickListener listener) {
    // Public form: always shows the non-label layout (isLabel false).
    printComplete(activity, printModel, false, printImgPath, printCount, printIndex, listener);
  }

  /** 打印完成弹窗 */
  private void printComplete(
          final Activity activity,
          final int printModel,
          boolean isLabel,
          String printImgPath,
          int printCount,
          int printIndex,
          ItemClickListener listener) {
    // The popup is shown only when isPrinterReady() is true and isSupportedDevice() is false.
    // Otherwise the listener gets true at once, the same value a dismiss sends, so the caller
    // continues on both paths.
    boolean isShown = false;
    if (DeviceManager.getInstance().isPrinterReady() && !DeviceManager.getInstance().isSupportedDevice()) {
      isShown = true;
    }
    if (isShown) {
      // The popup is built with this call's activity, printModel and isLabel. Clearing the field
      // on dismiss makes the next call build a new popup with its own values, after the listener
      // has been told true.
      if (mPrintCompletePopup == null) {
        CustomPrintCompletePopup printCompletePopup = new CustomPrintCompletePopup(activity, printModel, isLabel);
        mPrintCompletePopup = (CustomPrintCompletePopup) new XPopup.Builder(activity)
                        .setPopupCallback(
                                new SimpleCallback() {
                                  @Override
                                  public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    if (listener != null) {
                                      listener.onCustomItemClick(true);
                                    }
                                    mPrintCompletePopup = null;
                                  }
                                })
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(false)
                        .asCustom(printCompletePopup);
      }
      // The click handler is attached only while the popup isn't showing, and captures this call's
      // activity, printModel and image path.
      if (mPrintCompletePopup != null && !mPrintCompletePopup.isShow()) {
        mPrintCompletePopup.setOnCustomItemClickListener(
                new ItemClickListener() {

                  @Override
                  public void onCustomItemClick(int position) {
                    // Position 0 returns home: AppManager closes every activity except
                    // MainActivity. A failure is only printed.
                    if (position == 0) {
                      try {
                        // 返回首页
                        AppManager.getAppManager().killAll(MainActivity.class);
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    } else if (position == 1) {
                      // 继续打印
                      if (printModel == 18) {
                        // For printModel 18, the pages of the wrong-question flow are closed and
                        // MessageEvent 10057 is posted. For printModel 5, ImageRomanticActivity is
                        // closed and started again. The current activity finishes for every
                        // position-1 choice.
                        try {
                          // 关闭错题流程中的页面
                          AppManager.getAppManager().killActivity(WrongCameraActivity.class);
                          AppManager.getAppManager().killActivity(WrongEditActivity.class);
                          AppManager.getAppManager().killActivity(WrongSearchActivity.class);
                          AppManager.getAppManager().killActivity(WrongStickerActivity.class);
                          AppManager.getAppManager().killActivity(WrongPieceActivity.class);
                          AppManager.getAppManager().killActivity(WrongPiecePrintActivity.class);
                          AppManager.getAppManager().killActivity(WrongExtrapolationActivity.class);
                          AppManager.getAppManager().killActivity(WrongCropActivity.class);
                          EventBus.getDefault().post(new MessageEvent(10057));
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      } else if (printModel == 5) {
                        AppManager.getAppManager().killActivity(ImageRomanticActivity.class);
                        ImageRomanticActivity.start(activity);
                      }
                      activity.finish();
                    } else if (position == 2) {
                      // 问题反馈
                      uploadPrintInfo(printImgPath);
                      // The feedback upload started just above runs asynchronously, so the problem
                      // page opens at once without waiting for the URIs.
                      PrintCommonProblemActivity.launch(activity, printModel);
                    }
                  }
                });
      }
      if (mPrintCompletePopup != null && !mPrintCompletePopup.isShow()) {
        mPrintCompletePopup.show();
      }
    } else {
      Logger.info("当前设备未连接或者是标签机，所以不需要弹出打印完成弹窗");
      if (listener != null) {
        listener.onCustomItemClick(true);
      }
    }
  }

  /** 上传打印图片用于问题反馈 */
  public void uploadPrintInfo(final String path) {
    // Saves the cached print bitmap as a PNG and uploads it together with the image at path, both
    // as "feedback_img". The resulting URIs are stored as a JSON list under
    // "KEY_NAME_PRINTE_IMAGE_URI". Every failure is silent: errors are printed or dropped, and
    // nothing is reported.
    try {
      Bitmap bitmap = ImageEnhancer.copyCachedBitmap(false);
      File bookImg = FileUtil.createA4ImageFile("print_wrong_org");
      boolean complete = BitmapUtils.saveBitmap(bitmap, bookImg, Bitmap.CompressFormat.PNG);
      if (complete) {
        // fromCallable defers each blocking upload until the zip subscribes, so no network call
        // runs on the caller's thread.
        Observable<Response> observable1 =
                Observable.fromCallable(() -> uploadOSSFile("feedback_img", bookImg.getAbsolutePath()));
        Observable<Response> observable2 =
                Observable.fromCallable(() -> uploadOSSFile("feedback_img", path));
        // zip subscribes to observable1 and then observable2. Because subscribeOn follows zip,
        // both blocking uploads run one after the other on the same io thread, and the combiner
        // runs once both have returned.
        Observable.zip(
                        observable1,
                        observable2,
                        new BiFunction<Response, Response, ImagePathListBean>() {

                          @Override
                          public ImagePathListBean apply(Response response1, Response response2)
                                  throws Exception {
                            ImagePathListBean imagePathListBean = new ImagePathListBean();
                            // response1为打印原图的上传结果
                            if (response1.isSuccessful()) {
                              // Each response is parsed on its own, so a failed or malformed first
                              // upload still keeps the second URI. A missing "status" defaults to
                              // 0 and counts as a failure, and a missing "data" becomes "".
                              try {
                                String responseBody = response1.body().string();
                                Logger.info("responseBody = " + responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String data = jsonObject.has("data") ? jsonObject.getString("data") : "";
                                int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;
                                String message = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                                if (status == 1) {
                                  String decrypted = AesUtil.decrypt(data);
                                  Logger.info("data = " + decrypted);
                                  OssEntity ossEntity =
                                          new GsonBuilder()
                                                  .disableHtmlEscaping()
                                                  .create()
                                                  .fromJson(decrypted, OssEntity.class);
                                  if (ossEntity != null) {
                                    imagePathListBean.setImage1(ossEntity.getUri());
                                  }
                                } else {
                                  Logger.info("msg = " + message);
                                }
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                            // response2为传入图片的上传结果
                            if (response2.isSuccessful()) {
                              try {
                                String responseBody = response2.body().string();
                                Logger.info("responseBody = " + responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String data = jsonObject.has("data") ? jsonObject.getString("data") : "";
                                int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;
                                String message = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                                if (status == 1) {
                                  String decrypted = AesUtil.decrypt(data);
                                  Logger.info("data = " + decrypted);
                                  OssEntity ossEntity =
                                          new GsonBuilder()
                                                  .disableHtmlEscaping()
                                                  .create()
                                                  .fromJson(decrypted, OssEntity.class);
                                  if (ossEntity != null) {
                                    imagePathListBean.setImage2(ossEntity.getUri());
                                  }
                                } else {
                                  Logger.info("msg = " + message);
                                }
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                            // The bean is returned even when neither upload produced a URI. onNext
                            // decides whether anything is stored.
                            return imagePathListBean;
                          }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ImagePathListBean>() {

                          @Override
                          public void onError(Throwable e) {}

                          @Override
                          public void onComplete() {}

                          @Override
                          public void onSubscribe(Disposable d) {}

                          @Override
                          public void onNext(ImagePathListBean bean) {
                            // Stored only when at least one URI exists. The list is always
                            // [image1, image2] in that order, with a missing URI keeping its slot,
                            // so the index tells which image it was.
                            if (bean != null
                                    && (!TextUtils.isEmpty(bean.getImage1())
                                    || !TextUtils.isEmpty(bean.getImage2()))) {
                              List<String> mImagePathList = new ArrayList<>();
                              mImagePathList.add(bean.getImage1());
                              mImagePathList.add(bean.getImage2());
                              PreferencesUtils.putString(
                                      "KEY_NAME_PRINTE_IMAGE_URI",
                                      new GsonBuilder()
                                              .disableHtmlEscaping()
                                              .create()
                                              .toJson(mImagePathList));
                            }
                          }
                        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 上传打印图片，结果以JSON列表回调 */
  public void uploadPrintInfo(final String path, ItemClickListener itemClickListener) {
    // Same two-upload flow as the feedback version but with type "print_behave". The listener
    // always gets a string: the JSON list [image1, image2] when at least one URI came back,
    // otherwise "", including when saving the bitmap fails, an exception is thrown or the zipped
    // stream errors.
    try {
      Bitmap bitmap = ImageEnhancer.copyCachedBitmap(false);
      File bookImg = FileUtil.createA4ImageFile("print_wrong_org");
      boolean complete = BitmapUtils.saveBitmap(bitmap, bookImg, Bitmap.CompressFormat.PNG);
      if (complete) {
        Observable<Response> observable1 =
                Observable.fromCallable(
                        () -> uploadOSSFile("print_behave", bookImg.getAbsolutePath()));
        Observable<Response> observable2 =
                Observable.fromCallable(() -> uploadOSSFile("print_behave", path));
        Observable.zip(
                        observable1,
                        observable2,
                        new BiFunction<Response, Response, ImagePathListBean>() {

                          @Override
                          public ImagePathListBean apply(Response response1, Response response2)
                                  throws Exception {
                            ImagePathListBean imagePathListBean = new ImagePathListBean();
                            // response1为打印原图的上传结果
                            if (response1.isSuccessful()) {
                              try {
                                String responseBody = response1.body().string();
                                Logger.info("responseBody = " + responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String data = jsonObject.has("data") ? jsonObject.getString("data") : "";
                                int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;
                                String message = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                                if (status == 1) {
                                  String decrypted = AesUtil.decrypt(data);
                                  Logger.info("data = " + decrypted);
                                  OssEntity ossEntity =
                                          new GsonBuilder()
                                                  .disableHtmlEscaping()
                                                  .create()
                                                  .fromJson(decrypted, OssEntity.class);
                                  if (ossEntity != null) {
                                    imagePathListBean.setImage1(ossEntity.getUri());
                                  }
                                } else {
                                  Logger.info("msg = " + message);
                                }
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                            // response2为传入图片的上传结果
                            if (response2.isSuccessful()) {
                              try {
                                String responseBody = response2.body().string();
                                Logger.info("responseBody = " + responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String data = jsonObject.has("data") ? jsonObject.getString("data") : "";
                                int status = jsonObject.has("status") ? jsonObject.getInt("status") : 0;
                                String message = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                                if (status == 1) {
                                  String decrypted = AesUtil.decrypt(data);
                                  Logger.info("data = " + decrypted);
                                  OssEntity ossEntity =
                                          new GsonBuilder()
                                                  .disableHtmlEscaping()
                                                  .create()
                                                  .fromJson(decrypted, OssEntity.class);
                                  if (ossEntity != null) {
                                    imagePathListBean.setImage2(ossEntity.getUri());
                                  }
                                } else {
                                  Logger.info("msg = " + message);
                                }
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                            return imagePathListBean;
                          }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ImagePathListBean>() {

                          @Override
                          public void onError(Throwable e) {
                            if (itemClickListener != null) {
                              itemClickListener.onCustomItemClick("");
                            }
                          }

                          @Override
                          public void onComplete() {}

                          @Override
                          public void onSubscribe(Disposable d) {}

                          @Override
                          public void onNext(ImagePathListBean bean) {
                            if (bean != null
                                    && (!TextUtils.isEmpty(bean.getImage1())
                                    || !TextUtils.isEmpty(bean.getImage2()))) {
                              List<String> mImagePathList = new ArrayList<>();
                              mImagePathList.add(bean.getImage1());
                              mImagePathList.add(bean.getImage2());
                              String result =
                                      new GsonBuilder()
                                              .disableHtmlEscaping()
                                              .create()
                                              .toJson(mImagePathList);
                              if (itemClickListener != null) {
                                itemClickListener.onCustomItemClick(result);
                              }
                            } else {
                              if (itemClickListener != null) {
                                itemClickListener.onCustomItemClick("");
                              }
                            }
                          }
                        });
      } else {
        // Saving the PNG failed, so nothing is uploaded and the listener gets "".
        if (itemClickListener != null) {
          itemClickListener.onCustomItemClick("");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (itemClickListener != null) {
        itemClickListener.onCustomItemClick("");
      }
    }
  }
}
