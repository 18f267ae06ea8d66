// Stand-in for AppMetrica (io.appmetrica.analytics): only what this app calls.
// The analytics service does not exist here: nothing is sent. The configuration and the events
// are kept in memory so that a test can read them.
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppMetrica {

    private static AppMetricaConfig config;
    /** Events reported, as name and attributes, in order. */
    public static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new ArrayList<>();

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static AppMetricaConfig getConfig() {
        return config;
    }

    /**
     * Empty here; AppMetrica tracks activity lifecycles for sessions on its own after this call.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        EVENTS.add(new AbstractMap.SimpleEntry<>(eventName, attributes));
    }

    public static void reportAppOpen(Activity activity) {
    }

    public static void pauseSession(Activity activity) {
    }

    public static void resumeSession(Activity activity) {
    }
}
