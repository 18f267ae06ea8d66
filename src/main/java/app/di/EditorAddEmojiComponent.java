package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiFragment;

import contract.ImportView;

/**
 * Injects EditorAddEmojiFragment with its presenter.
 */
public interface EditorAddEmojiComponent {

    void inject(EditorAddEmojiFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(ImportView module);

        EditorAddEmojiComponent build();
    }
}
