/*
 * Declares the injector for TattooSplicingEditActivity. Its builder takes the AppComponent, an
 * ActivityHost through view() and a CallbackView through activity(), then build() yields the
 * component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;

import com.jess.arms.di.component.AppComponent;

import contract.ActivityHost;
import contract.CallbackView;

/**
 * Injects TattooSplicingEditActivity with its splice presenter and the common presenter.
 */
public interface TattooSplicingEditComponent {

    void inject(TattooSplicingEditActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ActivityHost view);

        Builder activity(CallbackView view);

        TattooSplicingEditComponent build();
    }
}
