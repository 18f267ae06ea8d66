/*
 * Only the contract is declared here: a caller chains appComponent and activityModule on the
 * Builder, calls build(), then passes the activity to inject on the result.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;

import contract.BeginnerTutorialView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects BeginnerTutorialActivity; the builder needs an AppComponent and a BeginnerTutorialView.
 */
public interface BeginnerTutorialComponent {
    void inject(BeginnerTutorialActivity fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(BeginnerTutorialView instance);

        BeginnerTutorialComponent build();
    }
}
