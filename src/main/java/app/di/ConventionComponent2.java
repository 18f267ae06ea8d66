package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionFragment;
import com.jess.arms.di.component.AppComponent;
import contract.TextPrintView2;

/**
 * Injects ConventionFragment, and the builder needs the app component and a TextPrintView2.
 */
public interface ConventionComponent2 {

    void inject(ConventionFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder viewModule(TextPrintView2 textPrintView);

        ConventionComponent2 build();
    }
}
