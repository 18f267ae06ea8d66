// Stand-in for OpenCV for Android (org.opencv.android): only what this app calls.
package org.opencv.android;

/**
 * Receives the result of loading the OpenCV native library.
 */
public interface LoaderCallbackInterface {

    /** The library is loaded and ready. */
    int SUCCESS = 0;

    /** The library could not be loaded on this machine. */
    int INIT_FAILED = 0xff;

    /**
     * Android's interface also requires onPackageInstall; this one does not.
     */
    void onManagerConnected(int status);
}
