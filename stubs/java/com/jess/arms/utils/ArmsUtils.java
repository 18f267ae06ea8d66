// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/** Static helpers of the framework. */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof BaseApplication)) {
            throw new IllegalStateException("The Application must extend BaseApplication");
        }
        return ((BaseApplication) application).getAppComponent();
    }

    /** Shows a short message from any thread. */
    public static void snackbarText(String text) {
        // Shows a Toast in this stub, while MVPArms shows a Snackbar on the current activity.
        Context application = AppManager.getAppManager().getContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
