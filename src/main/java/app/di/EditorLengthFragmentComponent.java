/*
 * Declares the builder-then-inject contract that EditorLengthComponent implements for
 * EditorLengthFragment: appComponent and view on one Builder, then build() and inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorLengthFragment;

import contract2.EditorLengthView;

/**
 * Injects EditorLengthFragment with its presenter.
 */
public interface EditorLengthFragmentComponent {

    void inject(EditorLengthFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorLengthView view);

        EditorLengthFragmentComponent build();
    }
}
