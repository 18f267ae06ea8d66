/*
 * Contract for filling a TextRecognitionEditActivity through injectMembers: before build(), the
 * builder takes the AppComponent plus two separate views, an OcrEditView and a CallbackView.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;

import contract.CallbackView;
import contract.OcrEditView;

/**
 * Implemented by TextRecognitionEditComponent: fills a TextRecognitionEditActivity.
 */
public interface TextRecognitionEditInjector {
    void injectMembers(TextRecognitionEditActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(OcrEditView view);

        /**
         * Takes the CallbackView, which is distinct from the OcrEditView.
         */
        Builder presenterModule(CallbackView view);

        TextRecognitionEditInjector build();
    }
}
