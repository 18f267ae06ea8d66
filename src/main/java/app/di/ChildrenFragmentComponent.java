/*
 * Declares how a resources tag page fragment is wired: the builder takes the app graph, a
 * ResourcesChildrenView and a PrintPreviewView, and build() returns the component whose inject
 * takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesChildrenFragment;

import com.jess.arms.di.component.AppComponent;

import contract.PrintPreviewView;
import contract.ResourcesChildrenView;

/**
 * Injects one resources tag page with its presenter, its list adapter and the common fragment
 * presenter.
 */
public interface ChildrenFragmentComponent {
    void inject(ResourcesChildrenFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ResourcesChildrenView view);

        Builder commonView(PrintPreviewView view);

        ChildrenFragmentComponent build();
    }
}
