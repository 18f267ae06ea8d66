// Stand-in for the EasyAR SDK (cn.easyar): only what this app calls.
package cn.easyar;

public class CloudRecognizer {

    /** The EasyAR recognition cloud does not exist here, so it never recognises anything. */
    public static boolean isAvailable() {
        return false;
    }
}
