package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTimeFragment;

import contract.EditorAddTimeModule;

/**
 * Injects EditorAddTimeFragment with its presenter.
 */
public interface EditorAddTimeComponent {

    void inject(EditorAddTimeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddTimeModule view);

        EditorAddTimeComponent build();
    }
}
