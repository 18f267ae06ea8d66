/*
 * Declares the builder-then-inject contract for DeviceInfoActivity, with a builder named
 * DeviceInfoComponentBuilder whose three setters chain before build(); inject() is then called on
 * the built component with the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import contract.CallbackView;
import contract.DeviceInfoView;

/**
 * Component for DeviceInfoActivity; its builder needs the app graph, the device-info view and the callback view for the common presenter.
 */
public interface DeviceInfoComponent {
    interface DeviceInfoComponentBuilder {
        DeviceInfoComponentBuilder appComponent(AppComponent appComponent);

        DeviceInfoComponentBuilder view(DeviceInfoView view);

        DeviceInfoComponentBuilder callbackView(CallbackView callbackView);

        DeviceInfoComponent build();
    }

    void inject(DeviceInfoActivity target);
}
