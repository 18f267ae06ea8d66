package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionOcrFragment;

import contract.StickerView2;
import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by TextRecognitionOcrComponent, whose build() rejects a missing AppComponent or
 * StickerView2.
 */
public interface TextRecognitionOcrComponent2 {
    void inject(TextRecognitionOcrFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder fragment(StickerView2 instance);

        TextRecognitionOcrComponent2 build();
    }
}
