/*
 * Describes a component that is built from the app-wide component, an image print view and a
 * callback view, and then injects an ImagePrintActivity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrintActivity;
import contract.CallbackView;
import contract.ImagePrintView;
import com.jess.arms.di.component.AppComponent;

public interface ImagePrintComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(ImagePrintView imagePrintModule);
        Builder commonView(CallbackView commonPresenterModule);
        ImagePrintComponent build();
    }

    void inject(ImagePrintActivity activity);
}
