/*
 * The builder takes the AppComponent and an AllDataView, and build() returns the component whose
 * inject fills a WrongDraftSearchActivity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftSearchActivity;
import contract.AllDataView;

/**
 * Component that injects WrongDraftSearchActivity given the app component and its views.
 */
public interface WrongDraftSearchComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The screen's view is typed as AllDataView.
         */
        Builder view(AllDataView view);

        WrongDraftSearchComponent build();
    }

    void inject(WrongDraftSearchActivity instance);
}
