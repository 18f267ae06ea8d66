/*
 * Declares the wiring for the business label shape fragment: the builder takes the app graph and a
 * BusinessLabelShapeView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelShapeView;

/**
 * Injects BusinessLabelShapeFragment with its shape presenter.
 */
public interface BusinessLabelShapeComponent {

    void inject(BusinessLabelShapeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder businessLabelShapeModule(BusinessLabelShapeView view);

        BusinessLabelShapeComponent build();
    }
}
