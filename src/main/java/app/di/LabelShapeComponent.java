/*
 * Contract for filling LabelShapeFragment: the builder takes the app component and a
 * LabelShapeView, and build() returns the component whose inject() fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelShapeFragment;
import com.jess.arms.di.component.AppComponent;
import contract.LabelShapeView;

/**
 * Injects LabelShapeFragment (the shape tool of the label editor).
 */
public interface LabelShapeComponent {

    void inject(LabelShapeFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(LabelShapeView view);

        LabelShapeComponent build();
    }
}
