/*
 * Declares the ConventionFragment injector: viewModule takes the ConventionView, appComponent
 * takes the app graph, and inject on the built injector fills one fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionFragment;
import com.jess.arms.di.component.AppComponent;
import contract.ConventionView;

/**
 * Injects ConventionFragment, and the builder needs the app component and a ConventionView.
 */
public interface ConventionInjector {

    void inject(ConventionFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder viewModule(ConventionView textPrintView);

        ConventionInjector build();
    }
}
