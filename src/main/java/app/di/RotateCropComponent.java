/*
 * Declares how a RotateCropActivity is filled: its builder takes the app graph plus two view
 * roles, a CommonPresenterSwapView through rotateCropView and a CallbackView through commonView,
 * before build.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;

import contract.CallbackView;
import contract.CommonPresenterSwapView;

/**
 * Implemented by DaggerRotateCropComponent: fills a RotateCropActivity.
 */
public interface RotateCropComponent {
    void inject(RotateCropActivity activity);

    interface RotateCropComponentBuilder {
        RotateCropComponentBuilder appComponent(AppComponent appComponent);

        RotateCropComponentBuilder rotateCropView(CommonPresenterSwapView view);

        RotateCropComponentBuilder commonView(CallbackView view);

        RotateCropComponent build();
    }
}
