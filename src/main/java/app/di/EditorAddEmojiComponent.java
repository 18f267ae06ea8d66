/*
 * Declares the builder-then-inject contract for EditorAddEmojiFragment: the Builder's module
 * setter takes the EditorAddEmojiView and chains with appComponent before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiFragment;

import contract.EditorAddEmojiView;

/**
 * Injects EditorAddEmojiFragment with its presenter.
 */
public interface EditorAddEmojiComponent {

    void inject(EditorAddEmojiFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(EditorAddEmojiView module);

        EditorAddEmojiComponent build();
    }
}
