/*
 * Declares the component contract that injects a BusinessLabelTempHomeFragment; its builder takes
 * the AppComponent and, through setBusinessLabelTempHomeModule, a BusinessLabelTempHomeView before
 * build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTempHomeFragment;
import com.jess.arms.di.component.AppComponent;

public interface BusinessLabelTempHomeComponent {
    void inject(BusinessLabelTempHomeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder setBusinessLabelTempHomeModule(contract.BusinessLabelTempHomeView module);

        BusinessLabelTempHomeComponent build();
    }
}
