package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddQRCodeFragment;
import contract.EditorAddQRCodeView;
import com.jess.arms.di.component.AppComponent;

/**
 * Contract for the EditorAddQRCodeFragment injector. The builder takes an EditorAddQRCodeView and an
 * AppComponent.
 */
public interface EditorAddQRCodeComponent {

    void injectMembers(EditorAddQRCodeFragment fragment);

    interface Builder {

        Builder view(EditorAddQRCodeView moduleInstance);

        Builder appComponent(AppComponent appComponent);

        EditorAddQRCodeComponent build();
    }
}
