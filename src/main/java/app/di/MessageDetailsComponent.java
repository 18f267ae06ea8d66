/*
 * Contract for filling MessageDetailsActivity: the builder takes the app component and two views,
 * then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.MessageDetailsActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.MessageDetailView;

/**
 * Injects MessageDetailsActivity with the message details presenter and the common presenter.
 */
public interface MessageDetailsComponent {
    void inject(MessageDetailsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MessageDetailView view);

        /**
         * Its parameter is named view like the setter above, but this one takes the CallbackView.
         */
        Builder commonView(CallbackView view);

        MessageDetailsComponent build();
    }
}
