package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;

import contract.CallbackView;
import contract.StickerPanelView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects ImageFreePieceActivity; the builder takes an AppComponent, a CallbackView and a
 * StickerPanelView.
 */
public interface ImageFreePieceComponent {
    void inject(ImageFreePieceActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder presenterModule(CallbackView presenterModule);
        Builder extraModule(StickerPanelView instance);

        ImageFreePieceComponent build();
    }
}
