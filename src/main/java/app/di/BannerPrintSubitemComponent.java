package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.BannerPrintSubitemFragment;

import contract.TextPrintView;
import com.jess.arms.di.component.AppComponent;

/**
 * Contract for a component that injects a BannerPrintSubitemFragment; the builder takes the parent
 * component and a TextPrintView.
 */
public interface BannerPrintSubitemComponent {
    void inject(BannerPrintSubitemFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragment(TextPrintView module);

        BannerPrintSubitemComponent build();
    }
}
