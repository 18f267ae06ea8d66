package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelTempActivity;

import contract.DeviceView2;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects BusinessLabelTempActivity; the builder needs an AppComponent and a DeviceView2.
 */
public interface BusinessLabelTempComponent {
    void inject(BusinessLabelTempActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder deviceView(DeviceView2 instance);

        BusinessLabelTempComponent build();
    }
}
