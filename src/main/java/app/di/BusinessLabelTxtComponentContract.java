/*
 * Declares the wiring for the business label text fragment: a builder takes the app graph and a
 * BusinessLabelTxtView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelTxtView;

/**
 * Injects BusinessLabelTxtFragment with its text presenter.
 */
public interface BusinessLabelTxtComponentContract {

    void inject(BusinessLabelTxtFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelTxtView view);

        BusinessLabelTxtComponentContract build();
    }
}
