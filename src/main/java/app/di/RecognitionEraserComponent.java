/*
 * Declares one entry point that fills a RecognitionEraserActivity;
 * RecognitionEraserComponentBuilder.build returns it.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.RecognitionEraserActivity;

/**
 * Implemented by DaggerRecognitionEraserComponent: fills a RecognitionEraserActivity.
 */
public interface RecognitionEraserComponent {
    void inject(RecognitionEraserActivity activity);
}
