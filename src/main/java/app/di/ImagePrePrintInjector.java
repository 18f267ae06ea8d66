/*
 * Declares how ImagePrePrintActivity is filled: a builder takes the app component, the screen's
 * ImagePrePrintView and its CallbackView, then build() returns an injector whose inject() fills
 * the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrePrintActivity;
import contract.CallbackView;
import contract.ImagePrePrintView;

/**
 * Injects ImagePrePrintActivity with its presenter and the common presenter.
 */
public interface ImagePrePrintInjector {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder imagePrePrintView(ImagePrePrintView imagePrePrintView);

        Builder callbackView(CallbackView callbackView);

        ImagePrePrintInjector build();
    }

    void inject(ImagePrePrintActivity target);
}
