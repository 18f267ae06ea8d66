/*
 * Builds one BusinessCooperationActivity's presenter on a model of its own. The Builder checks for
 * an AppComponent and a BusinessCooperationView, the constructor wires method-reference providers
 * into cached model and presenter providers, and inject hands the cached presenter to the activity
 * through ActivityPresenterInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessCooperationModel;
import com.welmelio.peripage.mvp.model.BusinessCooperationModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessCooperationPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessCooperationPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessCooperationActivity;

import contract.BusinessCooperationView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one BusinessCooperationActivity: its presenter on its own model.
 */
public final class DaggerBusinessCooperationComponent {
    private final Provider<BusinessCooperationPresenter> presenterProvider;

    private DaggerBusinessCooperationComponent(AppComponent appComponent, BusinessCooperationView view) {
        // Method references stand in as Provider instances, each get() calling the AppComponent
        // method anew; the model is cached by DoubleCheck and kept only as a local, reachable
        // later only through the presenter provider.
        Provider<BusinessCooperationModel> modelProvider = DoubleCheck.provider(BusinessCooperationModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(BusinessCooperationPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is created on the first call and reused by every later call on this component.
     */
    public void inject(BusinessCooperationActivity target) {
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private BusinessCooperationView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BusinessCooperationView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both inputs must be set first or checkBuilderRequirement throws IllegalStateException;
         * when both are missing, the AppComponent check is the one reported.
         */
        public DaggerBusinessCooperationComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, BusinessCooperationView.class);
            return new DaggerBusinessCooperationComponent(appComponent, view);
        }
    }
}
