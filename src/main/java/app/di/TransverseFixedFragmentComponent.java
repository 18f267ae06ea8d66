/*
 * Injection contract for TransverseFixedFragment. Its Builder takes the AppComponent and a
 * PrintTextDetailView, then build returns the component that injects the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragment;

import contract.PrintTextDetailView;
import com.jess.arms.di.component.AppComponent;

public interface TransverseFixedFragmentComponent {

    void inject(TransverseFixedFragment fragment);

    interface  Builder{
        Builder appComponent(AppComponent component);

        Builder view(PrintTextDetailView module);

        TransverseFixedFragmentComponent build();
    }
}
