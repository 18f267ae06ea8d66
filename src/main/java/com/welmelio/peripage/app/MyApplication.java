/*
 * Application class that, on creation, records itself as the instance returned by getInstance,
 * builds an OkHttpClient hooked into ProgressManager, preloads fonts, resets several stored flags
 * and values, points the StAX factory properties at Aalto, sets up FlutterBoost and registers an
 * edge-to-edge hook for each new activity. Before that, attachBaseContext swaps in a context
 * carrying the locale from LanguageManager and stores the detected system language id. Accessors
 * expose the instance, the client, the saved language id and the print scale.
 */
package com.welmelio.peripage.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.FontManager;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NativeLibraryChecker;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.WindowInsetsHelper;
import com.jess.arms.base.BaseApplication;

import me.jessyan.progressmanager.ProgressManager;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Locale;

import log.Logger;

import okhttp3.OkHttpClient;

import app.printer2.DeviceManager;

public class MyApplication extends BaseApplication {
    /**
     * True on API 35 and later; each activity also needs a display cutout before edge-to-edge is
     * applied.
     */
    public static final boolean edgeToEdgeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    private static MyApplication instance;
    /**
     * Set by the FlutterBoost setup callback in onCreate; null until that callback runs.
     */
    public static FlutterEngine flutterEngine;
    private OkHttpClient httpClient;
    /**
     * Fallback for getScale when no device is connected; public and non-final, so any code can
     * change it.
     */
    public static int defaultScale = 384;

    private Context wrapWithLocale(Context base) {
        return createLocalizedContext(base);
    }

    /**
     * The method is already static synchronized on the class, so the inner block re-enters the
     * same lock.
     */
    public static synchronized MyApplication getInstance() {
        MyApplication myApplication;
        synchronized (MyApplication.class) {
            myApplication = instance;
        }
        return myApplication;
    }

    private static void setFlutterEngine(FlutterEngine engine) {
        engine.getPlugins();
        flutterEngine = engine;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                WindowInsetsHelper windowInsetsHelper = WindowInsetsHelper.INSTANCE;
                boolean isSupported = windowInsetsHelper.hasDisplayCutout(activity);
                Logger.info("isEdgeToEdgeSupported = " + MyApplication.edgeToEdgeSupported + "，isSupported = " + isSupported);
                // Both tests must hold, e.g. an API 34 device with a cutout is logged but left
                // unchanged.
                if (MyApplication.edgeToEdgeSupported && isSupported) {
                    windowInsetsHelper.applyEdgeToEdge(activity);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // Stores the detected system language and returns a context using the selected locale.
    private Context createLocalizedContext(Context base) {
        Resources resources = base.getResources();

        int localeLanguagePos = LanguageManager.getInstance().detectLanguageIdFromLocale(base);
        Logger.info("localeLanguagePos = " + localeLanguagePos);
        // The detected id is written under sysLanguage each time a base context is attached,
        // before getLocale is asked for the locale.
        PreferencesUtils.putInt(base, "sysLanguage", localeLanguagePos);
        Locale locale = LanguageManager.getInstance().getLocale(base);

        Configuration configuration = resources.getConfiguration();
        // setLocale changes the Configuration object from the base resources, and
        // createConfigurationContext then builds the returned context from it.
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context becomes the application's base, so resources looked up through it
        // use the chosen locale.
        super.attachBaseContext(wrapWithLocale(base));
    }

    public int getLanguageId() {
        // Returns the id of the saved languageEntity, or 1 when none has been stored.
        LanguageEntity entity = (LanguageEntity) PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        if (entity != null) {
            return entity.getId();
        }
        return 1;
    }

    public OkHttpClient getHttpClient() {
        // Null until onCreate builds the client.
        return this.httpClient;
    }

    // Uses the device's value when available, otherwise the default.
    public float getScale() {
        // A connected device supplies the scale; otherwise defaultScale is widened to float, e.g.
        // 384 becomes 384.0f.
        return DeviceManager.getInstance().isConnected() ? DeviceManager.getInstance().getScale() : defaultScale;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so the calls below can already reach this object
        // through getInstance.
        instance = this;
        NativeLibraryChecker.logIncompatibleLibraries(this);
        this.httpClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        FontManager.preLoadFonts();
        // These values are reset on every process start, so values stored by an earlier run do not
        // carry over; deviceConnect is cleared by storing null.
        PreferencesUtils.putBoolean("outPaper", false);
        PreferencesUtils.putBoolean("openCover", false);
        PreferencesUtils.putBoolean("closeCover", false);
        PreferencesUtils.putBoolean("overHeat", false);
        PreferencesUtils.putBoolean("lowVal", false);
        PreferencesUtils.putString("EPENPRINTCONTENT", "");
        PreferencesUtils.putObject("deviceConnect", null);
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
        PreferencesUtils.putBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", false);
        // StAX factory lookup reads these properties, so javax.xml.stream factories created later
        // resolve to the Aalto classes.
        System.setProperty("javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
        // The callback passes the engine to setFlutterEngine, which calls getPlugins and publishes
        // it in the static flutterEngine field.
        FlutterBoost.instance().setup(this, new MyFlutterBoostDelegate(), engine -> setFlutterEngine(engine));
        registerActivityCallbacks();
    }
}
