/*
 * Declares the wiring for a business label menu child page: the builder takes the app graph and a
 * BusinessLabelMenuChildView, and build() returns the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuChildFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelMenuChildView;

/**
 * Injects BusinessLabelMenuChildFragment with its menu page presenter.
 */
public interface BusinessLabelMenuChildInjector {

    void inject(BusinessLabelMenuChildFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelMenuChildView view);

        BusinessLabelMenuChildInjector build();
    }
}
