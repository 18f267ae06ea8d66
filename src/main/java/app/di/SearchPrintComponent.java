/*
 * Declares how the A4 search print activity is injected: a Builder takes an A4SearchPrintView, the
 * app-level component and a CallbackView, and build() returns the component whose injectActivity
 * fills in the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;

import contract.CallbackView;
import contract.A4SearchPrintView;
import com.jess.arms.di.component.AppComponent;

public interface SearchPrintComponent {

    void injectActivity(A4SearchPrintActivity activity);

    interface Builder{
        Builder searchPrintModule(A4SearchPrintView module);

        Builder appComponent(AppComponent appComponent);

        Builder commonModule(CallbackView commonModule);
        SearchPrintComponent build();
    }
}
