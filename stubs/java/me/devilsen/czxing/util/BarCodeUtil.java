// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
package me.devilsen.czxing.util;

public class BarCodeUtil {

    private static boolean debug;

    /**
     * Only stored here; CZXing uses it to switch its logging.
     */
    public static void setDebug(boolean debug) {
        BarCodeUtil.debug = debug;
    }
}
