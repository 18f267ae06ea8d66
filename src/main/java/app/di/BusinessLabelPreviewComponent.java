/*
 * Declares the wiring for the business label preview screen: the builder takes the app graph and a
 * ResultView, then build() yields the component whose inject takes the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelPreviewActivity;

import com.jess.arms.di.component.AppComponent;

import contract.ResultView;

/**
 * Injects BusinessLabelPreviewActivity with its presenter.
 */
public interface BusinessLabelPreviewComponent {

    void inject(BusinessLabelPreviewActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ResultView view);

        BusinessLabelPreviewComponent build();
    }
}
