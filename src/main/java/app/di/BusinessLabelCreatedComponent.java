/*
 * Declares how the business label creation screen is wired: the builder collects the app graph, a
 * PrintProgressView and a CallbackView, and build() returns the component whose inject takes the
 * activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.PrintProgressView;

/**
 * Injects BusinessLabelCreatedActivity with its label-size presenter and the common presenter.
 */
public interface BusinessLabelCreatedComponent {

    void inject(BusinessLabelCreatedActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PrintProgressView view);

        Builder listener(CallbackView listener);

        BusinessLabelCreatedComponent build();
    }
}
