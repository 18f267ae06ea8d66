/*
 * Declares the wiring for the business label save fragment: a builder takes the app graph and a
 * BusinessLabelSaveView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelSaveFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelSaveView;

/**
 * Injects BusinessLabelSaveFragment with its save presenter.
 */
public interface BusinessLabelSaveComponent {

    void inject(BusinessLabelSaveFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelSaveView view);

        BusinessLabelSaveComponent build();
    }
}
