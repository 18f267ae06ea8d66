/*
 * Describes a component that is built from the app-wide component and a vertical fixed view, and
 * then injects a VerticalFixedFragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.VerticalFixedFragment;
import contract.VerticalFixedView;
import com.jess.arms.di.component.AppComponent;

public interface VerticalFixedComponent {
    public interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder view(VerticalFixedView verticalFixedModule);
        VerticalFixedComponent build();
    }

    void inject(VerticalFixedFragment fragment);
}
