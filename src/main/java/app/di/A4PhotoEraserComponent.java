/*
 * Its Builder takes the app-wide component and the eraser view; build yields the component, and
 * inject is then handed the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEraserActivity;

import contract.A4PhotoEraserView;

/**
 * Injects A4PhotoEraserActivity with its presenter.
 */
public interface A4PhotoEraserComponent {

    void inject(A4PhotoEraserActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(A4PhotoEraserView view);

        A4PhotoEraserComponent build();
    }
}
