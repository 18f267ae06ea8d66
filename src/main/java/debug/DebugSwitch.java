/*
 * A static flag that any thread can read or write; the class has no instances.
 */
package debug;

/**
 * Turns the app's debug-level log output on or off; on until the application turns it off.
 */
public final class DebugSwitch {

    /**
     * volatile makes a write from one thread visible to readers on other threads.
     */
    private static volatile boolean debug = true;

    private DebugSwitch() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }
}
