/*
 * Injection contract for ImagePieceActivity. The Builder takes the AppComponent, a PuzzlePieceView
 * through view and a CallbackView through commonView, then build returns the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivity;

import contract.CallbackView;
import contract.PuzzlePieceView;
import com.jess.arms.di.component.AppComponent;

public interface ImagePieceActivityComponent {

    void inject(ImagePieceActivity activity);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder view(PuzzlePieceView module);

        Builder commonView(CallbackView presenter);

        ImagePieceActivityComponent build();
    }
}
