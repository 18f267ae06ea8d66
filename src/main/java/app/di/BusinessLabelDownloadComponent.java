package app.di;

import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelDownloadFragment;

import com.jess.arms.di.component.AppComponent;

import contract.SearchView2;

/**
 * Injects BusinessLabelDownloadFragment with its downloaded-templates presenter.
 */
public interface BusinessLabelDownloadComponent {

    void inject(BusinessLabelDownloadFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SearchView2 view);

        BusinessLabelDownloadComponent build();
    }
}
