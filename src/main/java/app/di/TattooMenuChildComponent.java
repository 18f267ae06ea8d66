/*
 * Declares the injector for TattooMenuChildFragment, built from an AppComponent and a TattooView,
 * with inject() as its only operation.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuChildFragment;

import com.jess.arms.di.component.AppComponent;

import contract.TattooView;

/**
 * Injects TattooMenuChildFragment with its menu page presenter.
 */
public interface TattooMenuChildComponent {

    void inject(TattooMenuChildFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(TattooView view);

        TattooMenuChildComponent build();
    }
}
