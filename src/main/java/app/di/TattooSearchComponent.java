/*
 * Builds and delivers the presenter for TattooSearchActivity. TattooSearchBuilder gathers a
 * TattooSearchView and an AppComponent, initialize links AppComponent adapters into a memoized
 * model provider and a memoized presenter provider, and injectMembers hands the presenter to the
 * activity. Adapters only hold the AppComponent reference, so its getters run lazily, the first
 * time the presenter is requested. Every object made here lives as long as the component that made
 * it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TattooSearchModelFactory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSearchPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSearchPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSearchActivity;
import contract.TattooSearchView;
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
 * Per-screen Dagger component for TattooSearchActivity, with the TattooSearchView from the builder as
 * the view binding.
 */
public final class TattooSearchComponent implements TattooSearchInjector {
    /**
     * Raw Provider fields: reads return Object, and wrong pairings with factory parameters are not
     * caught at compile time.
     */
    private Provider dataRepositoryProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Shared, memoized model provider that the presenter factory receives as its first argument.
     */
    private Provider modelProvider;

    /**
     * Constant provider around the builder's TattooSearchView; each get() returns that same
     * object.
     */
    private Provider moduleInstance;

    private Provider rxErrorHandlerProvider;

    /**
     * Holds the ImageLoader adapter, passed in the fifth presenter-factory slot.
     */
    private Provider schedulerProvider;

    private Provider navigationHelperProvider;

    private Provider presenterProvider;

    /**
     * Private, so a component exists only through build(), which has already rejected a missing
     * view or AppComponent.
     */
    private TattooSearchComponent(AppComponent appComponentParam,
            TattooSearchView moduleInstanceParam) {

        initialize(appComponentParam, moduleInstanceParam);

    }

    public static TattooSearchInjector.Builder builder() {
        return new TattooSearchComponent.TattooSearchBuilder();
    }

    /**
     * Each field must be set before it appears as a factory argument. That is why the repository,
     * Gson and application adapters precede the model, and why the presenter, which uses all
     * remaining fields, comes last. Only wrappers are created here; the model and presenter are
     * built on demand.
     */
    private void initialize(final AppComponent appComponentParam,
            final TattooSearchView moduleInstanceParam) {

        this.dataRepositoryProvider = new TattooSearchComponent.RepositoryManagerProvider(
                appComponentParam);

        this.gsonProvider = new TattooSearchComponent.GsonProvider(
                appComponentParam);

        this.applicationProvider = new TattooSearchComponent.ApplicationProvider(
                appComponentParam);

        // Wrapping in DoubleCheck means one model per component. The factory is asked once, on the
        // first get(), and its result is reused afterwards.
        this.modelProvider = DoubleCheck.provider(
                TattooSearchModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.moduleInstance = InstanceFactory.create(moduleInstanceParam);

        this.rxErrorHandlerProvider = new TattooSearchComponent.RxErrorHandlerProvider(
                appComponentParam);

        this.schedulerProvider = new TattooSearchComponent.ImageLoaderProvider(
                appComponentParam);

        this.navigationHelperProvider = new TattooSearchComponent.AppManagerProvider(
                appComponentParam);

        // Presenter factory arguments follow a fixed order: model, view, error handler,
        // application, image loader, app manager. Reordering them changes what the presenter
        // receives.
        this.presenterProvider = DoubleCheck.provider(TattooSearchPresenter_Factory.create(
                modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                schedulerProvider,
                navigationHelperProvider));
    }

    /**
     * The first get() here builds the presenter; later calls reuse it. The cast is required
     * because the field is a raw Provider.
     */
    private TattooSearchActivity injectActivity(TattooSearchActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,
                (TattooSearchPresenter)presenterProvider.get());
        return instance;
    }


    /**
     * Two activities injected by one component share a single presenter, because presenterProvider
     * caches its first result.
     */
    @Override
    public void injectMembers(TattooSearchActivity activity) {
        injectActivity(activity);
    }

    /**
     * Collects the two required inputs. A null argument to a setter throws NullPointerException
     * immediately, while an input left unset makes build throw IllegalStateException.
     */
    private static final class TattooSearchBuilder
            implements TattooSearchInjector.Builder {
        private TattooSearchView moduleInstance;

        private AppComponent appComponent;

        @Override
        public TattooSearchInjector build() {
            // The view check runs first, so a builder with nothing set reports TattooSearchView as
            // missing.
            Preconditions.checkBuilderRequirement(moduleInstance,
                    TattooSearchView.class);
            Preconditions.checkBuilderRequirement(appComponent,
                    AppComponent.class);
            // A fresh component per build, so separate builds never share a model or presenter.
            return new TattooSearchComponent(appComponent, moduleInstance);
        }

        @Override
        public TattooSearchBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fills the TattooSearchView requirement; a repeated call overwrites the earlier view.
         */
        @Override
        public TattooSearchBuilder albumView(
                TattooSearchView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Looks up AppComponent.repositoryManager() on every get(), keeping no copy. A null result
     * ends in a NullPointerException with the message below.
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
     * Forwards AppComponent.gson() per get() and rejects a null result.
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
     * Forwards AppComponent.application(); it is handed to both the model factory and the
     * presenter factory.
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
     * Forwards AppComponent.appManager(), the presenter's last dependency, rejecting a null
     * result.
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
