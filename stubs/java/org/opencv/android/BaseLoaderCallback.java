// Stand-in for OpenCV for Android (org.opencv.android): only what this app calls.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Default answer to a load result. There is no OpenCV Manager app to install here, so a failed
 * load is only logged; callers override onManagerConnected for the success case.
 */
public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    private static final String TAG = "OpenCV/BaseLoaderCallback";

    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            // On a failed load, Android's OpenCV shows an error dialog and closes the activity;
            // this stub only logs.
            Log.e(TAG, "OpenCV library could not be loaded, status " + status);
        }
    }
}
