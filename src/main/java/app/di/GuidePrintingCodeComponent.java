package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuidePrintingCodeFragment;
import contract.LoginView;

/**
 * Injects GuidePrintingCodeFragment with its presenter.
 */
public interface GuidePrintingCodeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LoginView view);

        GuidePrintingCodeComponent build();
    }

    void inject(GuidePrintingCodeFragment target);
}
