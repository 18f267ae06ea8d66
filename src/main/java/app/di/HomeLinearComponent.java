/*
 * Declares the linear home fragment injector; the builder needs the app component, a print preview
 * view and a list view, all set before build() returns it.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragment;
import com.jess.arms.di.component.AppComponent;
import contract.HomeLinearView;
import contract.PrintPreviewView;

/**
 * Injects HomeLinearFragment. The builder binds the fragment as its list view and as the common
 * (print preview) view, along with the app component.
 */
public interface HomeLinearComponent {

    void inject(HomeLinearFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView commonView);

        Builder view(HomeLinearView view);

        HomeLinearComponent build();
    }
}
