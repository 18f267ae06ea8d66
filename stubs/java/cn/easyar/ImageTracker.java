// Stand-in for the EasyAR SDK (cn.easyar): only what this app calls.
package cn.easyar;

public class ImageTracker {

    /** Tracking runs on the device, with the engine. */
    public static boolean isAvailable() {
        return true;
    }
}
