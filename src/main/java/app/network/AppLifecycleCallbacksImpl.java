/*
 * Logs each activity lifecycle event at debug level under one tag, pairing the activity's toString
 * with the callback name. The callbacks only log: they keep no state and change none, so the order
 * of events in the log follows the order in which the framework delivers them.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Activity lifecycle callbacks that GlobalConfiguration registers with the framework; each step
 * of every activity is written to the debug log.
 */
public class AppLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * One tag serves all seven callbacks, so filtering the log on it shows every transition.
     */
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the event is logged, not the Bundle's contents.
        Log.d(TAG, activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, activity + " - onActivityDestroyed");
    }
}
