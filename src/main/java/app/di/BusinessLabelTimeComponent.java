/*
 * Declares the wiring for the business label time fragment: a builder takes the app graph and a
 * BusinessLabelTimeView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelTimeView;

/**
 * Injects BusinessLabelTimeFragment with its time presenter.
 */
public interface BusinessLabelTimeComponent {

    void inject(BusinessLabelTimeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelTimeView view);

        BusinessLabelTimeComponent build();
    }
}
