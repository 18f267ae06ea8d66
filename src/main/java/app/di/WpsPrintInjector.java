/*
 * Set the AppComponent and the WpsPrintView on the builder, then build() yields the injector whose
 * inject fills a WpsPrintActivity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.WpsPrintActivity;
import contract.WpsPrintView;

/**
 * Component that injects WpsPrintActivity given the app component and its views.
 */
public interface WpsPrintInjector {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(WpsPrintView view);

        WpsPrintInjector build();
    }

    void inject(WpsPrintActivity instance);
}
