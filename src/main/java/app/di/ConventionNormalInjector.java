/*
 * Declares the contract that ConventionNormalComponent implements: newBuilder() returns this
 * Builder, which takes an AppComponent and a ConventionNormalView, and inject gives one
 * ConventionNormalFragment its presenter.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionNormalFragment;
import com.jess.arms.di.component.AppComponent;
import contract.ConventionNormalView;

/**
 * Injects ConventionNormalFragment, and the builder needs the app component and a ConventionNormalView.
 */
public interface ConventionNormalInjector {

    void inject(ConventionNormalFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(ConventionNormalView printTextView);

        ConventionNormalInjector build();
    }
}
