/*
 * Declares the home fragment injector; its builder takes a print preview view for the common
 * presenter, a list selection view and the app component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import contract.ListSelectView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

/**
 * HomeFragment injector contract. Its builder takes two view bindings and the AppComponent.
 */
public interface HomeComponent {

    void inject(HomeFragment fragment);

    interface Builder {

        Builder commonView(PrintPreviewView moduleInstance);

        Builder view(ListSelectView secondModule);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
