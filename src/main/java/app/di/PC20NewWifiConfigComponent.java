/*
 * Contract for filling PC20NewWifiConfigActivity: the builder collects the app component and two
 * views, then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20NewWifiConfigActivity;
import contract.CallbackView;
import contract.PC20NewWifiConfigView;

/**
 * Component for PC20NewWifiConfigActivity; its builder needs the app graph, the device status view and the callback view for the common presenter.
 */
public interface PC20NewWifiConfigComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PC20NewWifiConfigView view);

        /**
         * Takes the CallbackView, while view() takes the PC20NewWifiConfigView.
         */
        Builder commonView(CallbackView commonView);

        PC20NewWifiConfigComponent build();
    }

    void inject(PC20NewWifiConfigActivity target);
}
