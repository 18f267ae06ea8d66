/*
 * builder() returns a private Builder; after appComponent and view are set, build() checks both
 * and the private constructor runs initialize to link the providers. Six of them forward to the
 * AppComponent on each get(), one returns the view, and the model and presenter are memoized.
 * inject fetches the presenter and passes it with the activity to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ZipHomeModelFactory;
import com.welmelio.peripage.mvp.presenter.a4.ZipHomePresenter;
import com.welmelio.peripage.mvp.presenter.a4.ZipHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipHomeActivity;

import contract.ZipHomeView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.InstanceFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Wires one ZipHomeActivity with a presenter built from the AppComponent and one ZipHomeView
 * supplied by the caller. Cached objects are held per component instance.
 */
public final class ZipHomeComponent implements ZipHomeInjector {
    /**
     * Supplies the Application to both the model and the presenter factories.
     */
    private Provider applicationProvider;
    private Provider gsonProvider;
    /**
     * Supplies the IRepositoryManager, the model factory's first input.
     */
    private Provider dataProvider;
    /**
     * Memoized model from ZipHomeModelFactory; only the presenter factory receives it.
     */
    private Provider repositoryProvider;
    private Provider moduleProvider;
    private Provider errorHandlerProvider;
    /**
     * Supplies the ImageLoader from the AppComponent.
     */
    private Provider schedulerProvider;
    /**
     * Supplies the AppManager from the AppComponent.
     */
    private Provider detailProvider;
    /**
     * Memoized ZipHomePresenter; only inject calls get() on it in this class.
     */
    private Provider presenterProvider;

    /**
     * Each call returns a new, empty Builder, so builds never share setter state.
     */
    public static ZipHomeInjector.Builder builder() {
        return new Builder();
    }
    /**
     * Only Builder.build() calls this, after both inputs passed their checks.
     */
    private ZipHomeComponent(final AppComponent appComponent,final ZipHomeView moduleInstance) {
        this.initialize(appComponent,moduleInstance);
    }
    /**
     * Each factory receives the provider fields as they stand, so the model's three inputs come
     * first and the presenter, which needs every other provider, comes last.
     */
    private void initialize(final AppComponent appComponent, final ZipHomeView moduleInstance) {
        this.dataProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck hands back the value from its first get() on every later call, locking so
        // concurrent first calls share one model.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(ZipHomeModelFactory.create( dataProvider, gsonProvider, applicationProvider));
        // Always yields the exact ZipHomeView passed to the builder.
        this.moduleProvider = InstanceFactory.create(moduleInstance);
        // Needed only by the presenter, so these may follow the model.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.schedulerProvider = new ImageLoaderProvider(appComponent);
        this.detailProvider = new AppManagerProvider(appComponent);

        // Must remain last, since all six providers it takes have to be assigned already.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ZipHomePresenter_Factory.create(repositoryProvider, moduleProvider, errorHandlerProvider, applicationProvider, schedulerProvider,detailProvider));
    }

    /**
     * One component can inject several activities and all share one presenter: the first inject
     * builds it, a second inject receives that same object.
     */
    @Override
    public void inject(final ZipHomeActivity activity) {
        injectZipHomeActivity(activity);
    }

    private ZipHomeActivity injectZipHomeActivity(final ZipHomeActivity instance) {
        // The cast is needed because the field is a raw Provider; a mistyped provider would throw
        // ClassCastException here.
        ActivityPresenterInjector.injectPresenter(instance, (ZipHomePresenter) presenterProvider.get());
        return instance;
    }

    /**
     * Setters reject null immediately and return this; setting one again replaces the earlier
     * value.
     */
    private static final class Builder implements ZipHomeInjector.Builder {
        private ZipHomeView moduleInstance;

        private AppComponent appComponent;
        /**
         * The view is checked first, so if both are missing the IllegalStateException names
         * ZipHomeView. Each build() yields a new component with its own caches over the same
         * inputs.
         */
        @Override
        public ZipHomeInjector build() {
            checkBuilderRequirement(moduleInstance, ZipHomeView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            return new ZipHomeComponent(appComponent,moduleInstance);
        }

        @Override
        public ZipHomeComponent.Builder appComponent(final AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }


        /**
         * Stores the ZipHomeView that the presenter factory will receive.
         */
        @Override
        public ZipHomeComponent.Builder view(final ZipHomeView instance) {
            this.moduleInstance = checkNotNull(instance);
            return this;
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider; each get() calls the AppComponent again, so
     * this class caches nothing.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent throws NullPointerException with this message rather
            // than being returned.
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the AppManager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the RxErrorHandler the presenter receives.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the Gson the model receives.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the IRepositoryManager the model receives.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the ImageLoader the presenter receives.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
