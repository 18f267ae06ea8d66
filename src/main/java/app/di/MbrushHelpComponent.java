/*
 * Contract for filling MbrushHelpActivity: the builder collects the app component and two views,
 * then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushHelpActivity;
import contract.CallbackView;
import contract.CommonListPresenterView;

/**
 * Component for MbrushHelpActivity; its builder needs the app graph, the callback view for the common presenter and the help list view.
 */
public interface MbrushHelpComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder commonView(CallbackView commonView);

        /**
         * Takes a CommonListPresenterView, while commonView() takes the CallbackView.
         */
        Builder view(CommonListPresenterView view);

        MbrushHelpComponent build();
    }

    void inject(MbrushHelpActivity target);
}
