package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFontFragment;

import contract.PresenterListView2;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects EditorAddTextFontFragment; its builder needs an AppComponent and a PresenterListView2.
 */
public interface EditorAddTextFontComponent {
    void inject(EditorAddTextFontFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(PresenterListView2 instance);

        EditorAddTextFontComponent build();
    }
}
