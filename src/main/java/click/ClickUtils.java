/*
 * Debounces clicks process-wide using one shared key and timestamp under the class lock. Each
 * accepted click becomes the new reference point; rejected clicks leave it unchanged.
 */
package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops repeated clicks: a click on the same view, id or object as the last accepted one, within
 * INTERVAL_MS of it, counts as fast. A view counts by its id; a null key is never fast.
 */
public final class ClickUtils {

    private static final long INTERVAL_MS = 500;

    private static Object lastKey;
    private static long lastTime;

    private ClickUtils() {
    }

    /**
     * Returns true when this click repeats the last accepted one too soon and should be ignored.
     */
    public static synchronized boolean isFastClick(Object key) {
        if (key == null) {
            return false;
        }
        // A view is keyed by its id boxed as an Integer, so two views sharing an id count as the
        // same key.
        Object k = key instanceof View ? (Object) ((View) key).getId() : key;
        long now = SystemClock.elapsedRealtime();
        // Example: a click accepted at 1000 ms makes the same key at 1300 ms fast, while at 1500
        // ms it is accepted again. A different key is always accepted.
        if (k.equals(lastKey) && now - lastTime < INTERVAL_MS) {
            return true;
        }
        lastKey = k;
        lastTime = now;
        return false;
    }
}
