package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextKeyBoardFragment;

import contract.StudyPlanView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects EditorAddTextKeyBoardFragment; the builder takes an AppComponent and a StudyPlanView
 * before build().
 */
public interface EditorAddTextKeyBoardComponentContract {
    void inject(EditorAddTextKeyBoardFragment activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(StudyPlanView instance);

        EditorAddTextKeyBoardComponentContract build();
    }
}
