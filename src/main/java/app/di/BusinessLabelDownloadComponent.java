/*
 * Declares the wiring for the downloaded business label fragment: a chained builder takes the app
 * graph and its view, and build() returns the component whose inject takes the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelDownloadFragment;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelDownloadView;

/**
 * Injects BusinessLabelDownloadFragment with its downloaded-templates presenter.
 */
public interface BusinessLabelDownloadComponent {

    void inject(BusinessLabelDownloadFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelDownloadView view);

        BusinessLabelDownloadComponent build();
    }
}
