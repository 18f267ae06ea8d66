package app.di;

import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragment;

import contract.PlpHomeView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects PlpHomeFragment; the builder takes an AppComponent, a PrintPreviewView and a
 * PlpHomeView.
 */
public interface PlpHomeComponent {
    void inject(PlpHomeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder moduleInstance(PrintPreviewView instance);
        Builder extraModule(PlpHomeView instance);

        PlpHomeComponent build();
    }
}
