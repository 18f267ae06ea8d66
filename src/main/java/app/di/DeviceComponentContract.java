/*
 * Declares the builder-then-inject contract for DeviceActivity: every setter returns the Builder
 * so calls chain, build() returns the component, and inject() is then called with the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.DeviceScanView;

/**
 * Component for DeviceActivity; its builder needs the app graph, the scan view for the device
 * presenter and the callback view for the common presenter.
 */
public interface DeviceComponentContract {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder deviceView(DeviceScanView deviceScanView);

        Builder commonView(CallbackView callbackView);

        DeviceComponentContract build();
    }

    void inject(DeviceActivity activity);
}
