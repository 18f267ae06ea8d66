/*
 * Contract for filling PC20WifiConfigActivity: the builder collects the app component and two
 * views, then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20WifiConfigActivity;
import contract.CallbackView;
import contract.PC20WifiConfigView;

/**
 * Component for PC20WifiConfigActivity; its builder needs the app graph, the device view and the callback view for the common presenter.
 */
public interface PC20WifiConfigComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PC20WifiConfigView view);

        /**
         * Takes the CallbackView despite the activity name.
         */
        Builder activity(CallbackView activity);

        PC20WifiConfigComponent build();
    }

    void inject(PC20WifiConfigActivity target);
}
