/*
 * Declares how A4DocumentPrintActivity is injected: a Builder takes a callback view, a print view
 * and an AppComponent, and its build method returns the component whose inject is then called.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.jess.arms.di.component.AppComponent;

public interface A4DocumentPrintComponent {
    void inject(A4DocumentPrintActivity activity);

    public interface Builder {
        Builder callbackView(contract.CallbackView module);

        Builder view(contract.A4DocumentPrintView second);

        Builder appComponent(AppComponent appComponent);

        A4DocumentPrintComponent build();
    }
}
