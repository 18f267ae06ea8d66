/*
 * Declares the builder-then-inject contract for EditorAddTextFragment: appComponent and view chain
 * on one Builder, and the built component's inject() receives the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFragment;

import contract.EditorAddTextView;

/**
 * Injects EditorAddTextFragment with its presenter.
 */
public interface EditorAddTextComponent {

    void inject(EditorAddTextFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddTextView view);

        EditorAddTextComponent build();
    }
}
