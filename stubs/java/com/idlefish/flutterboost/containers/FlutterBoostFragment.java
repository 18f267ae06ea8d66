// Stand-in for FlutterBoost (com.idlefish.flutterboost): only what this app calls.
// A Flutter page inside a fragment. There is no Flutter engine here, so it shows an empty view; it
// only carries the page url it was built for.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FlutterBoostFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_DESTROY_ENGINE = "destroy_engine_with_fragment";

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url;
        private boolean destroyEngine;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngine) {
            this.destroyEngine = destroyEngine;
            return this;
        }

        public <T extends FlutterBoostFragment> T build() {
            try {
                FlutterBoostFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putBoolean(ARG_DESTROY_ENGINE, destroyEngine);
                fragment.setArguments(args);
                return (T) fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
