/*
 * Declares the builder-then-inject contract for EditorAddBarCodeFragment: appComponent and view
 * chain on one Builder, and inject() is called on the result of build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddBarCodeFragment;

import contract.EditorAddBarCodeView;

/**
 * Injects EditorAddBarCodeFragment with its presenter.
 */
public interface EditorAddBarCodeComponentContract {

    void inject(EditorAddBarCodeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(EditorAddBarCodeView view);

        EditorAddBarCodeComponentContract build();
    }
}
