/*
 * Declares the injector contract implemented by TattooSplicingFirstComponent. A builder takes an
 * AppComponent and, through activity(), a TattooSplicingFirstView; inject() then fills the
 * activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingFirstActivity;

import com.jess.arms.di.component.AppComponent;

import view.TattooSplicingFirstView;

/**
 * Injects TattooSplicingFirstActivity with its layout presenter.
 */
public interface TattooSplicingFirstInjector {

    void inject(TattooSplicingFirstActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(TattooSplicingFirstView view);

        TattooSplicingFirstInjector build();
    }
}
