/*
 * Declares how the A4 web print screen is wired: the builder gathers its three inputs, build()
 * yields the component and inject then receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WebPrintActivity;

import contract.CallbackView;
import contract.WebPrintView;

/**
 * Injects A4WebPrintActivity: the activity is both the web print view and the common callback
 * view.
 */
public interface A4WebPrintComponent {

    void inject(A4WebPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder webPrintView(WebPrintView view);

        Builder callbackView(CallbackView callbackView);

        A4WebPrintComponent build();
    }
}
