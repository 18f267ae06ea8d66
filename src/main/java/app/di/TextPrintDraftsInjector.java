/*
 * Contract for filling a TextPrintDraftsActivity: the factory collects a TextPrintDraftsView and
 * the AppComponent, and build() returns the injector whose inject takes the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;
import com.jess.arms.di.component.AppComponent;
import contract.TextPrintDraftsView;

/**
 * Injects TextPrintDraftsActivity; the screen is the drafts view.
 */
public interface TextPrintDraftsInjector {

    void inject(TextPrintDraftsActivity activity);

    interface TextPrintDraftsComponentFactory {

        /**
         * Receives the view instance itself.
         */
        TextPrintDraftsComponentFactory textPrintDraftsModule(TextPrintDraftsView view);

        TextPrintDraftsComponentFactory appComponent(AppComponent appComponent);

        TextPrintDraftsInjector build();
    }
}
