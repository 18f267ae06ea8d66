/*
 * Declares how the text-excerpt print activity is injected; its builder needs the app component
 * and the activity's view before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenTextExcerPrintActivity;
import contract.EpenTextExcerPrintView;

/**
 * Injects EpenTextExcerPrintActivity with its presenter.
 */
public interface EpenTextExcerPrintInjector {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the view under the name activity; the implementing class rejects null here at
         * once.
         */
        Builder activity(EpenTextExcerPrintView activity);

        EpenTextExcerPrintInjector build();
    }

    void inject(EpenTextExcerPrintActivity target);
}
