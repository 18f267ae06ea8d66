/*
 * Declares how the business label drafts screen gets its dependencies: a builder gathers three
 * inputs and build() returns the component whose inject receives the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelDraftsActivity;
import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelDraftsView;
import contract.CallbackView;

/**
 * Injects BusinessLabelDraftsActivity. Both a BusinessLabelDraftsView and a CallbackView are bound along
 * with the app component.
 */
public interface BusinessLabelDraftsInjector {

    void inject(BusinessLabelDraftsActivity activity);

    /**
     * Setters return the builder, so calls chain before build().
     */
    interface  Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(BusinessLabelDraftsView view);

        Builder callbackView(CallbackView callbackView);

        BusinessLabelDraftsInjector build();
    }
}
