package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenPhotoTranslationPrintActivity;
import contract.ShopView;

/**
 * Component for EpenPhotoTranslationPrintActivity; its builder needs the app graph and the activity's view.
 */
public interface EpenPhotoTranslationPrintComponent2 {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ShopView view);

        EpenPhotoTranslationPrintComponent2 build();
    }

    void inject(EpenPhotoTranslationPrintActivity target);
}
