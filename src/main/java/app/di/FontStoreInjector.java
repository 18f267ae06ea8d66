/*
 * Declares the font store activity injector; its builder collects the app component, a callback
 * view for the common presenter and the font store view before build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.FontStoreView;

/**
 * Injects FontStoreActivity with the font store presenter, its two lists and adapters, and the
 * common presenter.
 */
public interface FontStoreInjector {
    void inject(FontStoreActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setCommonModule(CallbackView commonModule);

        Builder setFontStoreModule(FontStoreView fontStoreModule);

        FontStoreInjector build();
    }
}
