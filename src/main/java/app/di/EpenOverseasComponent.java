/*
 * Declares how the overseas pen fragment is injected: a builder takes the shared app component, a
 * print preview view for the common presenter and a pen detail view, then build() returns an
 * injector for that fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenOverseasFragment;
import contract.EpenOverseasView;
import contract.PrintPreviewView;

/**
 * Component for EpenOverseasFragment; its builder needs the app graph, the preview view for the common fragment presenter and the pen detail view.
 */
public interface EpenOverseasComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder commonView(PrintPreviewView commonView);

        Builder view(EpenOverseasView view);

        EpenOverseasComponent build();
    }

    void inject(EpenOverseasFragment target);
}
