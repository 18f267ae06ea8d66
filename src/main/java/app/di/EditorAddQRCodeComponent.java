package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddQRCodeFragment;
import contract.CropView2;
import com.jess.arms.di.component.AppComponent;

/**
 * Contract for the EditorAddQRCodeFragment injector. The builder takes a CropView2 and an
 * AppComponent.
 */
public interface EditorAddQRCodeComponent {

    void injectMembers(EditorAddQRCodeFragment fragment);

    interface Builder {

        Builder view(CropView2 moduleInstance);

        Builder appComponent(AppComponent appComponent);

        EditorAddQRCodeComponent build();
    }
}
