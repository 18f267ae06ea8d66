/*
 * Declares the builder-then-inject contract for DocumentEditActivity: module takes the
 * DocumentEditView, appComponent the app graph, and the built component's inject() receives the
 * activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentEditActivity;
import contract.DocumentEditView;

/**
 * Component that injects DocumentEditActivity given the app component and its views.
 */
public interface DocumentEditComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(DocumentEditView module);

        DocumentEditComponent build();
    }

    void inject(DocumentEditActivity instance);
}
