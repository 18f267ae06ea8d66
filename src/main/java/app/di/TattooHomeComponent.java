/*
 * Describes a component that is built from the app-wide component, a tattoo home view and a print
 * preview view, and then injects a TattooHomeFragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooHomeFragment;
import contract.TattooHomeView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface TattooHomeComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder listView(TattooHomeView tattooHomeModule);
        Builder printPreviewView(PrintPreviewView baseFragmentModule);
        TattooHomeComponent build();
    }

    void inject(TattooHomeFragment fragment);
}
