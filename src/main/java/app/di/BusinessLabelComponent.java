/*
 * Describes how a component is assembled from the app-wide component and a search view, and then
 * injects a BusinessLabelActivity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelActivity;
import contract.SearchView;
import com.jess.arms.di.component.AppComponent;

public interface BusinessLabelComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(SearchView businessLabelModule);
        BusinessLabelComponent build();
    }

    void inject(BusinessLabelActivity activity);
}
