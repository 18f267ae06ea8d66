/*
 * Declares the builder and entry point for a ScanCheckFragment; the builder takes the app graph
 * and a ScanCheckView, then build returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.ScanCheckFragment;
import contract.ScanCheckView;

/**
 * Injects ScanCheckFragment with its presenter.
 */
public interface ScanCheckComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ScanCheckView view);

        ScanCheckComponent build();
    }

    void inject(ScanCheckFragment target);
}
