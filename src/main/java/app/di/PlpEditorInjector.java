/*
 * Declares how a PlpEditorActivity is filled: the builder gathers the app graph and two view
 * roles, build yields the injector, and inject is then called with the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;

import contract.CallbackView;
import contract.PlpEditorView;

/**
 * Injects PlpEditorActivity: the activity is both the label editor view and the common callback
 * view.
 */
public interface PlpEditorInjector {

    void inject(PlpEditorActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the PlpEditorView role; the same activity can also be passed to callbackView.
         */
        Builder labelDetailView(PlpEditorView view);

        Builder callbackView(CallbackView callbackView);

        PlpEditorInjector build();
    }
}
