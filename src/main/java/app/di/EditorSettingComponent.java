/*
 * Describes a component that takes the app-wide component and an editor setting view, then injects
 * an EditorSettingFragment once built.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorSettingFragment;
import contract.EditorSettingView;
import com.jess.arms.di.component.AppComponent;

public interface EditorSettingComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder editorSettingModule(EditorSettingView editorSettingModule);
        EditorSettingComponent build();
    }

    void inject(EditorSettingFragment fragment);
}
