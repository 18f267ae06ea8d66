package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTempHomeFragment;

/**
 * Component interface for BusinessLabelTempHomeFragment; unlike its siblings, the Builder takes a
 * module object instead of a view.
 */
public interface BusinessLabelTempHomeComponent {
    void inject(BusinessLabelTempHomeFragment fragment);

    interface Builder {
        Builder setAppComponent(i8.a_2 appComponent);

        Builder setBusinessLabelTempHomeModule(contract.BusinessLabelTempHomeModule module);

        BusinessLabelTempHomeComponent build();
    }
}
