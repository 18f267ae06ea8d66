package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextKeyBoardFragment;

import contract.EditorAddTextKeyBoardView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects EditorAddTextKeyBoardFragment; the builder takes an AppComponent and an EditorAddTextKeyBoardView
 * before build().
 */
public interface EditorAddTextKeyBoardComponentContract {
    void inject(EditorAddTextKeyBoardFragment activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddTextKeyBoardView instance);

        EditorAddTextKeyBoardComponentContract build();
    }
}
