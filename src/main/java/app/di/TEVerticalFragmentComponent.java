/*
 * Injection contract for TEVerticalFragment. Its Builder takes the AppComponent and a
 * TEVerticalView through chained setters, and build returns the component that injects the
 * fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TEVerticalFragment;

import contract.TEVerticalView;
import com.jess.arms.di.component.AppComponent;

public interface TEVerticalFragmentComponent {

    void inject(TEVerticalFragment mWrongEditFragment);

    interface  Builder{
        TEVerticalFragmentComponent.Builder appComponent(AppComponent component);

        Builder view(TEVerticalView iew);

        TEVerticalFragmentComponent build();
    }

}
