// Stand-in for FlutterBoost (com.idlefish.flutterboost): only what this app calls.
// There is no Flutter engine here. Routes opened, pages closed and events sent to Flutter are
// kept in plain lists that a test can read; a Flutter route is still handed to the delegate,
// which starts its container activity as the app does.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterViewContainer;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    /** Routes passed to open(), in order. */
    public final List<FlutterBoostRouteOptions> openedRoutes = new ArrayList<>();
    /** Unique ids passed to close(), in order. */
    public final List<String> closedPages = new ArrayList<>();
    /** Events passed to sendEventToFlutter(), as key and arguments, in order. */
    public final List<Map.Entry<String, Map<String, Object>>> sentEvents = new ArrayList<>();

    private final List<Activity> activities = new ArrayList<>();
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    /**
     * Keeps the delegate, follows the activities of the app and starts the engine stand-in. What
     * an earlier setup recorded is dropped.
     */
    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        openedRoutes.clear();
        closedPages.clear();
        sentEvents.clear();
        activities.clear();
        this.delegate = delegate;
        this.engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** The delegate given to setup(), so a test can push a native route as Flutter would. */
    public FlutterBoostDelegate getDelegate() {
        return delegate;
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The topmost live Flutter container, or null. */
    public FlutterViewContainer getTopContainer() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof FlutterViewContainer) {
                return (FlutterViewContainer) activities.get(i);
            }
        }
        return null;
    }

    public void open(String pageName, Map<String, Object> arguments) {
        open(new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build());
    }

    public void open(FlutterBoostRouteOptions options) {
        openedRoutes.add(options);
        if (delegate != null) {
            delegate.pushFlutterRoute(options);
        }
    }

    /** Records the id and finishes the container showing that page, if any. */
    public void close(String uniqueId) {
        closedPages.add(uniqueId);
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof FlutterViewContainer
                    && uniqueId.equals(((FlutterViewContainer) activity).getUniqueId())) {
                // The matching container is finished here directly; in FlutterBoost a close goes
                // to the Flutter side, which pops the page first.
                activity.finish();
            }
        }
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        sentEvents.add(new AbstractMap.SimpleEntry<>(key, args));
    }
}
