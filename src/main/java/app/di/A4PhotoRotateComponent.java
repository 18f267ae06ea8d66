package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoRotateActivity;
import com.jess.arms.di.component.AppComponent;
import contract.A4PhotoRotateView;

/**
 * Injects A4PhotoRotateActivity, and the builder needs the app component and an A4PhotoRotateView.
 */
public interface A4PhotoRotateComponent {

    void inject(A4PhotoRotateActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);

        Builder view(A4PhotoRotateView tagView);

        A4PhotoRotateComponent build();
    };
}
