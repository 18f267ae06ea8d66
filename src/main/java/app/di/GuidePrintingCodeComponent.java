/*
 * Declares the injector for the guide fragment about printing codes; its builder needs the app
 * component and that fragment's view before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuidePrintingCodeFragment;
import contract.GuidePrintingCodeView;

/**
 * Injects GuidePrintingCodeFragment with its presenter.
 */
public interface GuidePrintingCodeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(GuidePrintingCodeView view);

        GuidePrintingCodeComponent build();
    }

    void inject(GuidePrintingCodeFragment target);
}
