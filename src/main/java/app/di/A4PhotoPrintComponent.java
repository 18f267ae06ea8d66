/*
 * Declares the injection contract for the A4 photo print activity, plus a builder that takes two
 * views and an AppComponent before build() creates the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;

import contract.CallbackView;
import contract.A4PhotoPrintView;
import com.jess.arms.di.component.AppComponent;

public interface A4PhotoPrintComponent {

    void inject(A4PhotoPrintActivity photoPrintActivity);

    interface Builder{

        Builder view(A4PhotoPrintView a4PhotoPrintModule);

        Builder commonView(CallbackView capturePresenterModule);

        Builder appComponent(AppComponent appComponent);

        A4PhotoPrintComponent  build();
    }
}
