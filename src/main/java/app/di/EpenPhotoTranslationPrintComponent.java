/*
 * Injects EpenPhotoTranslationPrintActivity with a presenter whose dependencies come from an
 * AppComponent and from the print view passed to the builder. The required sequence is builder(),
 * then view and appComponent in either order, then build, then inject. build verifies both inputs
 * and calls the private constructor, which wires the providers once through initialize. The
 * presenter depends on a memoized model, and both are created lazily on the first inject and
 * reused by later injects on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.epen.EpenPhotoTranslationPrintPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenPhotoTranslationPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenPhotoTranslationPrintActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class EpenPhotoTranslationPrintComponent implements EpenPhotoTranslationPrintInjector {
    /**
     * The activity's view, wrapped by InstanceFactory so it fits the Provider-based factory
     * inputs.
     */
    private Provider moduleInstance;
    private Provider handlerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    /**
     * Memoized model provider fed by the repository manager, Gson and Application adapters.
     */
    private Provider presenterProvider;
    private Provider errorHandlerProvider;
    /**
     * Adapter for the AppComponent's ImageLoader.
     */
    private Provider configProvider;
    /**
     * Adapter for the AppComponent's AppManager.
     */
    private Provider contextProvider;
    /**
     * Memoized presenter provider; repeated inject calls on this component hand out one shared
     * presenter.
     */
    private Provider presenterFactory;

    /**
     * Reachable only through Builder.build, so both constructor arguments are known to be non-null
     * here.
     */
    private EpenPhotoTranslationPrintComponent(
            AppComponent appComponent, contract.EpenPhotoTranslationPrintView module) {
        initialize(appComponent, module);
    }


    /**
     * Returns a fresh, empty builder; build throws unless both view and appComponent were set
     * first.
     */
    public static EpenPhotoTranslationPrintInjector.Builder builder() {
        return new EpenPhotoTranslationPrintComponent.Builder();
    }

    /**
     * Each factory receives the provider fields as they stand at the moment of the call. The three
     * adapters must therefore exist before the model factory line, and the model and view
     * providers before the presenter factory line, or null would be passed in.
     */
    private void initialize(final AppComponent appComponent, final contract.EpenPhotoTranslationPrintView module) {
        this.handlerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Wrapping in DoubleCheck means the model factory runs at most once, on the first get.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.EpenPhotoTranslationPrintModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.configProvider = new ImageLoaderProvider(appComponent);
        this.contextProvider = new AppManagerProvider(appComponent);
        // The parameters are positional: model, view, RxErrorHandler, Application, ImageLoader,
        // AppManager.
        this.presenterFactory = dagger.internal.DoubleCheck.provider(EpenPhotoTranslationPrintPresenter_Factory.create(presenterProvider, moduleInstance, errorHandlerProvider, applicationProvider, configProvider, contextProvider));
    }


    /**
     * The cast is needed because the field is a raw Provider; the first get here triggers
     * construction of the model and the presenter.
     */
    private EpenPhotoTranslationPrintActivity injectActivity(EpenPhotoTranslationPrintActivity instance) {
        com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, (EpenPhotoTranslationPrintPresenter) presenterFactory.get());
        return instance;
    }

    @Override
    public void inject(EpenPhotoTranslationPrintActivity activity) {
        injectActivity(activity);
    }

    /**
     * Collects the view and the AppComponent; a null argument to either setter fails immediately
     * with NullPointerException.
     */
    private static final class Builder implements EpenPhotoTranslationPrintInjector.Builder {
        private contract.EpenPhotoTranslationPrintView module;

        private AppComponent appComponent;

        @Override
        public EpenPhotoTranslationPrintInjector build() {
            // The view is checked before the AppComponent, so if neither is set the
            // IllegalStateException names the view type.
            Preconditions.checkBuilderRequirement(module, contract.EpenPhotoTranslationPrintView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EpenPhotoTranslationPrintComponent(appComponent, module);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(contract.EpenPhotoTranslationPrintView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Looks up the repository manager on each get rather than at construction, and throws
     * NullPointerException with the given message if the AppComponent returns null.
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
     * Gson adapter used only by the model factory.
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
     * Application adapter passed to both the model and presenter factories.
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
     * Adapter for the RxErrorHandler the presenter factory receives.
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
