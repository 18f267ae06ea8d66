/*
 * Declares the wiring for the banner print screen: the builder takes the app graph and a
 * BrowseView, then build() yields the component whose inject takes the activity.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.BannerPrintActivity;
import com.jess.arms.di.component.AppComponent;
import contract.BrowseView;

/**
 * Injects BannerPrintActivity; the screen is its view.
 */
public interface BannerPrintComponent {

    void inject(BannerPrintActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(BrowseView view);

        BannerPrintComponent build();
    }
}
