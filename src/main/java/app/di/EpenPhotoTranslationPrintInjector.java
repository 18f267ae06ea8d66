/*
 * Declares how the photo translation print activity is injected: a builder takes the shared app
 * component and the activity's view, and build() returns an injector whose inject() fills that
 * activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenPhotoTranslationPrintActivity;
import contract.EpenPhotoTranslationPrintView;

/**
 * Component for EpenPhotoTranslationPrintActivity; its builder needs the app graph and the activity's view.
 */
public interface EpenPhotoTranslationPrintInjector {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(EpenPhotoTranslationPrintView view);

        EpenPhotoTranslationPrintInjector build();
    }

    void inject(EpenPhotoTranslationPrintActivity target);
}
