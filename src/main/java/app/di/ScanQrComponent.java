/*
 * Declares the contract for filling a ScanQrActivity; its scan role is typed PresenterListView,
 * and inject is called on the activity once build has returned the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.ScanQrActivity;
import contract.CallbackView;
import contract.PresenterListView;

/**
 * Component for ScanQrActivity; its builder needs the app graph, the scan view and the callback view for the common presenter.
 */
public interface ScanQrComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PresenterListView view);

        Builder commonView(CallbackView commonView);

        ScanQrComponent build();
    }

    void inject(ScanQrActivity target);
}
