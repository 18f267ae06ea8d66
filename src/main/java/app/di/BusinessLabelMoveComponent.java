/*
 * Declares the wiring for the business label move fragment: a builder takes the app graph and a
 * BusinessLabelMoveView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMoveFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelMoveView;

/**
 * Injects BusinessLabelMoveFragment with its move presenter.
 */
public interface BusinessLabelMoveComponent {

    void inject(BusinessLabelMoveFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelMoveView view);

        BusinessLabelMoveComponent build();
    }
}
