/*
 * Declares how the business label icon screen is wired: the builder collects the app graph, a
 * CallbackView and a BusinessLabelIconView, and build() returns the component whose inject takes
 * the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelIconActivity;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelIconView;
import contract.CallbackView;

/**
 * Injects BusinessLabelIconActivity with its icon presenter and the common presenter.
 */
public interface BusinessLabelIconComponent {

    void inject(BusinessLabelIconActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder commonView(CallbackView commonView);

        Builder view(BusinessLabelIconView view);

        BusinessLabelIconComponent build();
    }
}
