/*
 * Contract for filling OperationalVideoActivity: the builder takes the app component, a
 * CallbackView and an OperationalVideoView, then build() returns the component whose inject()
 * fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.OperationalVideoActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.OperationalVideoView;

/**
 * Injects OperationalVideoActivity with its own presenter and the common presenter.
 */
public interface OperationalVideoComponent {
    void inject(OperationalVideoActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView view);

        Builder operationalVideoView(OperationalVideoView view);

        OperationalVideoComponent build();
    }
}
