/*
 * Application-wide start-up hooks. attachBaseContext installs MultiDex, and onTerminate releases
 * the OCR instance. onCreate configures the libraries in a fixed order: debug switches, LitePal,
 * the OCR token, Mob and ShareSDK, toasts and the crash handler, RichText, the device manager,
 * analytics, AutoSize screen adaptation, OkGo networking and crash recovery. A static block
 * registers the default pull-to-refresh header and footer once per class load, and the AutoSize
 * listener picks design sizes from screen size and orientation before each adaptation. The class
 * holds no fields; all state lives in the libraries' singletons.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.CrashHandler;
import com.welmelio.peripage.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;

import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tendcloud.tenddata.TCAgent;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import app.provider.EmptyListener;
import app.printer2.DeviceManager;
import debug.DebugSwitch;
import com.jess.arms.base.delegate.AppLifecycles;
import log.Logger;
import sdk.SdkSettings;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.concurrent.TimeUnit;

import me.devilsen.czxing.util.BarCodeUtil;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class AppInitializer implements AppLifecycles {

    static {
        // Runs once when the class is initialized. Each SmartRefreshLayout created afterwards gets
        // a ClassicsHeader from this creator, and its primary colors are set to colorEDEDED.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorEDEDED);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // setDrawableSize(20) shrinks the footer's icons; the footer is otherwise left at
                // the library defaults.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    private boolean isLargeScreen(Context context) {
        // Masks screenLayout down to its size bits, so large and xlarge both count. For example,
        // SIZE_XLARGE (4) >= SIZE_LARGE (3) gives true, while SIZE_NORMAL (2) gives false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install runs here, in attachBaseContext, before onCreate touches classes that
        // may live in secondary dex files.
        MultiDex.install(base);
    }

    /**
     * 释放百度OCR资源。
     */
    @Override
    public void onTerminate(Application application) {
        OCR.getInstance(application).release();
    }

    @Override
    public void onCreate(Application application) {
        // All the debug switches are set before any of the libraries below is initialized.
        DebugSwitch.setDebug(false);

        BarCodeUtil.setDebug(false);
        SdkSettings.setDebug(false);
        SdkSettings.setListener(new EmptyListener());

        // LitePal receives the application context before the code below runs.
        LitePal.initialize(application);

        // initOcr returns without waiting; the token result arrives later in its listener.
        initOcr(application);

        MobSDK.init(application);
        // Reports the privacy policy as granted to MobSDK right after init, with no result
        // callback.
        MobSDK.submitPolicyGrantResult(true, null);
        ShareSDK.setCloseGppService(true);

        ToastUtils.init(application);
        // Both utilities are given the application context, not an Activity, so they do not hold
        // on to any screen.
        CrashHandler.getInstance().init(application);

        //RichText init
        com.zzhoujay.richtext.RichText.initCacheDir(application);
        com.zzhoujay.richtext.RichText.debugMode = false;

        DeviceManager.getInstance().init(application);

        //Talkingdata
        TCAgent.init(application, "YOUR_TALKINGDATA_APP_ID", "play.google.com");
        // Uncaught exceptions are reported by TCAgent here, as well as by AppMetrica's crash and
        // native crash reporting configured just below.
        TCAgent.setReportUncaughtExceptions(true);
        // The AppMetrica session timeout is 15, and the device type is fixed to "tablet" whatever
        // the actual screen is.
        AppMetrica.activate(application, AppMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withAppVersion("6.10.11")
                .withSessionTimeout(15)
                .withDataSendingEnabled(true)
                .withCrashReporting(true)
                .withNativeCrashReporting(true)
                .withDeviceType("tablet")
                .build());
        // Activity auto tracking needs the Application instance and is switched on after activate.
        AppMetrica.enableActivityAutoTracking(application);


        //AutoSize
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数, 由于这个需求是比较少见的, 所以须要使用者手动开启
                //如果没有这个需求建议不开启
                .setCustomFragment(true)
                //屏幕适配监听器
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {

                        // Screen width and height are refreshed before every adaptation because
                        // they swap on rotation; index 0 of getScreenSize is the width and index 1
                        // is the height.
                        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);

                        //使用以下代码, 可以解决横竖屏切换时的屏幕适配问题
                        boolean isLargeScreen = isLargeScreen(activity);

                        // For example, a normal phone in landscape gets a design size of 640x360
                        // dp, and a large tablet in portrait gets 768x1024. Each landscape pair is
                        // the portrait pair swapped, so layouts scale the same way in either
                        // orientation.
                        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (isLargeScreen) {
                                AutoSizeConfig.getInstance().setDesignWidthInDp(1024).setDesignHeightInDp(768);
                            } else {
                                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                            }
                        } else {
                            if (isLargeScreen) {
                                AutoSizeConfig.getInstance().setDesignWidthInDp(768).setDesignHeightInDp(1024);
                            } else {
                                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                            }
                        }
                    }

                    // Nothing needs restoring after adaptation, because the next onAdaptBefore
                    // call sets every value again.
                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {

                    }
                })
                .setUseDeviceSize(true)
                .setExcludeFontScale(true);

        // Networking is set up after AutoSize, near the end of onCreate.
        initOkHttp(application);


        // Recovery gets MainActivity as its main page and silent activity-stack recovery, but
        // recoverEnabled is false and EmptyRecoveryCallback ignores every event.
        Recovery.getInstance()
                .debug(false) // 是否是debug模式
                .recoverInBackground(false) // 是否在后台恢复
                .recoverStack(true) //是否恢复错误栈
                .mainPage(MainActivity.class)
                .recoverEnabled(false) // 设置是否启用奔溃恢复. Set whether enable crash recover.
                .callback(new EmptyRecoveryCallback())
                .silent(true, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
                .init(application);
    }

    /**
     * Every method is empty, so each crash detail that Recovery passes in is dropped.
     */
    private final class EmptyRecoveryCallback implements RecoveryCallback {
        @Override
        public void throwable(Throwable throwable) {

        }

        @Override
        public void cause(String message) {

        }

        @Override
        public void stackTrace(String message) {

        }

        @Override
        public void exception(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {

        }
    }

    /**
     * 使用 License 文件的方式进行集成。
     *
     * @param context 应用上下文
     */
    private void initOcr(Context context) {
        // 初始化OCR
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
            }

            @Override
            public void onError(OCRError error) {
                // On failure the error is printed and logged. No retry happens here, and start-up
                // continues either way.
                error.printStackTrace();
                Logger.error("licence方式获取token失败：" + error.getMessage());
            }
        }, context);
    }

    /**
     * Builds one OkHttpClient with read, write and connect timeouts of 60 * 1000 ms (60,000 ms,
     * one minute) and a cookie jar backed by SPCookieStore, then hands it to OkGo.
     */
    private void initOkHttp(Application application) {


        //OkHttpClient的相关参数在这里配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //超时时间设置
        builder.readTimeout(60 * 1000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60 * 1000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        //自动管理cookie（或者叫session的保持）
        builder.cookieJar(new CookieJarImpl(new com.lzy.okgo.cookie.store.SPCookieStore(application)));

        // init runs first; the calls after it replace its client and set the global cache and
        // retry defaults.
        OkGo.getInstance().init(application);   //初始化
        OkGo.getInstance().setOkHttpClient(builder.build());  //设置OkGo的实际连接请求对象
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);    //全局统一缓存模式
        OkGo.getInstance().setCacheTime(-1);   //全局统一缓存时间
        // Up to three retries per request, each bound by the 60-second timeouts above.
        OkGo.getInstance().setRetryCount(3);   //全局统一超时重连次数

    }

}
