package app.di;

import com.jess.arms.di.component.AppComponent;

import contract.AboutView2;

/**
 * Builder of DaggerRecognitionEraserComponent.
 */
public interface RecognitionEraserComponentBuilder {
    RecognitionEraserComponentBuilder appComponent(AppComponent appComponent);

    RecognitionEraserComponentBuilder activity(AboutView2 view);

    RecognitionEraserComponent build();
}
