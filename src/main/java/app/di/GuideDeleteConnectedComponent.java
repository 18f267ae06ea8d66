/*
 * Declares the injector for the guide fragment that deletes connected devices; its builder needs
 * the app component and the fragment's view before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuideDeleteConnectedFragment;
import contract.GuideDeleteConnectedView;

/**
 * Injects GuideDeleteConnectedFragment with its presenter.
 */
public interface GuideDeleteConnectedComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(GuideDeleteConnectedView view);

        GuideDeleteConnectedComponent build();
    }

    void inject(GuideDeleteConnectedFragment target);
}
