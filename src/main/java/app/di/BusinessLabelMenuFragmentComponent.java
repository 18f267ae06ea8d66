/*
 * Declares the wiring for the business label menu fragment: a builder takes the app graph and a
 * BusinessLabelMenuView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelMenuView;

/**
 * Injects BusinessLabelMenuFragment with its menu presenter.
 */
public interface BusinessLabelMenuFragmentComponent {

    void inject(BusinessLabelMenuFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelMenuView view);

        BusinessLabelMenuFragmentComponent build();
    }
}
