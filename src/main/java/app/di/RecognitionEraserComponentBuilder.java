/*
 * Gathers the app graph and a RecognitionEraserView, the latter through the method named activity,
 * after which build returns a RecognitionEraserComponent.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;

import contract.RecognitionEraserView;

/**
 * Builder of DaggerRecognitionEraserComponent.
 */
public interface RecognitionEraserComponentBuilder {
    RecognitionEraserComponentBuilder appComponent(AppComponent appComponent);

    RecognitionEraserComponentBuilder activity(RecognitionEraserView view);

    RecognitionEraserComponent build();
}
