/*
 * Declares the wiring for the business label form fragment: a builder takes the app graph and a
 * BusinessLabelFormView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelFormFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelFormView;

/**
 * Injects BusinessLabelFormFragment with its table presenter.
 */
public interface BusinessLabelFormComponent {

    void inject(BusinessLabelFormFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelFormView view);

        BusinessLabelFormComponent build();
    }
}
