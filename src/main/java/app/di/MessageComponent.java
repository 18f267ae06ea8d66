package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.MessageActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.MessageView;

/**
 * Injects MessageActivity. A MessageView and a CallbackView are bound with the app
 * component.
 */
public interface MessageComponent {

    void inject(MessageActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MessageView view);

        Builder commonView(CallbackView callbackView);

        MessageComponent build();
    }
}
