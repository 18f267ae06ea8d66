/*
 * Declares the wiring for the business label search fragment: a builder takes the app graph and a
 * ListUpdateView, and build() yields the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelSearchFragment;

import com.jess.arms.di.component.AppComponent;

import contract.ListUpdateView;

/**
 * Injects BusinessLabelSearchFragment with its search presenter.
 */
public interface BusinessLabelSearchComponent {

    void inject(BusinessLabelSearchFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ListUpdateView view);

        BusinessLabelSearchComponent build();
    }
}
