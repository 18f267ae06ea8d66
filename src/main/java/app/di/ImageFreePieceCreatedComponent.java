/*
 * The component exists in two stages: the builder stage, where the view and the AppComponent are
 * collected and checked, and the built stage, where initialize has linked the providers. Adapters
 * read each AppComponent service at get time. A DoubleCheck-wrapped model provider sits beneath a
 * DoubleCheck-wrapped presenter provider, so both objects are created lazily. They are created
 * once per component instance, on the first inject. inject hands that presenter to
 * ActivityPresenterInjector for the given activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceCreatedPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceCreatedPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceCreatedActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Wires the activity's presenter from AppComponent bindings and the ImageFreePieceCreatedView passed to the
 * builder.
 */
public final class ImageFreePieceCreatedComponent implements ImageFreePieceCreatedComponentContract {
    /**
     * View instance from the builder, exposed as a Provider through InstanceFactory.
     */
    private Provider moduleInstance;
    private Provider handlerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    /**
     * Memoized model provider; its inputs are the repository manager, Gson and Application
     * adapters.
     */
    private Provider presenterProvider;
    private Provider errorHandlerProvider;
    /**
     * Supplies the ImageLoader obtained from the AppComponent.
     */
    private Provider configProvider;
    /**
     * Supplies the AppManager obtained from the AppComponent.
     */
    private Provider contextProvider;
    /**
     * Memoized presenter provider, so two inject calls on one component give both activities the
     * same presenter instance.
     */
    private Provider presenterFactory;

    /**
     * Private constructor: callers must go through builder() and build.
     */
    private ImageFreePieceCreatedComponent(
            AppComponent appComponent, contract.ImageFreePieceCreatedView moduleInstance) {
        initialize(appComponent, moduleInstance);
    }


    /**
     * A new Builder starts with both inputs null, and build fails until view and appComponent are
     * both called.
     */
    public static ImageFreePieceCreatedComponentContract.Builder builder() {
        return new ImageFreePieceCreatedComponent.Builder();
    }

    /**
     * The statement order follows the dependency order. Adapters come first, then the model
     * provider that uses them, then the view provider, then the presenter provider that uses all
     * of these. Moving a line above one of its inputs would hand a null field to a factory.
     */
    private void initialize(final AppComponent appComponent, final contract.ImageFreePieceCreatedView moduleInstance) {
        this.handlerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck postpones building the model until the first get and caches it afterwards.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.ImageFreePieceCreatedModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.InstanceFactory.create(moduleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.configProvider = new ImageLoaderProvider(appComponent);
        this.contextProvider = new AppManagerProvider(appComponent);
        // These six providers are passed positionally and must line up with the presenter
        // factory's create parameters.
        this.presenterFactory = dagger.internal.DoubleCheck.provider(ImageFreePieceCreatedPresenter_Factory.create(presenterProvider, this.moduleInstance, errorHandlerProvider, applicationProvider, configProvider, contextProvider));
    }


    /**
     * The first presenterFactory.get() builds the model and the presenter; the cast turns the raw
     * Provider's Object into the presenter type.
     */
    private ImageFreePieceCreatedActivity injectActivity(ImageFreePieceCreatedActivity instance) {
        com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, (ImageFreePieceCreatedPresenter) presenterFactory.get());
        return instance;
    }

    @Override
    public void inject(ImageFreePieceCreatedActivity activity) {
        injectActivity(activity);
    }

    /**
     * Stores the inputs until build; each setter throws NullPointerException on null instead of
     * deferring the error to build.
     */
    private static final class Builder implements ImageFreePieceCreatedComponentContract.Builder {
        private contract.ImageFreePieceCreatedView moduleInstance;

        private AppComponent appComponent;

        @Override
        public ImageFreePieceCreatedComponentContract build() {
            // The view requirement is checked before the AppComponent requirement, so the first
            // missing one listed raises IllegalStateException.
            Preconditions.checkBuilderRequirement(moduleInstance, contract.ImageFreePieceCreatedView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ImageFreePieceCreatedComponent(appComponent, moduleInstance);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(contract.ImageFreePieceCreatedView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Adapter that asks the AppComponent for its repository manager on every get, and converts a
     * null answer into a NullPointerException with this message.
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
     * Gson adapter, consumed by the model factory.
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
     * Application adapter, consumed by both the model factory and the presenter factory.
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
     * RxErrorHandler adapter, consumed by the presenter factory.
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
