/*
 * Contract for the component that injects an EditorAddTextStyleFragment, with a builder that must
 * take the app component and the view before build.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextStyleFragment;

import contract.EditorAddTextStyleView;

/**
 * Injects EditorAddTextStyleFragment with its presenter.
 */
public interface EditorAddTextStyleComponent {

    void inject(EditorAddTextStyleFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddTextStyleView view);

        EditorAddTextStyleComponent build();
    }
}
