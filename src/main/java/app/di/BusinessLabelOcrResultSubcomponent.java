/*
 * Declares the wiring for the business label OCR result screen: a builder takes the app graph and
 * its result view, and build() returns the component whose inject takes the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelOcrResultActivity;

import com.jess.arms.di.component.AppComponent;

import contract.BusinessLabelOcrResultView;

/**
 * Injects BusinessLabelOcrResultActivity with its presenter.
 */
public interface BusinessLabelOcrResultSubcomponent {

    void inject(BusinessLabelOcrResultActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelOcrResultView view);

        BusinessLabelOcrResultSubcomponent build();
    }
}
