/*
 * Describes a component that combines the app-wide component, a print preview view and a page
 * view, and then injects an MbrushHomeFragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushHomeFragment;
import contract.FragmentPageView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface MbrushHomeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder commonView(PrintPreviewView baseFragmentModule);
        Builder view(FragmentPageView mbrushHomeModule);
        MbrushHomeComponent build();
    }

    void inject(MbrushHomeFragment fragment);
}
