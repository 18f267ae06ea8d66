// Stand-in for the EasyAR SDK (cn.easyar): only what this app calls.
// There are no native libraries to load. The engine starts, but its cloud recogniser is not
// available (see CloudRecognizer), so the AR screen stops before it needs one.
package cn.easyar;

import android.app.Activity;

public class Engine {

    public static void loadLibraries() {
    }

    public static void loadLibraries(String nativeLibraryDir) {
    }

    /** Starts with any non-empty licence key. */
    public static boolean initializeWithoutSoLibraryLoad(Activity activity, String key) {
        return key != null && !key.isEmpty();
    }
}
