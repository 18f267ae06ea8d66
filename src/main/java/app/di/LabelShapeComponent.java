package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelShapeFragment;
import com.jess.arms.di.component.AppComponent;
import contract.DeviceView;

/**
 * Injects LabelShapeFragment (the shape tool of the label editor).
 */
public interface LabelShapeComponent {

    void inject(LabelShapeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(DeviceView view);

        LabelShapeComponent build();
    }
}
