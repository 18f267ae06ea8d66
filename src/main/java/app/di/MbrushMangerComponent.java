/*
 * Contract for filling MbrushMangerActivity: the builder takes the app component and a MbrushView,
 * then build() returns the component whose inject() fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushMangerActivity;
import contract.MbrushView;

/**
 * Component for MbrushMangerActivity; its builder needs the app graph and the device settings view.
 */
public interface MbrushMangerComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MbrushView view);

        MbrushMangerComponent build();
    }

    void inject(MbrushMangerActivity target);
}
