/*
 * Declares the builder-then-inject contract for EditorAddEmojiShowFragment:
 * EditorAddEmojiShowComponentBuilder takes the AppComponent through setComponent and the view
 * through setEditorAddEmojiShowView, both chainable, before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiShowFragment;

import contract.EditorAddEmojiShowView;

/**
 * Injects EditorAddEmojiShowFragment with its presenter.
 */
public interface EditorAddEmojiShowComponent {

    void inject(EditorAddEmojiShowFragment fragment);

    interface EditorAddEmojiShowComponentBuilder {

        EditorAddEmojiShowComponentBuilder setComponent(AppComponent appComponent);

        EditorAddEmojiShowComponentBuilder setEditorAddEmojiShowView(EditorAddEmojiShowView view);

        EditorAddEmojiShowComponent build();
    }
}
