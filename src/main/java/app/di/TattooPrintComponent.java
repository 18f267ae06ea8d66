/*
 * Declares injection for TattooPrintActivity. Its builder takes the app component, a
 * TattooPrintView and a CallbackView, then build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.TattooPrintView;

public interface TattooPrintComponent {

    void inject(TattooPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder tattooPrintView(TattooPrintView view);

        Builder callbackView(CallbackView callbackView);

        TattooPrintComponent build();
    }
}
