package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;

import contract.CallbackView;
import contract.GalleryView;

/**
 * Implemented by WrongCameraComponentImpl: fills a WrongCameraActivity.
 */
public interface WrongCameraComponent {
    void inject(WrongCameraActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(GalleryView view);

        Builder commonView(CallbackView view);

        WrongCameraComponent build();
    }
}
