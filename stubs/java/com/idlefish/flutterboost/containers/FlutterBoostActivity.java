// Stand-in for FlutterBoost (com.idlefish.flutterboost): only what this app calls.
// The container of a Flutter page. There is no Flutter engine here, so it shows nothing; it only
// carries the page name, arguments and unique id of the route it was started for.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostActivity extends Activity implements FlutterViewContainer {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAM = "url_param";
    private static final String EXTRA_UNIQUE_ID = "unique_id";
    private static final String EXTRA_BACKGROUND_MODE = "background_mode";
    private static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    private String generatedId;

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /** The id from the intent, or one made like Flutter's own: time, underscore, page name. */
    @Override
    public String getUniqueId() {
        String id = getIntent().getStringExtra(EXTRA_UNIQUE_ID);
        if (id != null) {
            return id;
        }
        if (generatedId == null) {
            generatedId = System.currentTimeMillis() + "_" + getUrl();
        }
        return generatedId;
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private boolean destroyEngineWithActivity;
        private String uniqueId;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
                FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private String url;
        private Map<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> urlParams) {
            this.urlParams = urlParams;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
            intent.putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name());
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_UNIQUE_ID, uniqueId);
            if (urlParams != null) {
                intent.putExtra(EXTRA_URL_PARAM, new HashMap<>(urlParams));
            }
            return intent;
        }
    }
}
