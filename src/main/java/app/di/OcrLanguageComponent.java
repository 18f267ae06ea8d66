/*
 * Contract for filling OcrLanguageActivity: the builder takes the app component and two views,
 * then build() returns the component for inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.OcrLanguageActivity;

import contract.CallbackView;
import contract.OcrLanguageView;

/**
 * Implemented by DaggerOcrLanguageComponent: fills an OcrLanguageActivity.
 */
public interface OcrLanguageComponent {
    void inject(OcrLanguageActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Despite the module names, commonModule() takes the CallbackView and ocrModule() the
         * OcrLanguageView.
         */
        Builder commonModule(CallbackView commonModule);

        Builder ocrModule(OcrLanguageView ocrModule);

        OcrLanguageComponent build();
    }
}
