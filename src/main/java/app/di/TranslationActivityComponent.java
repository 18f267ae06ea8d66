package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.TranslationActivity;

import contract.TranslationView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the translation activity; its module is typed as TranslationView.
 */
public interface TranslationActivityComponent {

    void inject(TranslationActivity activity);

    interface  Builder{
        Builder setAppComponent(AppComponent component);

        /**
         * Expects a TranslationView.
         */
        Builder setModule(TranslationView module);

        TranslationActivityComponent build();
    }
}
