/*
 * Declares the builder-then-inject contract for EditorAddTimeFragment: appComponent and view chain
 * on one Builder, and the built component's inject() receives the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTimeFragment;

import contract.EditorAddTimeView;

/**
 * Injects EditorAddTimeFragment with its presenter.
 */
public interface EditorAddTimeComponent {

    void inject(EditorAddTimeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddTimeView view);

        EditorAddTimeComponent build();
    }
}
