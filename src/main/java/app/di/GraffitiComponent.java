/*
 * Declares the graffiti activity injector; its builder takes the app component and the graffiti
 * view before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.wrong.GraffitiActivity;

import contract.GraffitiView;

/**
 * Injects GraffitiActivity with its presenter.
 */
public interface GraffitiComponent {
    void inject(GraffitiActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setGraffitiModule(GraffitiView view);

        GraffitiComponent build();
    }
}
