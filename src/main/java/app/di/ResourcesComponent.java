/*
 * Builds the dependency graph for one ResourcesFragment by hand. Two independent chains share only
 * the AppComponent services: a ResourcesModel feeding a ResourcesPresenter bound to the
 * ResourcesView, and a CommonFragmentModel feeding a CommonFragmentPresenter bound to the
 * PrintPreviewView. inject passes the first through FragmentPresenterInjector and the second
 * through ResourcesFragmentMembersInjector. All providers are scoped, so one component yields
 * exactly one presenter of each kind.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.ResourcesModel;
import com.welmelio.peripage.mvp.model.ResourcesModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesFragmentMembersInjector;

import contract.PrintPreviewView;
import contract.ResourcesView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one ResourcesFragment: its presenter on its own model, and the common presenter.
 */
public final class ResourcesComponent {
    private final Provider<ResourcesPresenter> presenterProvider;

    private final Provider<CommonFragmentPresenter> commonPresenterProvider;

    private ResourcesComponent(AppComponent appComponent, ResourcesView view, PrintPreviewView commonView) {
        // Scoped model: built once on first request and reused afterwards; the common chain does
        // not use it.
        Provider<ResourcesModel> modelProvider = DoubleCheck.provider(ResourcesModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(ResourcesPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
        // The common chain gets its own model instance, so nothing held in one model is seen by
        // the other presenter.
        Provider<CommonFragmentModel> commonModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(
                commonModelProvider, InstanceFactory.create(commonView), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The two injections do not depend on each other, so their order is free; reusing this
     * component for another fragment would hand over the same presenters, bound to the first
     * views.
     */
    public void inject(ResourcesFragment target) {
        FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
        ResourcesFragmentMembersInjector.injectPresenter(target, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ResourcesView view;

        private PrintPreviewView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ResourcesView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder commonView(PrintPreviewView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Fails with IllegalStateException on the first unset input, checked in the order app
         * graph, view, common view.
         */
        public ResourcesComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ResourcesView.class);
            Preconditions.checkBuilderRequirement(commonView, PrintPreviewView.class);
            return new ResourcesComponent(appComponent, view, commonView);
        }
    }
}
