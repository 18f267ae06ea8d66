/*
 * Each tag call makes a new Tracer that keeps the tag; log always writes at error level, and a
 * null message is logged as the text null.
 */
package tracing;

import android.util.Log;

/**
 * Logs a message under a chosen tag: Tracer.tag("X").log(message).
 */
public final class Tracer {

    private final String tag;

    private Tracer(String tag) {
        this.tag = tag;
    }

    public static Tracer tag(String tag) {
        return new Tracer(tag);
    }

    public void log(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
