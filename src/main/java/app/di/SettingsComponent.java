/*
 * Builds the dependency graph for one SettingsActivity by hand, in two independent chains over the
 * AppComponent's services: a SettingsModel feeding a SettingsPresenter bound to a QueueView, and a
 * CommonModel feeding a CommonPresenter bound to a CallbackView. inject passes the first through
 * ActivityPresenterInjector and the second through SettingsActivityInjector. Every provider is
 * scoped, so one component gives exactly one presenter of each kind.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModel;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.SettingsModel;
import com.welmelio.peripage.mvp.model.SettingsModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.SettingsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SettingsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.SettingsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SettingsActivityInjector;

import contract.CallbackView;
import contract.QueueView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one SettingsActivity: its presenter on its own model, and the common presenter.
 */
public final class SettingsComponent {
    private final Provider<SettingsPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private SettingsComponent(AppComponent appComponent, QueueView view, CallbackView commonView) {
        // Scoped, so the settings model is made once on first request and reused afterwards.
        Provider<SettingsModel> modelProvider = DoubleCheck.provider(SettingsModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
        // A separate model for the common chain; within this component the two presenters never
        // share a model instance.
        Provider<CommonModel> commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                commonModelProvider, InstanceFactory.create(commonView), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each get builds and caches its presenter on first use; later inject calls on this component
     * return those same presenters, still tied to the views given at build.
     */
    public void inject(SettingsActivity target) {
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
        SettingsActivityInjector.injectPresenter(target, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private QueueView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(QueueView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Sets the CallbackView that the common presenter is bound to.
         */
        public Builder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Fails with IllegalStateException on the first missing input, checked as app graph, queue
         * view, then callback view.
         */
        public SettingsComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, QueueView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new SettingsComponent(appComponent, view, commonView);
        }
    }
}
