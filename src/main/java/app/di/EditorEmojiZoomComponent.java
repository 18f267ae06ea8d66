/*
 * Declares the builder-then-inject contract that EditorEmojiZoomComponentImpl implements for
 * EditorAddEmojiZoomFragment: appComponent and view on one Builder, then build() and inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiZoomFragment;

import contract.EditorAddEmojiZoomView;

/**
 * Injects EditorAddEmojiZoomFragment with its presenter.
 */
public interface EditorEmojiZoomComponent {

    void inject(EditorAddEmojiZoomFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddEmojiZoomView view);

        EditorEmojiZoomComponent build();
    }
}
