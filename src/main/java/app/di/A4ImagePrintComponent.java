/*
 * Gives the image print screen the same injector pattern: the Builder takes the app-wide
 * component, the print view and the callback view, and build yields a component whose inject
 * receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity;

import contract.CallbackView;
import contract.A4ImagePrintView;

/**
 * Injects A4ImagePrintActivity: the activity is both the image print (settings) view and the
 * common callback view.
 */
public interface A4ImagePrintComponent {

    void inject(A4ImagePrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(A4ImagePrintView view);

        Builder callbackView(CallbackView callbackView);

        A4ImagePrintComponent build();
    }
}
