/*
 * Contract for filling a TextPrintActivity: set the AppComponent and a SwitchView on the builder,
 * call build(), then pass the activity to inject.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.SwitchView;

/**
 * Injects TextPrintActivity; the builder binds the screen as its view.
 */
public interface TextPrintComponent {

    void inject(TextPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SwitchView view);

        TextPrintComponent build();
    }
}
