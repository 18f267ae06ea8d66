/*
 * Builds the graph for a ResourcesChildrenFragment and injects three members: the resources
 * presenter, the resources adapter and a common presenter. A builder collects a
 * ResourcesChildrenView, a PrintPreviewView and an AppComponent, and the constructor only wires
 * providers, so objects are created on the first inject(). The list provider feeds the adapter and
 * the resources presenter, and the common presenter's provider is handed to the resources
 * presenter's factory, so these memoized objects are shared within one component. App-wide
 * services are read from the AppComponent on each request.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.ResourcesChildrenModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesChildrenPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesChildrenPresenter_Factory;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesChildrenFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesChildrenFragmentMembersInjector;

import adapter.factory.ResourcesAdapterFactory;
import adapter.factory.ResourcesListFactory;
import com.jess.arms.di.component.AppComponent;
import contract.PrintPreviewView;
import contract.ResourcesChildrenView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ResourcesFragmentComponent implements ChildrenFragmentComponent {
    /**
     * These are raw Provider fields, so get() returns Object and injectFragment casts each result.
     * A wrong type would surface there as ClassCastException.
     */
    private Provider application;
    private Provider appManager;
    private Provider commonFragmentModule;
    private Provider commonPresenter;
    private Provider commonFragmentModel;
    private Provider imageLoader;
    private Provider listProvider;
    private Provider gson;
    private Provider resourcesAdapter;
    private Provider resourcesModel;
    private Provider resourcesModuleProvider;
    private Provider resourcesPresenter;
    private Provider repositoryManager;
    private Provider rxErrorHandler;

    /**
     * Reached only through the builder, whose build() has already checked all three arguments.
     */
    private ResourcesFragmentComponent(AppComponent appComponent, ResourcesChildrenView resourcesChildrenView, PrintPreviewView printPreviewView) {
        initialize(appComponent, resourcesChildrenView, printPreviewView);
    }

    public static ChildrenFragmentComponent.Builder builder() {
        return new ResourcesFragmentComponentBuilder();
    }

    /**
     * Field order in this method carries weight: each create call copies the current value of the
     * fields it is given, so a provider passed before its assignment would stay null inside that
     * factory.
     */
    private void initialize(AppComponent appComponent, ResourcesChildrenView resourcesChildrenView, PrintPreviewView printPreviewView) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.resourcesModel = DoubleCheck.provider(ResourcesChildrenModel_Factory.create(this.repositoryManager, this.gson, this.application));
        // The ResourcesChildrenView given to the builder's view() is returned as-is, and it is used only
        // by the resources presenter.
        this.resourcesModuleProvider = InstanceFactory.create(resourcesChildrenView);
        // The RxErrorHandler, ImageLoader and AppManager providers created here are passed to both
        // presenter factories.
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // The list is memoized and feeds both the adapter factory and the resources presenter
        // factory. It is not injected into the fragment directly.
        this.listProvider = DoubleCheck.provider(ResourcesListFactory.getInstance());
        // Depends only on listProvider, which is why it comes after that line.
        this.resourcesAdapter = DoubleCheck.provider(ResourcesAdapterFactory.create(this.listProvider));
        // This common model is separate from resourcesModel. Both are memoized, and each is built
        // lazily on its first get().
        this.commonFragmentModel = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManager, this.gson, this.application));
        // Supplies the PrintPreviewView, which only the common presenter uses.
        this.commonFragmentModule = InstanceFactory.create(printPreviewView);
        // Must come before the resources presenter line, which takes commonPresenter as its last
        // argument.
        this.commonPresenter = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentModel, this.commonFragmentModule, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
        // Created last because its factory takes nine providers assigned above. It is memoized, so
        // repeated inject() calls on one component reuse it.
        this.resourcesPresenter = DoubleCheck.provider(ResourcesChildrenPresenter_Factory.create(this.resourcesModel, this.resourcesModuleProvider, this.rxErrorHandler, this.application, this.imageLoader, this.appManager, this.resourcesAdapter, this.listProvider, this.commonPresenter));
    }

    private ResourcesChildrenFragment injectFragment(ResourcesChildrenFragment resourcesChildrenFragment) {
        // Reading the resources presenter first creates it before the adapter and common presenter
        // are fetched. Both of those are memoized, so the fragment receives the same adapter and
        // common presenter that any other get() on this component returns.
        FragmentPresenterInjector.injectPresenter(resourcesChildrenFragment, (ResourcesChildrenPresenter) this.resourcesPresenter.get());
        ResourcesChildrenFragmentMembersInjector.injectAdapter(resourcesChildrenFragment, (ResourcesAdapter) this.resourcesAdapter.get());
        // The common presenter is injected through the fragment's members injector, separately
        // from the base presenter slot filled above.
        ResourcesChildrenFragmentMembersInjector.injectPresenter(resourcesChildrenFragment, (CommonFragmentPresenter) this.commonPresenter.get());
        return resourcesChildrenFragment;
    }

    /**
     * Sets the three fields in place, and the returned fragment is discarded.
     */
    @Override
    public void inject(ResourcesChildrenFragment resourcesChildrenFragment) {
        injectFragment(resourcesChildrenFragment);
    }

    /**
     * build() checks ResourcesChildrenView, then PrintPreviewView, then AppComponent, and throws
     * IllegalStateException for the first one that is unset.
     */
    private static final class ResourcesFragmentComponentBuilder implements ChildrenFragmentComponent.Builder {
        private ResourcesChildrenView resourcesModule;
        private PrintPreviewView commonView;
        private AppComponent appComponent;

        @Override
        public ChildrenFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.resourcesModule, ResourcesChildrenView.class);
            Preconditions.checkBuilderRequirement(this.commonView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ResourcesFragmentComponent(this.appComponent, this.resourcesModule, this.commonView);
        }

        /**
         * Each setter rejects null at once with NullPointerException, returns this for chaining,
         * and a later call overwrites the earlier value. Each build() creates an independent
         * component.
         */
        @Override
        public ResourcesFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * commonView() fills the PrintPreviewView slot for the common presenter, and view() fills
         * the ResourcesChildrenView slot for the resources presenter.
         */
        @Override
        public ResourcesFragmentComponentBuilder commonView(PrintPreviewView printPreviewView) {
            this.commonView = Preconditions.checkNotNull(printPreviewView);
            return this;
        }

        @Override
        public ResourcesFragmentComponentBuilder view(ResourcesChildrenView resourcesChildrenView) {
            this.resourcesModule = Preconditions.checkNotNull(resourcesChildrenView);
            return this;
        }
    }

    /**
     * Fetches the repository manager from the AppComponent on every get() rather than caching it.
     * A null result throws NullPointerException with the message below.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The Application from this provider reaches both models and both presenters.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the other AppComponent-backed providers, this one is not wrapped in DoubleCheck, so
     * each call returns whatever the AppComponent hands out then.
     */
    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
