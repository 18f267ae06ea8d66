/*
 * Wires SharePreViewActivity to its presenter. The builder collects a SharePreViewView and an
 * AppComponent, the private constructor turns them into a chain of providers, and inject pushes
 * the finished presenter into the activity. Six small adapter classes each forward one
 * AppComponent getter, so nothing is read from AppComponent until some provider's get() runs.
 * Because the model and presenter providers are memoized per component, one built component yields
 * one model and one presenter, however often inject is called.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SharePreViewModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.SharePreViewPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SharePreViewPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.SharePreViewActivity;
import contract.SharePreViewView;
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
 * Per-screen Dagger component for SharePreViewActivity. It builds one model and one presenter from
 * bindings exposed by AppComponent plus the SharePreViewView passed to the builder.
 */
public final class SharePreViewComponent implements SharePreViewInjector {
    /**
     * Every field is a raw Provider, so values read back are plain Object. injectActivity must
     * cast, and the compiler cannot check that each factory argument receives the provider of the
     * right type.
     */
    private Provider dataRepositoryProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Memoized model provider, and the first argument handed to the presenter factory.
     */
    private Provider modelProvider;

    private Provider moduleInstance;

    private Provider rxErrorHandlerProvider;

    /**
     * Holds the ImageLoader adapter; it fills the fifth argument of the presenter factory.
     */
    private Provider schedulerProvider;

    private Provider navigationHelperProvider;

    /**
     * Memoized presenter provider; the first get() builds the presenter, and every later get()
     * returns that same object.
     */
    private Provider presenterProvider;

    /**
     * Private so instances are only made through builder(), which rejects a missing AppComponent
     * or SharePreViewView before any provider is wired.
     */
    private SharePreViewComponent(AppComponent appComponentParam,
            SharePreViewView moduleInstanceParam) {

        initialize(appComponentParam, moduleInstanceParam);

    }

    /**
     * Returns an empty builder. Each builder that builds successfully produces its own independent
     * component.
     */
    public static SharePreViewInjector.Builder builder() {
        return new SharePreViewComponent.SharePreViewBuilder();
    }

    /**
     * Assignment order matters. A provider passed to a factory must already be assigned, or the
     * factory is handed null. The three AppComponent adapters come first because the model factory
     * needs them, and the presenter is wired last because it consumes every other field. No model
     * or presenter is constructed here; that waits for the first get().
     */
    private void initialize(final AppComponent appComponentParam,
            final SharePreViewView moduleInstanceParam) {

        this.dataRepositoryProvider = new SharePreViewComponent.RepositoryManagerProvider(
                appComponentParam);

        this.gsonProvider = new SharePreViewComponent.GsonProvider(
                appComponentParam);

        this.applicationProvider = new SharePreViewComponent.ApplicationProvider(
                appComponentParam);

        // DoubleCheck makes the first get() create the model and every later get() on this
        // component return that same instance. Concurrent first calls are serialised by its lock.
        this.modelProvider = DoubleCheck.provider(
                SharePreViewModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        // Wraps the view from the builder in a provider so it can sit among the presenter
        // factory's provider arguments. Each get() returns that same view object.
        this.moduleInstance = InstanceFactory.create(moduleInstanceParam);

        this.rxErrorHandlerProvider = new SharePreViewComponent.RxErrorHandlerProvider(
                appComponentParam);

        this.schedulerProvider = new SharePreViewComponent.ImageLoaderProvider(
                appComponentParam);

        this.navigationHelperProvider = new SharePreViewComponent.AppManagerProvider(
                appComponentParam);

        // Arguments are positional: model, view, error handler, application, image loader, app
        // manager. Since the fields are raw, swapping two of them still compiles.
        this.presenterProvider = DoubleCheck.provider(SharePreViewPresenter_Factory.create(
                modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                schedulerProvider,
                navigationHelperProvider));
    }

    /**
     * The first call here triggers presenter construction, and with it everything the presenter
     * factory pulls from its providers. The cast is required because presenterProvider is raw. The
     * returned instance is the one passed in.
     */
    private SharePreViewActivity injectActivity(SharePreViewActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,
                (SharePreViewPresenter)presenterProvider.get());
        return instance;
    }


    /**
     * Injecting a second activity through the same component hands it the same presenter instance,
     * because presenterProvider is memoized.
     */
    @Override
    public void inject(SharePreViewActivity activity) {
        injectActivity(activity);
    }

    /**
     * Setters reject null at once with a NullPointerException, while build rejects any input that
     * was never set with an IllegalStateException. Calling a setter twice keeps the last value.
     */
    private static final class SharePreViewBuilder
            implements SharePreViewInjector.Builder {
        private SharePreViewView moduleInstance;

        private AppComponent appComponent;

        @Override
        public SharePreViewInjector build() {
            // The view is checked before the AppComponent, so when both are missing the error
            // names SharePreViewView.
            Preconditions.checkBuilderRequirement(moduleInstance,
                    SharePreViewView.class);
            Preconditions.checkBuilderRequirement(appComponent,
                    AppComponent.class);
            // Each build call creates a new component with its own memoized model and presenter.
            return new SharePreViewComponent(appComponent, moduleInstance);
        }

        @Override
        public SharePreViewBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SharePreViewBuilder view(
                SharePreViewView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on every get() without caching anything itself. A
     * null result fails with a NullPointerException carrying the message below instead of being
     * passed on.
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
     * Forwards AppComponent.gson() on each get() and turns a null result into a
     * NullPointerException.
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
     * Forwards AppComponent.application(). It feeds both the model factory and the presenter
     * factory.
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
     * Forwards AppComponent.rxErrorHandler() on each get(), with the same null check as the other
     * adapters.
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
     * Forwards AppComponent.imageLoader() on each get(). A null result becomes a
     * NullPointerException.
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
     * Forwards AppComponent.appManager(), the last presenter argument, and rejects a null result
     * the same way.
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
