/*
 * Declares the component contract that injects a TEBannerFragment; its builder takes the
 * AppComponent and a TEBannerView before build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TEBannerFragment;
import com.jess.arms.di.component.AppComponent;

public interface TEBannerFragmentComponent {
    void inject(TEBannerFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(contract.TEBannerView view);

        TEBannerFragmentComponent build();
    }
}
