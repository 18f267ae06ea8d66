/*
 * Logs fragment creation and destruction at debug level under the FragmentLifecycle tag. Every
 * other lifecycle callback keeps the empty behaviour inherited from
 * FragmentManager.FragmentLifecycleCallbacks.
 */
package com.welmelio.peripage.app;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callbacks that GlobalConfiguration registers with the framework; creation and
 * destruction of every fragment are written to the debug log.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
    private static final String TAG = "FragmentLifecycle";

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // The fragment's toString names the instance, so its created and destroyed lines can be
        // paired in the log.
        Log.d(TAG, f + " - onFragmentCreated");
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Log.d(TAG, f + " - onFragmentDestroyed");
    }
}
