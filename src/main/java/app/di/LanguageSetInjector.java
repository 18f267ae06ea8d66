/*
 * Contract for filling LanguageSetActivity: setComponent() takes the app component, the other two
 * setters take the screen's CallbackView and PagedPresenterHost, and build() returns the injector.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.PagedPresenterHost;

/**
 * Injects LanguageSetActivity with the language presenter and the common presenter.
 */
public interface LanguageSetInjector {

    void inject(LanguageSetActivity activity);

    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setCommonModule(CallbackView commonModule);

        Builder setLanguageModule(PagedPresenterHost languageModule);

        LanguageSetInjector build();
    }
}
