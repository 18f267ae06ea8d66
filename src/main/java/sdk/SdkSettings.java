/*
 * Holds both settings in volatile statics, so a value set on one thread is seen by reads on any
 * other; they stay false and null until set.
 */
package sdk;

import common.Notifier;

/**
 * Process-wide settings of the bundled SDK helpers: whether they log for debugging, and which
 * listener receives their notifications.
 */
public final class SdkSettings {

    private static volatile boolean debug;
    private static volatile Notifier.Listener listener;

    private SdkSettings() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setListener(Notifier.Listener notifierListener) {
        listener = notifierListener;
    }

    public static Notifier.Listener getListener() {
        return listener;
    }
}
