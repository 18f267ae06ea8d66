/*
 * Declares how the Wi-Fi type check screen gets its dependencies: a chained builder gathers three
 * inputs, and build() returns the component whose inject then receives the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.CheckWifiTypeActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract2.CheckWifiTypeView;

/**
 * Component for CheckWifiTypeActivity; its builder needs the app graph, the Wi-Fi type view and the
 * callback view for the common presenter.
 */
public interface CheckWifiTypeComponent {
    /**
     * Setters return the builder, so the calls chain before build().
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder checkWifiModule(CheckWifiTypeView checkWifiModule);

        Builder commonModule(CallbackView commonModule);

        CheckWifiTypeComponent build();
    }

    void inject(CheckWifiTypeActivity activity);
}
