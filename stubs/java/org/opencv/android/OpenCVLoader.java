// Stand-in for OpenCV for Android (org.opencv.android): only what this app calls.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

import nu.pattern.OpenCV;

/**
 * Loads the OpenCV native library. The JVM build of OpenCV (org.openpnp:opencv) ships the
 * library for the host platform and unpacks it itself, so both entry points load it in place.
 */
public class OpenCVLoader {

    private static final String TAG = "OpenCV/Loader";

    private static boolean sLoaded;

    /**
     * Loads the bundled library once; true when it is usable.
     */
    public static synchronized boolean initDebug() {
        if (!sLoaded) {
            try {
                OpenCV.loadLocally();
                sLoaded = true;
            } catch (RuntimeException | UnsatisfiedLinkError e) {
                Log.e(TAG, "OpenCV native library not loaded", e);
            }
        }
        return sLoaded;
    }

    /**
     * There is no OpenCV Manager service: the library is loaded at once and the callback gets the
     * result before this returns.
     */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        // The version and appContext arguments are ignored, whereas Android's loader asks OpenCV
        // Manager for that version.
        boolean loaded = initDebug();
        callback.onManagerConnected(loaded ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return loaded;
    }
}
