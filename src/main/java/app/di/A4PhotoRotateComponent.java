package app.di;

import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoRotateActivity;
import com.jess.arms.di.component.AppComponent;
import contract.TagView;

/**
 * Injects A4PhotoRotateActivity, and the builder needs the app component and a TagView.
 */
public interface A4PhotoRotateComponent {

    void inject(A4PhotoRotateActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);

        Builder view(TagView tagView);

        A4PhotoRotateComponent build();
    };
}
