/*
 * Contract for filling LocalBillFragment: the builder takes the app component and one
 * LocalBillView, then build() returns the component whose inject() fills the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LocalBillFragment;
import contract.LocalBillView;

/**
 * Component that injects LocalBillFragment given the app component and its views.
 */
public interface LocalBillComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LocalBillView view);

        LocalBillComponent build();
    }

    void inject(LocalBillFragment instance);
}
