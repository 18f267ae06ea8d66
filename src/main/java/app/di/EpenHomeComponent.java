/*
 * Declares how the pen home fragment is injected: a builder collects the shared app component, a
 * print preview view for the common presenter and a pen list view, then build() returns an
 * injector for the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenHomeFragment;
import contract.EpenHomeView;
import contract.PrintPreviewView;

/**
 * Component for EpenHomeFragment; its builder needs the app graph, the preview view for the common fragment presenter and the pen list view.
 */
public interface EpenHomeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragment(PrintPreviewView fragment);

        Builder view(EpenHomeView view);

        EpenHomeComponent build();
    }

    void inject(EpenHomeFragment target);
}
