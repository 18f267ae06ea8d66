/*
 * Builds WrongExtrapolationActivity's presenter directly in the constructor. Method references on
 * the AppComponent serve as providers, in place of nested provider classes. The model provider is
 * a local and lives on only inside the presenter factory that captures it. The builder checks both
 * inputs, and inject() writes the cached presenter into the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongExtrapolationModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongExtrapolationPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongExtrapolationPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongExtrapolationActivity;
import contract.WrongExtrapolationModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongExtrapolationActivity.
 */
public final class DaggerWrongExtrapolationComponent {
    private final Provider<WrongExtrapolationPresenter> presenterProvider;

    private DaggerWrongExtrapolationComponent(AppComponent appComponent, WrongExtrapolationModule view) {
        // Each method reference is a Provider whose get() calls the AppComponent accessor anew;
        // DoubleCheck caches the model after its first build.
        Provider modelProvider = DoubleCheck.provider(WrongExtrapolationModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(WrongExtrapolationPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call builds the model and presenter, and later calls return that same presenter.
     */
    public void inject(WrongExtrapolationActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private WrongExtrapolationModule view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(WrongExtrapolationModule view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * When both inputs are missing, the AppComponent is the one reported.
         */
        public DaggerWrongExtrapolationComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WrongExtrapolationModule.class);
            return new DaggerWrongExtrapolationComponent(appComponent, view);
        }
    }
}
