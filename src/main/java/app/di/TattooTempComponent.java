/*
 * Declares the injector implemented by TattooTempComponentImpl, whose builder takes the
 * AppComponent and, through activity(), a TattooTempView.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooTempActivity;

import com.jess.arms.di.component.AppComponent;

import contract.TattooTempView;

/**
 * Injects TattooTempActivity with its template presenter.
 */
public interface TattooTempComponent {

    void inject(TattooTempActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(TattooTempView view);

        TattooTempComponent build();
    }
}
