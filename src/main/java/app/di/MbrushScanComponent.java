/*
 * Contract for filling MbrushScanActivity: set the app component and the view, call build(), then
 * inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushScanActivity;
import contract.MbrushScanView;

/**
 * Injects MbrushScanActivity with its presenter.
 */
public interface MbrushScanComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the MbrushScanView despite the zoomView name.
         */
        Builder zoomView(MbrushScanView zoomView);

        MbrushScanComponent build();
    }

    void inject(MbrushScanActivity target);
}
