/*
 * Injection contract for BusinessLabelAlignFragment. The Builder takes an AppComponent and a
 * BusinessLabelAlignView, and build returns the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelAlignFragment;

import contract.BusinessLabelAlignView;
import com.jess.arms.di.component.AppComponent;

public interface BusinessLabelAlignFragmentComponent {

    void inject(BusinessLabelAlignFragment fragment);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder view(BusinessLabelAlignView module);

        BusinessLabelAlignFragmentComponent build();
    }
}
