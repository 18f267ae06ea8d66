/*
 * Injection contract for BusinessLabelCloudFragment. Its Builder gathers an AppComponent and a
 * BusinessLabelCloudView through chained setters, and build returns the component that injects the
 * fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelCloudFragment;

import contract.BusinessLabelCloudView;
import com.jess.arms.di.component.AppComponent;

public interface BusinessLabelCloudFragmentComponent {

    void inject(BusinessLabelCloudFragment fragment);

    interface  Builder{

        Builder appComponent(AppComponent component);

        Builder view(BusinessLabelCloudView module);

        BusinessLabelCloudFragmentComponent build();
    }


}
