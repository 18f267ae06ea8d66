/*
 * Contract that DeviceCheckHomeComponent implements: a Builder collects the AppComponent and the
 * DeviceCheckView, build() returns the injector, and inject() then gives a DeviceCheckHomeActivity
 * its presenter.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import contract.DeviceCheckView;

/**
 * Injects DeviceCheckHomeActivity with its presenter.
 */
public interface DeviceCheckHomeInjector {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(DeviceCheckView view);

        DeviceCheckHomeInjector build();
    }

    void inject(DeviceCheckHomeActivity target);
}
