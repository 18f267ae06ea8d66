/*
 * Declares the component contract injecting a ZipSeletorActivity; its builder takes the
 * AppComponent, an UploadView via view() and a CallbackView via commonView(), then build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.ZipSeletorActivity;
import com.jess.arms.di.component.AppComponent;

public interface ZipSelectorComponent {

    void inject(ZipSeletorActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(contract.UploadView view);

        Builder commonView(contract.CallbackView view);

        ZipSelectorComponent build();
    }
}
