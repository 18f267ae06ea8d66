/*
 * Contract for filling LabelDateFragment: the builder takes the app component and a
 * HostActivityView, then build() gives the component whose inject() fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelDateFragment;
import com.jess.arms.di.component.AppComponent;
import contract.HostActivityView;

/**
 * Injects LabelDateFragment (the date tool of the label editor).
 */
public interface LabelDateInjector {

    void inject(LabelDateFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(HostActivityView view);

        LabelDateInjector build();
    }
}
