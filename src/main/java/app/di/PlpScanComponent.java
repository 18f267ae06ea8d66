/*
 * The builder takes the app graph and a PlpScanView, build yields the component, and its inject
 * fills a PlpScanActivity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpScanActivity;

import contract.PlpScanView;

/**
 * Injects PlpScanActivity with its presenter.
 */
public interface PlpScanComponent {

    void inject(PlpScanActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(PlpScanView view);

        PlpScanComponent build();
    }
}
