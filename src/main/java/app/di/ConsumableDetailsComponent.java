/*
 * Declares the ConsumableDetailsActivity component: its builder takes an AppComponent and a
 * ConsumableDetailsView, and build() returns the component whose inject fills one activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.plp.ConsumableDetailsActivity;

import contract.ConsumableDetailsView;

/**
 * Injects ConsumableDetailsActivity with its presenter.
 */
public interface ConsumableDetailsComponent {

    void inject(ConsumableDetailsActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(ConsumableDetailsView view);

        ConsumableDetailsComponent build();
    }
}
