package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceCreatedActivity;

import contract.ImageFreePieceCreatedView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects ImageFreePieceCreatedActivity; the builder takes an AppComponent and an ImageFreePieceCreatedView
 * before build().
 */
public interface ImageFreePieceCreatedComponentContract {
    void inject(ImageFreePieceCreatedActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(ImageFreePieceCreatedView instance);

        ImageFreePieceCreatedComponentContract build();
    }
}
