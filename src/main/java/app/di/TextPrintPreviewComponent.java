/*
 * Builder contract: supply the AppComponent and the CallbackView, then build() returns the
 * component whose inject fills a TextPrintPreviewActivity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintPreviewActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;

/**
 * Injects TextPrintPreviewActivity with the common presenter; the screen is its callback view.
 */
public interface TextPrintPreviewComponent {

    void inject(TextPrintPreviewActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder commonView(CallbackView commonView);

        TextPrintPreviewComponent build();
    }
}
