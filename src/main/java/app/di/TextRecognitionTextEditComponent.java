/*
 * Contract for filling a TextRecognitionTextEditActivity: the builder takes the AppComponent, a
 * TextRecognitionView and a CallbackView, and build() returns the component whose inject fills the
 * activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionTextEditActivity;

import contract.CallbackView;
import contract.TextRecognitionView;

/**
 * Implemented by TextRecognitionTextEditComponentImpl: fills a TextRecognitionTextEditActivity.
 */
public interface TextRecognitionTextEditComponent {
    void inject(TextRecognitionTextEditActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(TextRecognitionView view);

        Builder callbackView(CallbackView view);

        TextRecognitionTextEditComponent build();
    }
}
