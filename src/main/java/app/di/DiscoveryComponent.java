/*
 * Declares injection for a DiscoveryFragment, with a builder that collects the app component and
 * an UploadProgressView before build.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;
import com.jess.arms.di.component.AppComponent;
import contract.UploadProgressView;

public interface DiscoveryComponent {

    void inject(DiscoveryFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(UploadProgressView uploadProgressView);

        DiscoveryComponent build();
    }
}
