/*
 * Declares the CupHomeFragment component contract. The builder setters return the builder so calls
 * chain, build() produces the component, and inject(target) is then called on it for each
 * fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.cup.CupHomeFragment;
import contract.CupHomeView;
import contract.PrintPreviewView;

/**
 * Component for CupHomeFragment; its builder needs the app graph, the cup home view and the preview view for the common fragment presenter.
 */
public interface CupHomeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder cupHomeView(CupHomeView cupHomeView);

        Builder printPreviewView(PrintPreviewView printPreviewView);

        CupHomeComponent build();
    }

    void inject(CupHomeFragment target);
}
