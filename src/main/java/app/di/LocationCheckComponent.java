/*
 * Contract for filling LocationCheckFragment: the builder takes the app component and a
 * LocationCheckView, then build() returns the component whose inject() fills the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.LocationCheckFragment;
import contract.LocationCheckView;

/**
 * Injects LocationCheckFragment with its presenter.
 */
public interface LocationCheckComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LocationCheckView view);

        LocationCheckComponent build();
    }

    void inject(LocationCheckFragment target);
}
