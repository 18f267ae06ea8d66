/*
 * Contract for filling OCRCameraActivity: the builder collects the app component, the
 * OCRCameraView and a CallbackView, and build() returns the component whose inject() fills the
 * activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.OCRCameraActivity;
import contract.CallbackView;
import contract.OCRCameraView;

/**
 * Component for OCRCameraActivity; its builder needs the app graph, the camera view and the callback view for the common presenter.
 */
public interface OCRCameraComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(OCRCameraView view);

        Builder commonView(CallbackView commonView);

        OCRCameraComponent build();
    }

    void inject(OCRCameraActivity target);
}
