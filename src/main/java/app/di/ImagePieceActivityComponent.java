package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivity;

import contract.CallbackView;
import contract.PuzzleView2;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the image piece activity from a PuzzleView2 and a CallbackView.
 */
public interface ImagePieceActivityComponent {

    void inject(ImagePieceActivity activity);

    interface  Builder{
        Builder setAppComponent(AppComponent component);

        Builder setViewModule(PuzzleView2 module);

        /**
         * The CallbackView goes here, separate from the PuzzleView2.
         */
        Builder setPresenterModule(CallbackView presenter);

        ImagePieceActivityComponent build();
    }
}
