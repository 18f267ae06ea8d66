package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.KerryPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.SettingsView2;

/**
 * Injects KerryPrintActivity. A CallbackView and a SettingsView2 are bound with the app component.
 */
public interface KerryPrintComponent {

    void inject(KerryPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder callbackView(CallbackView callbackView);

        Builder settingsView2(SettingsView2 settingsView2);

        KerryPrintComponent build();
    }
}
