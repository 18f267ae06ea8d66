/*
 * Declares the builder and entry point for a SharePreViewActivity; the builder takes the app graph
 * and a SharePreViewView, and build returns the injector.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.SharePreViewActivity;

import com.jess.arms.di.component.AppComponent;

import contract.SharePreViewView;

/**
 * Injects SharePreViewActivity with its presenter.
 */
public interface SharePreViewInjector {
    void inject(SharePreViewActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SharePreViewView view);

        SharePreViewInjector build();
    }
}
