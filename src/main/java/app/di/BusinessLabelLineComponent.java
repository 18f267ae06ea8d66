/*
 * Declares the wiring for the business label line fragment: a builder takes the app graph and a
 * BusinessLabelLineView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelLineView;

/**
 * Injects BusinessLabelLineFragment with its line presenter.
 */
public interface BusinessLabelLineComponent {

    void inject(BusinessLabelLineFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelLineView view);

        BusinessLabelLineComponent build();
    }
}
