/*
 * Declares the feedback activity injector; its builder collects the app component, the feedback
 * view and a callback view for the common presenter before build() returns the injector.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.FeedbackView;

/**
 * Injects FeedbackActivity with the feedback presenter, its image list and adapter, and the
 * common presenter.
 */
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(FeedbackView view);

        Builder commonView(CallbackView view);

        FeedbackComponent build();
    }
}
