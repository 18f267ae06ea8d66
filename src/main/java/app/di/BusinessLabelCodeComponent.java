/*
 * Declares the wiring for the business label code fragment: a builder takes the app graph and a
 * ProgressView, and build() gives the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelCodeFragment;

import com.jess.arms.di.component.AppComponent;

import contract.ProgressView;

/**
 * Injects BusinessLabelCodeFragment with its barcode presenter.
 */
public interface BusinessLabelCodeComponent {

    void inject(BusinessLabelCodeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ProgressView view);

        BusinessLabelCodeComponent build();
    }
}
