/*
 * Only the contract is declared here: presenterModule takes the CallbackView and extraModule the
 * ImageFreePieceView, chained with appComponent on the Builder before build() returns the
 * component that injects the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;

import contract.CallbackView;
import contract.ImageFreePieceView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects ImageFreePieceActivity; the builder takes an AppComponent, a CallbackView and a
 * ImageFreePieceView.
 */
public interface ImageFreePieceComponent {
    void inject(ImageFreePieceActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder presenterModule(CallbackView presenterModule);
        Builder extraModule(ImageFreePieceView instance);

        ImageFreePieceComponent build();
    }
}
