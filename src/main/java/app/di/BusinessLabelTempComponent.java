/*
 * Only the contract is declared here: a caller sets both values through appComponent and
 * deviceView, calls build(), then hands the activity to inject on the returned component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelTempActivity;

import contract.BusinessLabelTempView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects BusinessLabelTempActivity; the builder needs an AppComponent and a BusinessLabelTempView.
 */
public interface BusinessLabelTempComponent {
    void inject(BusinessLabelTempActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder deviceView(BusinessLabelTempView instance);

        BusinessLabelTempComponent build();
    }
}
