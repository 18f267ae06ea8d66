package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.IndicatorLightCheckFragment;
import contract.CropView;

/**
 * Injects IndicatorLightCheckFragment with its presenter.
 */
public interface IndicatorLightCheckComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(CropView view);

        IndicatorLightCheckComponent build();
    }

    void inject(IndicatorLightCheckFragment target);
}
