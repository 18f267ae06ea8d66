package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.KerryPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.KerryPrintView;

/**
 * Injects KerryPrintActivity. A CallbackView and a KerryPrintView are bound with the app component.
 */
public interface KerryPrintComponent {

    void inject(KerryPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView callbackView);

        Builder settingsView2(KerryPrintView settingsView2);

        KerryPrintComponent build();
    }
}
