/*
 * Contract for filling a TextRecognitionOcrFragment: give the builder the AppComponent and the
 * fragment as its TextRecognitionOcrView, call build(), then inject.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionOcrFragment;

import contract.TextRecognitionOcrView;
import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by TextRecognitionOcrComponent, whose build() rejects a missing AppComponent or
 * TextRecognitionOcrView.
 */
public interface TextRecognitionOcrInjector {
    void inject(TextRecognitionOcrFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        /**
         * The fragment itself is passed here as its view.
         */
        Builder fragment(TextRecognitionOcrView instance);

        TextRecognitionOcrInjector build();
    }
}
