/*
 * Declares the injector for TattooSearchActivity, with injectMembers() as its entry point. Its
 * builder takes the AppComponent and a TattooSearchView through albumView().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSearchActivity;

import com.jess.arms.di.component.AppComponent;

import contract.TattooSearchView;

/**
 * Injects TattooSearchActivity with its search presenter.
 */
public interface TattooSearchInjector {

    void injectMembers(TattooSearchActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder albumView(TattooSearchView view);

        TattooSearchInjector build();
    }
}
