/*
 * Contract for filling LanguageActivity: the builder's set-prefixed setters take the app
 * component, a CallbackView and a CommonPresenterHost, after which build() returns the injector
 * for inject().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.CommonPresenterHost;

/**
 * Injects LanguageActivity with the language presenter, its list and adapter, and the common
 * presenter.
 */
public interface LanguageActivityInjector {
    void inject(LanguageActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setCommonModule(CallbackView commonModule);

        /**
         * Takes a CommonPresenterHost, not a module object.
         */
        Builder setLanguageModule(CommonPresenterHost languageModule);

        LanguageActivityInjector build();
    }
}
