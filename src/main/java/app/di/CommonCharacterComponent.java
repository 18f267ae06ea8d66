/*
 * Describes a component that is built from the app-wide component, a print preview view and a
 * learn-words view, and then injects a CommonCharacterFragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.CommonCharacterFragment;
import contract.LearnWordsView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface CommonCharacterComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder printPreviewView(PrintPreviewView baseFragmentModule);
        Builder view(LearnWordsView commonCharacterModule);
        CommonCharacterComponent build();
    }

    void inject(CommonCharacterFragment fragment);
}
