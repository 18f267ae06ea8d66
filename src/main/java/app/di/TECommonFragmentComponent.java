/*
 * Builds the graph for a TECommonFragment and injects a single presenter that works with an
 * ErrorView. The builder needs the ErrorView and an AppComponent, and the constructor only wires
 * providers, so the model and presenter are created on the first inject(). The model and presenter
 * are memoized per component, while app-wide services are read from the AppComponent on each
 * request.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.TECommonModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.TECommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TECommonPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TECommonFragment;

import com.jess.arms.di.component.AppComponent;
import contract.ErrorView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class TECommonFragmentComponent implements TECommonFragmentComponentContract {
    /**
     * These are raw Provider fields, so get() returns Object and injectFragment casts the
     * presenter before assigning it.
     */
    private Provider application;
    private Provider appManager;
    private Provider imageLoader;
    private Provider gson;
    private Provider tECommonModel;
    private Provider tECommonModuleProvider;
    private Provider tECommonPresenter;
    private Provider repositoryManager;
    private Provider rxErrorHandler;

    /**
     * Private, so only build() calls it, after both arguments have been checked.
     */
    private TECommonFragmentComponent(AppComponent appComponent, ErrorView errorView) {
        initialize(appComponent, errorView);
    }

    public static TECommonFragmentComponentContractBuilder builder() {
        return new TECommonFragmentComponentBuilder();
    }

    /**
     * Providers are assigned before they are passed on, because each create call copies the
     * field's current value. Moving a line below its first use would leave that factory with null.
     */
    private void initialize(AppComponent appComponent, ErrorView errorView) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // Memoized: the model is created on the first get() and reused for the life of this
        // component, and a new component gets a new model.
        this.tECommonModel = DoubleCheck.provider(TECommonModel_Factory.create(this.repositoryManager, this.gson, this.application));
        // Returns the builder's ErrorView on every get(), and it goes only to the presenter
        // factory.
        this.tECommonModuleProvider = InstanceFactory.create(errorView);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Created last, since its factory takes six providers assigned above. It is memoized, so
        // every inject() on one component hands out the same presenter.
        this.tECommonPresenter = DoubleCheck.provider(TECommonPresenter_Factory.create(this.tECommonModel, this.tECommonModuleProvider, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
    }

    private TECommonFragment injectFragment(TECommonFragment tECommonFragment) {
        // Only the presenter slot is filled; the fragment receives nothing else from this
        // component.
        FragmentPresenterInjector.injectPresenter(tECommonFragment, (TECommonPresenter) this.tECommonPresenter.get());
        return tECommonFragment;
    }

    /**
     * Sets the presenter in place, and the returned fragment is discarded.
     */
    @Override
    public void inject(TECommonFragment tECommonFragment) {
        injectFragment(tECommonFragment);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns this. A second call
     * replaces the first value.
     */
    private static final class TECommonFragmentComponentBuilder implements TECommonFragmentComponentContractBuilder {
        private ErrorView tECommonModule;
        private AppComponent appComponent;

        @Override
        public TECommonFragmentComponentContract build() {
            // ErrorView is checked before AppComponent, so when both are missing the
            // IllegalStateException names ErrorView. Each build() makes an independent component.
            Preconditions.checkBuilderRequirement(this.tECommonModule, ErrorView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new TECommonFragmentComponent(this.appComponent, this.tECommonModule);
        }

        @Override
        public TECommonFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TECommonFragmentComponentBuilder view(ErrorView errorView) {
            this.tECommonModule = Preconditions.checkNotNull(errorView);
            return this;
        }
    }

    /**
     * Reads the repository manager from the AppComponent on each get() without caching. A null
     * result throws NullPointerException with the message below.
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
     * The Application from this provider goes to both the model and presenter factories.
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
     * Like the other AppComponent-backed providers, this one is not memoized, so each call returns
     * whatever the AppComponent hands out at that time.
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
