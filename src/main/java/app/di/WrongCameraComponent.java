/*
 * Contract for filling a WrongCameraActivity: the builder needs the AppComponent, a
 * WrongCameraView and a separate CallbackView before build() returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;

import contract.CallbackView;
import contract.WrongCameraView;

/**
 * Implemented by WrongCameraComponentImpl: fills a WrongCameraActivity.
 */
public interface WrongCameraComponent {
    void inject(WrongCameraActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(WrongCameraView view);

        /**
         * This second view is kept apart from the WrongCameraView.
         */
        Builder commonView(CallbackView view);

        WrongCameraComponent build();
    }
}
