/*
 * Base activity for screens that use a ViewBinding and an optional presenter. On creation it fills
 * the refresh library's static header and footer labels from string resources, restores the saved
 * language and user session from preferences, inflates the binding returned by createViewBinding,
 * runs the subclass init hooks and registers itself with AppManager. It also owns the shared
 * dialogs (loading, progress, device connect, low battery, permission, open cover, out of paper
 * and printer status), and handleDeviceStatus picks among them using preference flags and the
 * connected device type. As a ShareSDK listener it turns login results into toasts or an
 * onThirdPartyLogin call carrying the code set by setSharePlatform. Lifecycle methods report
 * analytics sessions and page timing, start OpenCV on every resume, and release the presenter and
 * binding on destroy.
 */
package com.welmelio.peripage.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.wechat.friends.Wechat;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.A9PrintWidthDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.LowBatteryPopupDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.OpenCoverPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.OutOfPaperDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrinterStatusDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPermissionPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.LoadingDialogFactory;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import app.session.AppSession;
import com.jess.arms.integration.AppManager;
import log.Logger;
import com.jess.arms.base.delegate.IActivity;
import app.cache.AppComponent;
import app.cache.ComponentKeys;
import app.printer2.DeviceManager;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import callback.ItemClickListener;

import io.appmetrica.analytics.AppMetrica;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.TimeZone;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;
import com.lxj.xpopup.XPopup;
import com.jess.arms.mvp.IPresenter;

/**
 * P is the presenter type and B the generated binding type; subclasses supply B through
 * createViewBinding and do their setup in initView and initData.
 */
public abstract class BaseBindingActivity<P extends IPresenter, B extends ViewBinding> extends SupportActivity implements IActivity, ActivityLifecycleable, PlatformActionListener
{
    /**
     * Never assigned in this class; onDestroy calls its onDestroy and then clears it, so
     * subclasses that use it must assign it themselves.
     */
    @Nullable
    protected P presenter;
    /**
     * Set in onCreate from createViewBinding and cleared in onDestroy; it stays null when
     * createViewBinding returns null or throws, so callers must null-check it.
     */
    @Nullable
    protected B binding;
    /**
     * Shared by showLoadingDialog, showLoading2 and dismissLoadingDialog, which all change it
     * inside a Runnable posted through ThreadUtils.runOnUiThread.
     */
    private Dialog loadingDialog;
    /**
     * Holds the value from setSharePlatform and is passed back unchanged to onThirdPartyLogin when
     * a login completes; it is 0 if setSharePlatform was never called.
     */
    private int shareCode;
    /**
     * Lazily built by provideCache and kept for the life of this activity.
     */
    private AppComponent presenterComponent;

    /**
     * 全局应用程序 Application
     */
    public MyApplication app;

    /**
     * Returned by provideLifecycleSubject for ActivityLifecycleable; nothing in this class emits
     * into it.
     */
    private final BehaviorSubject subject = BehaviorSubject.create();

    /**
     * Built once and reused by showConnectDialog, so a second call while it is showing changes
     * nothing.
     */
    private A9PrintWidthDialog connectDialog;

