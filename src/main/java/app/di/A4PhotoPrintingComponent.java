/*
 * Declares how the A4 photo printing screen gets its dependencies: a builder gathers inputs,
 * build() yields the component, and inject then receives the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintingActivity;

import contract.CallbackView;
import contract.A4PhotoPrintingView;

/**
 * Injects A4PhotoPrintingActivity: the activity is both the photo picking view and the common
 * callback view.
 */
public interface A4PhotoPrintingComponent {

    void inject(A4PhotoPrintingActivity activity);

    /**
     * Setters return the builder itself, so the three calls chain before build().
     */
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(A4PhotoPrintingView view);

        Builder commonView(CallbackView commonView);

        A4PhotoPrintingComponent build();
    }
}
