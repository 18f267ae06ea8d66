package app.di;

import com.welmelio.peripage.mvp.ui.activity.epen.EpenGlossaryPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.EpenGlossaryPrintView;

/**
 * Injects EpenGlossaryPrintActivity. The builder needs the app component and an EpenGlossaryPrintView.
 */
public interface EpenGlossaryPrintComponent {

    void inject(EpenGlossaryPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder activity(EpenGlossaryPrintView exportView);

        EpenGlossaryPrintComponent build();
    }
}
