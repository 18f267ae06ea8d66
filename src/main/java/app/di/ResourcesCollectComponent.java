package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesCollectFragment;

import com.jess.arms.di.component.AppComponent;

import contract.PrintPreviewView;
import contract.ResourcesCollectView;

/**
 * Injects the favourites page with its presenter, its adapter and the common fragment presenter.
 */
public interface ResourcesCollectComponent {
    void inject(ResourcesCollectFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ResourcesCollectView view);

        Builder commonView(PrintPreviewView view);

        ResourcesCollectComponent build();
    }
}
