/*
 * Only the contract is declared here; each Builder setter returns a Builder so calls chain, and
 * build() yields the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFontFragment;

import contract.EditorAddTextFontView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects EditorAddTextFontFragment; its builder needs an AppComponent and an EditorAddTextFontView.
 */
public interface EditorAddTextFontComponent {
    void inject(EditorAddTextFontFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(EditorAddTextFontView instance);

        EditorAddTextFontComponent build();
    }
}
