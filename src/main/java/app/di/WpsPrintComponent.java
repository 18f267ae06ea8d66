/*
 * Connects WpsPrintActivity to a presenter built from a WpsPrintView and AppComponent services.
 * The builder validates both inputs, initialize chains thin AppComponent adapters into a memoized
 * model and a memoized presenter, and inject passes that presenter to the activity. AppComponent
 * getters are not called until the presenter's first get(), and each component instance keeps
 * exactly one model and one presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WpsPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.WpsPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WpsPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WpsPrintActivity;
import contract.WpsPrintView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Per-screen Dagger component for WpsPrintActivity, using the WpsPrintView from the builder as its
 * view binding.
 */
public final class WpsPrintComponent implements WpsPrintInjector {
    /**
     * Raw Provider fields; the presenter read back must be cast, and a mispaired factory argument
     * still compiles.
     */
    private Provider dataRepositoryProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Memoized model provider, the presenter factory's first argument.
     */
    private Provider modelProvider;

    /**
     * Constant provider around the WpsPrintView; each get() returns that same object.
     */
    private Provider moduleInstance;

    private Provider rxErrorHandlerProvider;

    /**
     * Holds the ImageLoader adapter, which fills the presenter factory's fifth slot.
     */
    private Provider schedulerProvider;

    private Provider navigationHelperProvider;

    private Provider presenterProvider;

    /**
     * Private; reachable only from build(), after both inputs have been checked.
     */
    private WpsPrintComponent(AppComponent appComponentParam,
            WpsPrintView moduleInstanceParam) {

        initialize(appComponentParam, moduleInstanceParam);

    }

    public static WpsPrintInjector.Builder builder() {
        return new WpsPrintComponent.WpsPrintBuilder();
    }

    /**
     * Fields are assigned in dependency order: the three AppComponent adapters before the model,
     * and everything else before the presenter. Moving a factory call above the fields it reads
     * would hand it null. No model or presenter is built yet.
     */
    private void initialize(final AppComponent appComponentParam,
            final WpsPrintView moduleInstanceParam) {

        this.dataRepositoryProvider = new WpsPrintComponent.RepositoryManagerProvider(
                appComponentParam);

        this.gsonProvider = new WpsPrintComponent.GsonProvider(
                appComponentParam);

        this.applicationProvider = new WpsPrintComponent.ApplicationProvider(
                appComponentParam);

        // The first get() creates the model; every later get() on this component returns the
        // cached instance.
        this.modelProvider = DoubleCheck.provider(
                WpsPrintModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.moduleInstance = InstanceFactory.create(moduleInstanceParam);

        this.rxErrorHandlerProvider = new WpsPrintComponent.RxErrorHandlerProvider(
                appComponentParam);

        this.schedulerProvider = new WpsPrintComponent.ImageLoaderProvider(
                appComponentParam);

        this.navigationHelperProvider = new WpsPrintComponent.AppManagerProvider(
                appComponentParam);

        // Argument order is model, view, error handler, application, image loader, app manager.
        // This order must match the factory's parameters, which the raw fields do not enforce.
        this.presenterProvider = DoubleCheck.provider(WpsPrintPresenter_Factory.create(
                modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                schedulerProvider,
                navigationHelperProvider));
    }

    /**
     * The first call builds the presenter through the memoized provider; the cast exists because
     * the field is raw.
     */
    private WpsPrintActivity injectActivity(WpsPrintActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,
                (WpsPrintPresenter)presenterProvider.get());
        return instance;
    }


    /**
     * Repeated injection through one component supplies the same presenter each time.
     */
    @Override
    public void inject(WpsPrintActivity activity) {
        injectActivity(activity);
    }

    /**
     * Setters throw NullPointerException on null; build throws IllegalStateException if either
     * input was never set. The last value set wins.
     */
    private static final class WpsPrintBuilder
            implements WpsPrintInjector.Builder {
        private WpsPrintView moduleInstance;

        private AppComponent appComponent;

        @Override
        public WpsPrintInjector build() {
            // The WpsPrintView is checked first, so it is the one named when both inputs are
            // missing.
            Preconditions.checkBuilderRequirement(moduleInstance,
                    WpsPrintView.class);
            Preconditions.checkBuilderRequirement(appComponent,
                    AppComponent.class);
            // Every build creates a separate component, so presenters are never shared across
            // builds.
            return new WpsPrintComponent(appComponent, moduleInstance);
        }

        @Override
        public WpsPrintBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WpsPrintBuilder view(
                WpsPrintView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() afresh on each get(). A null result is turned into a
     * NullPointerException with the message below.
     */
    private static class RepositoryManagerProvider
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions
                    .checkNotNull(appComponent.repositoryManager(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.gson() and rejects a null result.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions
                    .checkNotNull(appComponent.gson(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.application() to both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions
                    .checkNotNull(appComponent.application(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.rxErrorHandler() per get(), with the same null rejection.
     */
    private static class RxErrorHandlerProvider
            implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions
                    .checkNotNull(appComponent.rxErrorHandler(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.imageLoader() per get(); a null result throws.
     */
    private static class ImageLoaderProvider
            implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions
                    .checkNotNull(appComponent.imageLoader(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.appManager() per get(); a null result throws NullPointerException.
     */
    private static class AppManagerProvider
            implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions
                    .checkNotNull(appComponent.appManager(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }
}
