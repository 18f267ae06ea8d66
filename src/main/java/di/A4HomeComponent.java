/*
 * A Dagger-style component contract: the Builder collects the AppComponent and the fragment's two
 * view roles, build returns the component, and inject fills the fragment.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragment;

import contract.CommonFragmentSwapView;
import contract.PrintPreviewView;

/**
 * Injects A4HomeFragment: the fragment is both the A4 home view and the common (print preview)
 * view.
 */
public interface A4HomeComponent {

    void inject(A4HomeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView commonView);

        Builder view(CommonFragmentSwapView view);

        A4HomeComponent build();
    }
}
