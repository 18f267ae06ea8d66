/*
 * Declares the builder and entry point for a ResourcesHomeFragment: the builder takes the app
 * graph and a RefreshView, and build returns the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.RefreshView;

/**
 * Injects the Discover tab's frame with its presenter and its tab list and adapter.
 */
public interface ResourcesHomeSubcomponent {
    void inject(ResourcesHomeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(RefreshView view);

        ResourcesHomeSubcomponent build();
    }
}
