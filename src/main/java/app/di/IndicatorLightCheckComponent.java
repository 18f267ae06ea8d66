/*
 * Contract for filling IndicatorLightCheckFragment: the builder takes the app component and the
 * fragment's IndicatorLightCheckView, and build() returns the component whose inject() is then
 * called on the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.IndicatorLightCheckFragment;
import contract.IndicatorLightCheckView;

/**
 * Injects IndicatorLightCheckFragment with its presenter.
 */
public interface IndicatorLightCheckComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(IndicatorLightCheckView view);

        IndicatorLightCheckComponent build();
    }

    void inject(IndicatorLightCheckFragment target);
}
