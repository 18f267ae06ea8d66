/*
 * Provides LabelDateFragment with a presenter built from an AppComponent's shared services and a
 * HostActivityView supplied to the builder. After builder(), both view and appComponent must be
 * set before build, which checks them and wires the providers once in initialize. The model and
 * presenter providers are memoized, so the first inject builds both and later injects on the same
 * component reuse them. inject delivers the presenter through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDatePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDatePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelDateFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class LabelDateComponent implements LabelDateInjector {
    /**
     * Holds the HostActivityView as a Provider so it can be passed to the presenter factory.
     */
    private Provider moduleInstance;
    private Provider handlerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    /**
     * Memoized model provider built on the repository manager, Gson and Application adapters.
     */
    private Provider presenterProvider;
    private Provider errorHandlerProvider;
    /**
     * ImageLoader adapter for the presenter factory.
     */
    private Provider configProvider;
    /**
     * AppManager adapter for the presenter factory.
     */
    private Provider contextProvider;
    /**
     * Memoized presenter provider; within one component every fragment passed to inject receives
     * the same presenter.
     */
    private Provider presenterFactory;

    /**
     * Only Builder.build constructs this, once both arguments have passed their checks.
     */
    private LabelDateComponent(
            AppComponent appComponent, contract.HostActivityView module) {
        initialize(appComponent, module);
    }


    /**
     * Each call returns an independent builder, and each built component gets its own model and
     * presenter.
     */
    public static LabelDateInjector.Builder builder() {
        return new LabelDateComponent.Builder();
    }

    /**
     * The factories take the provider fields' values at the moment they are called, so the
     * adapters must precede the model factory and the model and view providers must precede the
     * presenter factory. Otherwise null would be wired in.
     */
    private void initialize(final AppComponent appComponent, final contract.HostActivityView module) {
        this.handlerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes the model a lazy, once-per-component instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.LabelDateModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.configProvider = new ImageLoaderProvider(appComponent);
        this.contextProvider = new AppManagerProvider(appComponent);
        // The positional inputs are the model, view, RxErrorHandler, Application, ImageLoader and
        // AppManager providers.
        this.presenterFactory = dagger.internal.DoubleCheck.provider(LabelDatePresenter_Factory.create(presenterProvider, moduleInstance, errorHandlerProvider, applicationProvider, configProvider, contextProvider));
    }


    /**
     * The cast is required by the raw Provider type; calling get here is what first creates the
     * model and the presenter.
     */
    private LabelDateFragment injectFragment(LabelDateFragment instance) {
        com.welmelio.peripage.base.FragmentPresenterInjector.injectPresenter(instance, (LabelDatePresenter) presenterFactory.get());
        return instance;
    }

    @Override
    public void inject(LabelDateFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Keeps the HostActivityView and the AppComponent until build; passing null to either setter
     * throws NullPointerException at once.
     */
    private static final class Builder implements LabelDateInjector.Builder {
        private contract.HostActivityView module;

        private AppComponent appComponent;

        @Override
        public LabelDateInjector build() {
            // If neither input was set, this view check fails first with IllegalStateException.
            Preconditions.checkBuilderRequirement(module, contract.HostActivityView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LabelDateComponent(appComponent, module);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(contract.HostActivityView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Fetches the repository manager from the AppComponent on every get, throwing
     * NullPointerException with this message if it is null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson adapter read by the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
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
     * Application adapter shared by the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * RxErrorHandler adapter read by the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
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
