/*
 * Declares how the business label menu home fragment is wired: a builder collects the app graph, a
 * BusinessLabelMenuHomeView and a PrintPreviewView, and build() returns the component whose inject
 * takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuHomeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelMenuHomeView;
import contract.PrintPreviewView;

/**
 * Injects BusinessLabelMenuHomeFragment with its menu presenter and the common fragment presenter.
 */
public interface BusinessLabelMenuHomeComponent {

    void inject(BusinessLabelMenuHomeFragment fragment);

    /**
     * Setters return the builder for chaining ahead of build().
     */
    interface BusinessLabelMenuHomeComponentBuilder {
        BusinessLabelMenuHomeComponentBuilder appComponent(AppComponent appComponent);

        BusinessLabelMenuHomeComponentBuilder businessLabelMenuHomeView(BusinessLabelMenuHomeView view);

        BusinessLabelMenuHomeComponentBuilder commonFragmentView(PrintPreviewView view);

        BusinessLabelMenuHomeComponent build();
    }
}
