package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushScanActivity;
import contract.ZoomView;

/**
 * Injects MbrushScanActivity with its presenter.
 */
public interface MbrushScanComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder zoomView(ZoomView zoomView);

        MbrushScanComponent build();
    }

    void inject(MbrushScanActivity target);
}
