package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.BannerPrintSubitemFragment;

import contract.BannerPrintSubitemView;
import com.jess.arms.di.component.AppComponent;

/**
 * Contract for a component that injects a BannerPrintSubitemFragment; the builder takes the parent
 * component and a BannerPrintSubitemView.
 */
public interface BannerPrintSubitemComponent {
    void inject(BannerPrintSubitemFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragment(BannerPrintSubitemView module);

        BannerPrintSubitemComponent build();
    }
}
