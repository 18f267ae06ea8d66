/*
 * Every call passes its message through String.valueOf, which turns a null message into the text
 * null before it reaches Log. The gated calls read DebugSwitch on every call, so changing the
 * switch at runtime takes effect at once. info, warn, error and logAlert write whatever the switch
 * says.
 */
package log;

import android.util.Log;

import debug.DebugSwitch;

/**
 * App-wide logging on android.util.Log. Calls without a tag use TAG; debug and log write at debug
 * level, print, dump and verbose at verbose level. Debug and verbose output is written only while
 * DebugSwitch is on.
 */
public final class Logger {

    /**
     * Tag used by the overloads that take no tag argument.
     */
    private static final String TAG = "PeriPage";

    private Logger() {
    }

    public static void debug(String msg) {
        if (DebugSwitch.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (DebugSwitch.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        if (DebugSwitch.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void verbose(String msg) {
        if (DebugSwitch.isDebug()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void print(String msg) {
        if (DebugSwitch.isDebug()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void dump(String msg) {
        if (DebugSwitch.isDebug()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    /**
     * Logs a warning-level event: title names the event, msg carries its details.
     */
    public static void logAlert(String title, String msg) {
        // String concatenation already turns a null title or msg into null, so this call needs no
        // valueOf.
        Log.w(TAG, title + ": " + msg);
    }
}
