/*
 * Declares injection for WebQRScanActivity, with a builder taking the app component and a
 * WebQRScanView before build.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.WebQRScanActivity;
import com.jess.arms.di.component.AppComponent;
import contract.WebQRScanView;

public interface WebQRScanComponent {

    void inject(WebQRScanActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(WebQRScanView webQRScanView);

        WebQRScanComponent build();
    }
}
