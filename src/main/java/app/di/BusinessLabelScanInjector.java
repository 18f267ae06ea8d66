/*
 * Declares how the business label scan screen is wired: the builder collects the app graph, a
 * BusinessLabelScanView and a CallbackView, and build() returns the component whose inject takes
 * the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelScanView;
import contract.CallbackView;

/**
 * Injects BusinessLabelScanActivity with its scan presenter and the common presenter.
 */
public interface BusinessLabelScanInjector {

    void inject(BusinessLabelScanActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder addressView(BusinessLabelScanView view);

        Builder callbackView(CallbackView view);

        BusinessLabelScanInjector build();
    }
}