    /**
     * Replaced on every showErrorDialog call and cleared by dismissAllDialogs.
     */
    private PrinterStatusDialog errorDialog;
    private int count;
    private CustomPermissionPopup permissionPopup;
    /**
     * The cover and out-of-paper dialogs exclude each other: handleDeviceStatus dismisses one
     * before it shows the other, and dismissAllDialogs closes both.
     */
    private OpenCoverPopup coverDialog;
    private OutOfPaperDialog outPaperDialog;
    /**
     * Reset to null by its own dismiss listener, so the next showLowBatteryDialog call builds a
     * fresh dialog.
     */
    private LowBatteryPopupDialog lowBatteryDialog;
    /**
     * Passed to OpenCVLoader.initAsync, or called directly with status 0 when the library is
     * already in the package, so both paths in onResume end here.
     */
    private BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(this) {
    @Override
    public void onManagerConnected(int status)
    {
        // Status 0 only writes a log line; every other status goes to BaseLoaderCallback's default
        // handling.
        switch (status)
        {
            case 0:
                Logger.verbose("OpenCV loaded successfully");
                break;
            default:
                super.onManagerConnected(status);
                break;
            }
        }
    };
    /**
     * Forces fontScale to 1 so the system font size setting does not scale this activity's text.
     * applyOverrideConfiguration only works before the activity's resources are first used, which
     * is why it is called from attachBaseContext.
     */
    private void resetFontScale(Context context){
        if (context == null) { return; }

        Configuration configuration = context.getResources().getConfiguration();
        // Logs the system value before it is overwritten, for example 1.3 when the user has
        // enlarged fonts.
        Logger.debug("fontScale = " + configuration.fontScale);

        configuration.fontScale = (float) 1;
        applyOverrideConfiguration(configuration);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // super.attachBaseContext has to run first, because the override builds on the base
        // context that it attaches.
        resetFontScale(newBase);
    }
    /**
     * 设备状态提示dialog
     * @param errorCode
     */
    private synchronized void showErrorDialog(int errorCode) {
            // Any previous status dialog is dismissed before a new one is built on AppManager's
            // current activity, so only one status dialog is tracked at a time. The method is
            // synchronized on the activity, the same lock that handleDeviceStatus holds when it
            // calls in.
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
                errorDialog = null;
            }
            Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
            errorDialog = new PrinterStatusDialog(currentActivity);
            if (!errorDialog.isShowing()) {
                errorDialog.showState(errorCode);
                // Tells CommonUtil whenever the dialog closes; exceptions are caught and printed
                // so a failure there cannot break the dismissal.
                errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            CommonUtil.getInstance().onStatusDialogDismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                errorDialog.show();
            }
    }
    @Override
    public final Subject provideLifecycleSubject()
    {
        return subject;
    }

    /**
     * Ends both the refresh and the load-more animation on one layout; a null layout is ignored.
     */
    public void finishRefreshAndLoad(SmartRefreshLayout smartRefreshLayout){
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore(); // 完成加载
        }
    }
    /**
     * 登录凭证
     *
     * @return
     */
    public String getToken(){
        // Reads the token from AppSession, which onCreate may have restored from preferences.
        return AppSession.getInstance().getToken();
    }

    public void dismissLoadingDialog(){
        // Skipped once the activity is finishing or destroyed. The dismissal is posted to the UI
        // thread so background callers can use it, and the field is nulled so showLoading2 builds
        // a new dialog next time. A dialog that exists but is not showing is kept.
        if(!isDestroyed() && !isFinishing()){
            ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                }
            });
        }
    }

    /**
     * 判断 LoadingDialog 是否显示
     */
    public boolean isLoadingDialogShowing() {
        // Returns false when no dialog was ever created or after dismissLoadingDialog has cleared
        // it.
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public boolean useFragment() {
        // Returning true turns on the IActivity fragment support for every subclass; a screen can
        // override this to turn it off.
        return true;
    }

    @Override
    public boolean useEventBus() {
        // Returning true enables EventBus for every subclass; onEvent below needs this to receive
        // MessageEvent.
        return true;
    }

    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start rather than a re-creation after a configuration
        // change, so an app open is not reported again on rotation.
        if (savedInstanceState == null) {
            AppMetrica.reportAppOpen(this);
        }

        try {
            // The call must happen before any WebView is created, so it is placed early in
            // onCreate; any exception is printed and creation goes on.
            WebView.enableSlowWholeDocumentDraw();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These labels are static and shared by every refresh header and footer in the app, so
        // each new activity rewrites them from its current resources. They are set before
        // setContentView below, so the layout that is about to be inflated picks them up.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.str_refresh_xialakeyishuaxin);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.str_refresh_zhengzaishuaxin);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.str_refresh_zhengzaijiazhai);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.str_refresh_shifangshuaxin);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.str_refresh_shuanxinwancheng);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.str_refresh_shuaxinshibai);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.str_refresh_shangcigengxin);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.str_refresh_shanglajiazhaigengduo);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.str_refresh_shifanglijijiazhai);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.str_refresh_zhengzaishuaxin);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.str_refresh_zhengzaijiazhai);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.str_refresh_jiazhaiwancheng);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.loadFailed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.str_refresh_quanbujiazhaiwancheng);

        // The decor view of the activity created most recently is the one CommonUtil keeps.
        View decorView = this.getWindow().getDecorView();
        CommonUtil.getInstance().initRootView(decorView);

        // Restores the language saved under "languageEntity" by its id; when nothing is stored,
        // the current locale is left as it is.
        LanguageEntity languageEntity = PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        if (languageEntity != null) {
            int selectLanguage = languageEntity.getId();
            LanguageManager.getInstance().setLanguage(this, selectLanguage, false);
        }

        try {
            // createViewBinding may return null for screens without a binding; a throw is printed,
            // and creation continues without a content view.
            binding = createViewBinding();
            if(binding != null){
                setContentView(binding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // These hooks run before app is assigned, before the session is restored and before
            // AppManager registration, so inside them app is still null for this instance. An
            // exception from either hook is printed and does not stop onCreate.
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        app = MyApplication.getInstance();

        // Restores the user from preferences only when AppSession has none. The token key is
        // "userTOKEN" followed by the user id, for example "userTOKEN42" for id 42, and a missing
        // token becomes "".
        if (AppSession.getInstance().getUserInfo() == null) {
            UserInfoEntity entity = PreferencesUtils.getObject("userInfo", UserInfoEntity.class);
            if (entity != null) {
                AppSession.getInstance().setUserInfo(entity);
                //token
                String token = PreferencesUtils.getString("userTOKEN" + entity.getId(), "");
                AppSession.getInstance().setToken(token);
            }
        }

        // Registration happens before the brought-to-front check, so an instance that finishes at
        // once stays registered until onDestroy removes it.
        AppManager.getAppManager().addActivity(this);

        //被带到前台的Activity直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            // Returning here skips initView(Bundle) and initData(Bundle) for an activity that was
            // only brought to the front.
            finish();
            return;
        }

        // This second pair of hooks receives savedInstanceState and runs only when the activity
        // was not finished above.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Hook for screens that set up after the base onCreate; no screen overrides both this and
     * initData(Bundle).
     */
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图控件
     */
    protected abstract void initView();

    /**
     * ViewBinding
     */
    @Nullable
    protected abstract B createViewBinding();

    /**
     * Called once in onCreate right after initView(); an exception from it is caught there.
     */
    protected abstract void initData();

    /**
     * 显示填充字串的进度条对话框
     *
     * @param activity 上下文
     * @param cancelable 是否可以点击外部取消
     */
    public void showLoadingDialog(Activity activity, boolean cancelable){
        // Always starts over: any dialog that is showing is dismissed and a new one is built on
        // the activity passed in. cancelable is applied only to outside touches. By contrast,
        // showLoading2 reuses the existing dialog.
        if (!isDestroyed() && !isFinishing()) {
             ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
                loadingDialog = LoadingDialogFactory.createProgressDialog(activity);
                loadingDialog.setCanceledOnTouchOutside(cancelable);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog.show();
            }
        });
           }
     }

    /**
     * 显示加载对话框，已显示时不重复弹出
     *
     */
    public void showLoading2(boolean cancelable){
       // Reuses the existing dialog, and the call does nothing if it is already showing, so an
       // earlier cancelable setting stays in force. cancelable covers both outside touches and the
       // back key.
       if (!isDestroyed() && !isFinishing()) {
           ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
                if (loadingDialog == null) {
                   loadingDialog = LoadingDialogFactory.createProgressDialog(BaseBindingActivity.this);
                }
                if (!loadingDialog.isShowing()) {
                   loadingDialog.setCanceledOnTouchOutside(cancelable);
                   loadingDialog.setCancelable(cancelable);
                   loadingDialog.show();
                }   
            }
         });
        }
     }

    /**
     * 显示填充字串的进度条对话框
     *
     */
    public void showProgressDialog(boolean cancelable){
        // Uses progressDialog, which is separate from loadingDialog, so the two can be visible
        // together. A dialog that is already showing is dismissed and shown again.
        if (!isDestroyed() && !isFinishing()) {
            ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
                if (progressDialog == null) {
                    progressDialog = LoadingDialogFactory.createLoadingProgressDialog(BaseBindingActivity.this);
                }
                progressDialog.setCanceledOnTouchOutside(cancelable);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.show();
             }
           });
         }
     }

    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog.
     */
    private Dialog progressDialog;
    public void dismissProgressDialog(){
        // Uses the same finishing and destroyed guard and UI-thread posting as
        // dismissLoadingDialog.
        if(!isDestroyed() && !isFinishing()){
            ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
             if (progressDialog != null && progressDialog.isShowing()) {
                 progressDialog.dismiss();
             progressDialog = null;
            }
          }
      });
    }
}

    /**
     * 显示设备连接弹窗
     */
    public void showConnectDialog(DevInfoEntity info, ItemClickListener callback)
    {
        // While the dialog is showing, a new call returns before binding its info and callback, so
        // those arguments are dropped.
        if(connectDialog == null){
            connectDialog = new A9PrintWidthDialog(BaseBindingActivity.this);
        }
        if (connectDialog.isShowing()) {
            return;
        }
        connectDialog.setCallback(callback);
        connectDialog.bindDevInfo(info);
        connectDialog.show();
    }

    /**
     * Empty hook that subclasses override; onComplete calls it with empty strings instead of
     * nulls, gender 0, 1 or 2, and the stored shareCode.
     */
    public void onThirdPartyLogin(String  nickName,String iconUrl, int gender, String openId,int sharecode){
        //第三方登录回调到这里
    }

    /**
     * 低电量弹窗
     *
     */
    public void showLowBatteryDialog() {
        // With a connected device, the dialog appears only when battery is 20 or less and it has
        // not already been shown that calendar day (in the default time zone) for that device's
        // address. Example: battery 15 and last shown yesterday leads to the dialog being shown
        // and the time saved. With no connected device both checks are skipped.
        DevInfoEntity connectedDeviceEntity = DeviceManager.getInstance().getConnectedDevice();
        if (connectedDeviceEntity != null) {
            int battery = connectedDeviceEntity.getBattery();
            if (battery > 20)
                return;
            long val_time = PreferencesUtils.getLong("KEY_NAME_OPEN_LOWVAL_TIME" + connectedDeviceEntity.getAddress(), 0L);
            if (val_time != 0L) {
                if (CommonUtil.getInstance().isSameDay(val_time, System.currentTimeMillis(), TimeZone.getDefault())) {
                    return;
                }
            }
        }
        if (lowBatteryDialog != null) {
            if (lowBatteryDialog.isShowing())
                return;
        }

        // Prefers FlutterBoost's current activity as the dialog host and falls back to this
        // activity when there is none.
        Activity currentActivity = FlutterBoost.instance().currentActivity();

        lowBatteryDialog = new LowBatteryPopupDialog(currentActivity != null ? currentActivity : this);
        lowBatteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field here is what lets the guard above build a new dialog next
                // time.
                lowBatteryDialog = null;
                try {
                    CommonUtil.getInstance().onStatusDialogDismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (!lowBatteryDialog.isShowing()) {
            // The time is saved just before showing, which starts the same-day suppression; with
            // no device the key ends in an empty suffix.
            PreferencesUtils.putLong("KEY_NAME_OPEN_LOWVAL_TIME" + (connectedDeviceEntity != null ? connectedDeviceEntity.getAddress() : ""), System.currentTimeMillis());
            lowBatteryDialog.show();
        }
    }

    /**
     * 显示权限弹窗
     * @param permissionType
     * @param itemClickListener
     */
    public void showPermissionPopup(int permissionType, ItemClickListener itemClickListener) {
        // Any earlier popup is dismissed and dropped. The new one is built on AppManager's current
        // activity, or on this activity when there is none, and is set up to ignore the back key,
        // outside touches and dragging, so it closes only through its own controls.
        if (permissionPopup != null) {
            if (permissionPopup.isShow()) {
                permissionPopup.dismiss();
            }
            permissionPopup = null;
        }

        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity != null)
        {
            permissionPopup = new CustomPermissionPopup(currentActivity,permissionType,itemClickListener);
            permissionPopup.setPermission(permissionType,itemClickListener);
            // The builder's return value is not kept; the popup configured here is shown below.
            new XPopup.Builder(currentActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(permissionPopup);
        }
        else
        {
            permissionPopup = new CustomPermissionPopup(this,permissionType,itemClickListener);
            permissionPopup.setPermission(permissionType,itemClickListener);
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(permissionPopup);
        }

        if (permissionPopup != null)
        {
            if (!permissionPopup.isShow()) {
                permissionPopup.show();
            }
        }
    }
    /**
     * Same as showPermissionPopup, but the caller chooses the host context.
     */
    public void showPermissionPopupWithContext(Context context, int permissionType, ItemClickListener itemClickListener) {
        if (permissionPopup != null) {
            if (permissionPopup.isShow()) {
                permissionPopup.dismiss();
            }
            permissionPopup = null;
        }

        permissionPopup = new CustomPermissionPopup(context,permissionType,itemClickListener);
        permissionPopup.setPermission(permissionType,itemClickListener);
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(permissionPopup);

        if (!permissionPopup.isShow()) {
            permissionPopup.show();
        }
    }

    @Override
    public synchronized AppComponent provideCache()
    {
        // Built once under the lock. If creation throws, null is returned and the next call tries
        // again.
        if (presenterComponent == null) {
            try {
                presenterComponent = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().create(ComponentKeys.SMALL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return presenterComponent;
    }

    /**
     * 设备状态变化
     *
     * @param code
     */
    public synchronized void handleDeviceStatus(int code) {
        // Code 7 clears everything: if the "closeCover" flag is set it shows a toast once and
        // resets the flag, then it closes the status dialogs and returns.
        if (code == 7) {
                if(PreferencesUtils.getBoolean("closeCover", false)){
                    ToastUtils.showText(getResources().getString(R.string.closeCovers));
                    PreferencesUtils.putBoolean("closeCover",false);
                }
                dismissAllDialogs();
                return;
            }

            // Nothing happens unless at least one of the four flags is true. For codes 1 to 4 the
            // matching flag is then cleared in preferences, but the branches below use the values
            // read here. Example: openCover true with code 1 clears the flag, yet the cover popup
            // is still shown for this call.
            boolean outPaperCount = PreferencesUtils.getBoolean("outPaper", false);
            boolean openCoverCount = PreferencesUtils.getBoolean("openCover", false);
            boolean overHeatCount = PreferencesUtils.getBoolean("overHeat", false);
            boolean lowValCount = PreferencesUtils.getBoolean("lowVal", false);
            Logger.debug("outPaperCount = " + outPaperCount + ", openCoverCount = " + openCoverCount + ", overHeatCount = " + overHeatCount + ", lowValCount = " + lowValCount + ", mCount = " + count);
            if (outPaperCount || openCoverCount || overHeatCount || lowValCount) {
                switch (code) {
                    case 1:
                        PreferencesUtils.putBoolean("openCover", false);
                        break;
                    case 2:
                        PreferencesUtils.putBoolean("outPaper", false);
                        break;
                    case 3:
                        PreferencesUtils.putBoolean("overHeat", false);
                        break;
                    case 4:
                        PreferencesUtils.putBoolean("lowVal", false);
                        break;
                    default:
                        break;
                }
                // Only these device families get the dedicated cover and paper dialogs. Other
                // devices, and these families when neither flag is set, get the generic status
                // dialog for the code.
                if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isQ4Device() || DeviceManager.getInstance().isPb40OrPb41Connected()) {
                    // The open-cover flag is checked before the out-of-paper flag, so when both
                    // are set the cover popup is shown.
                    if (openCoverCount) {
                        if (outPaperDialog != null && outPaperDialog.isShowing()) {
                            outPaperDialog.dismiss();
                            outPaperDialog = null;
                        }
                        //开盖
                        if (coverDialog != null && coverDialog.isShowing()) {
                            return;
                        }

                        // A new cover popup is built on the current activity only when none is
                        // showing already.
                        coverDialog = new OpenCoverPopup(AppManager.getAppManager().getCurrentActivity());
                        coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                try {
                                    CommonUtil.getInstance().onStatusDialogDismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        if (!coverDialog.isShowing()) {
                            coverDialog.show();
                        }
                    }
                    else if (outPaperCount) {
                        if (coverDialog != null && coverDialog.isShowing()) {
                            coverDialog.dismiss();
                            coverDialog = null;
                        }
                        //缺纸
                        int printMode = CommonUtil.getInstance().getPrintMode();

                        // On a Q4 device, out of paper gets a toast instead of a dialog unless
                        // backup paper is enabled and printMode is 2. The toast appears only on
                        // the two tattoo print screens; elsewhere nothing is shown. Example: Q4
                        // with backup enabled and printMode 1 takes the toast branch.
                        if (DeviceManager.getInstance().isQ4Device() && (!DeviceManager.getInstance().isBackupPaperEnabled() || printMode != 2)) {
                            //缺纸用toast提示
                            if (AppManager.getAppManager().getCurrentActivity() instanceof TattooPrintActivity ||
                                    AppManager.getAppManager().getCurrentActivity() instanceof TattooPrintNewActivity) {
                                ToastUtils.showText(getResources().getString(R.string.str_device_out_paper));
                            }
                        } else {
                            if (coverDialog != null && coverDialog.isShowing()) {
                                coverDialog.dismiss();
                                coverDialog = null;
                            }
                            if (outPaperDialog != null && outPaperDialog.isShowing()) {
                                // An out-of-paper dialog that is already showing is kept rather
                                // than stacked.
                                return;
                            }
                            outPaperDialog = new OutOfPaperDialog(AppManager.getAppManager().getCurrentActivity());
                            outPaperDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    try {
                                        CommonUtil.getInstance().onStatusDialogDismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (!outPaperDialog.isShowing()) {
                                outPaperDialog.show();
                            }
                        }
                    } else {
                        showErrorDialog(code);
                    }
                } else {
                    showErrorDialog(code);
                }
            }
    }

	 /**
	  * 关闭所有弹窗
	  */
    public void dismissAllDialogs() {
        // Closes only the status, cover and out-of-paper dialogs; the loading, progress, connect,
        // low battery and permission dialogs are left as they are. Exceptions are printed.
        try {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
                errorDialog = null;
            }
            if (coverDialog != null && coverDialog.isShowing()) {
                coverDialog.dismiss();
                coverDialog = null;
            }
            if (outPaperDialog != null && outPaperDialog.isShowing()) {
                outPaperDialog.dismiss();
                outPaperDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator()
    {
        // 修改默认动画为水平动画样式
        return new DefaultHorizontalAnimator();
    }
    //region platformAction回调
    @Override
       public void onError(Platform platform, int i, final Throwable throwable)
    {
        // The toast is posted to the UI thread. An error message that contains the
        // forbidden-service text gets a dedicated hint. Otherwise the platform name is put before
        // the failure text unless it is empty or "default"; a platform named X gives "X " followed
        // by the login-failed string.
        throwable.printStackTrace();
        final String platformName = platform.getName();
        ThreadUtils.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                  String message = throwable.getMessage();
                  if (message != null && message.contains("Service is forbidden currently")) {
                       ToastUtils.showText(getResources().getString(R.string.mine_authorized_google_server_hint));
                   } else {
                       ToastUtils.showText(String.format("%s %s", TextUtils.isEmpty(platformName) || "default".equalsIgnoreCase(platformName) ? "" : platformName, getResources().getString(R.string.login_failed)));
                   }
             }
        });
    }

    @Override
    public void onCancel(Platform platform, int i)
    {
        // Posted to the UI thread like onError, and shows the login-cancelled text.
        ThreadUtils.runOnUiThread(new Runnable() {
        @Override
       public void run() {
               ToastUtils.showText(getResources().getString(R.string.login_cancel));
           }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
    {
        // For Wechat or GooglePlus with a null result map, it asks ShareSDK for the user profile
        // with showUser(null) instead of logging in with no data.
        if (platform != null && platform.getDb() != null) {
            if (platform.getDb().getPlatformNname().equals(Wechat.NAME) && hashMap == null) {
                ShareSDK.getPlatform(Wechat.NAME).showUser(null);
            } else if (platform.getDb().getPlatformNname().equals(GooglePlus.NAME) && hashMap == null) {
                Logger.debug("====================");
                ShareSDK.getPlatform(GooglePlus.NAME).showUser(null);
            } else {
                // The uid source depends on the platform: Wechat uses "unionid" from the map,
                // GooglePlus uses "id" and replaces the icon with "picture" from the map, and
                // every other platform uses the PlatformDb user id. A failed GooglePlus cast
                // leaves the earlier value in place.
                PlatformDb platDB = platform.getDb();//通过DB获取各种数据
                String nickName = platDB.getUserName();
                String iconUrl = platDB.getUserIcon();
                String gender = platDB.getUserGender(); //m 男    f  女
                String uid = "";
                if (platDB.getPlatformNname().equals(Wechat.NAME)) {
                    uid = (String) hashMap.get("unionid");
                } else if (platDB.getPlatformNname().equals(GooglePlus.NAME)) {
                    try {
                        iconUrl = (String) hashMap.get("picture");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        uid = (String) hashMap.get("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    uid = platDB.getUserId();
                }

                Logger.debug("nickName = " + nickName + "，iconurl = " + iconUrl + "，gender = " + gender + "，uid = " + uid);

                // Null or empty values become "", so onThirdPartyLogin never receives null
                // strings.
                uid = TextUtils.isEmpty(uid) ? "" : uid;
                iconUrl = TextUtils.isEmpty(iconUrl) ? "" : iconUrl;
                gender = TextUtils.isEmpty(gender) ? "" : gender;
                nickName = TextUtils.isEmpty(nickName) ? "" : nickName;

                AppSession.getInstance().setChannel(iconUrl);
                // "m" maps to 1 and "f" to 2; any other value, including "", stays 0.
                int sex = 0;//1 男  2 女
                if ("m".equals(gender)) {
                    sex = 1;
                } else if ("f".equals(gender)) {
                    sex = 2;
                }
                onThirdPartyLogin(nickName,iconUrl, sex, uid,shareCode);
            }
        }
    }
    //endregion

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs){
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * 设置分享机型
     * @param sharecode
     *
     */
    public void setSharePlatform(int sharecode){
        // Call this before starting a login so onComplete can pass the code to onThirdPartyLogin.
        shareCode = sharecode;
    }
    @Override
    public void onPause()
    {
        super.onPause();

        // Pairs with resumeSession in onResume.
        AppMetrica.pauseSession(this);
        //页面统计
        TCAgent.onPageEnd(this,this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppMetrica.resumeSession(this);
        //页面统计
        TCAgent.onPageStart(this,this.getClass().getSimpleName());

        // Runs on every resume. When initDebug finds the library in the package, the callback is
        // called directly with 0; otherwise initAsync asks the OpenCV Manager for version "3.0.0"
        // and reports through the same callback.
        if (!OpenCVLoader.initDebug()) {
            Logger.info("OpenCV Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, openCvLoaderCallback);
        } else {
            Logger.info("OpenCV library found inside package. Using it!");
            openCvLoaderCallback.onManagerConnected(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageEvent event)
    {
        // Event code 10146 closes the loading dialog; all other codes are ignored here.
        switch (event.getEventCode()) {
            case 10146:
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping the binding releases the view references after destruction; later uses of
        // binding must null-check it.
        if (binding != null) {
            binding = null;
        }
        if (presenter != null) presenter.onDestroy();
        this.presenter = null;

        // A loading dialog still showing is dismissed so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Pairs with addActivity in onCreate, including instances that finished early because they
        // were only brought to the front.
        AppManager.getAppManager().removeActivity(this);

    }
 }
