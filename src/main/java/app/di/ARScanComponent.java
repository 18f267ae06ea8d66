/*
 * Declares how the AR scan screen is wired: a builder takes the app graph and two view roles, and
 * the built component's inject receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARScanActivity;

import contract.CallbackView;
import contract.ConfigPresenterView;

/**
 * Implemented by ARScanComponentImpl: fills an ARScanActivity.
 */
public interface ARScanComponent {
    void inject(ARScanActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView view);

        Builder view(ConfigPresenterView view);

        ARScanComponent build();
    }
}
