package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.TranslationActivity;

import contract.TattooCategoryView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the translation activity; its module is typed as TattooCategoryView.
 */
public interface TranslationActivityComponent {

    void inject(TranslationActivity activity);

    interface  Builder{
        Builder setAppComponent(AppComponent component);

        /**
         * Expects a TattooCategoryView, even for translation.
         */
        Builder setModule(TattooCategoryView module);

        TranslationActivityComponent build();
    }
}
