/*
 * Builds the object graph for ImageMultiplePartsActivity and injects its presenter. The Builder
 * collects an IImageMultiplePartsView and the shared AppComponent. The private constructor then
 * runs initialize to chain providers together, and inject hands the resulting presenter to the
 * activity. The nested provider classes each adapt one AppComponent accessor. The model and
 * presenter are wrapped in DoubleCheck, so each is created once per component on first use, and
 * every provider must be assigned before any factory that takes it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ImageMultiplePartsModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImageMultiplePartsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageMultiplePartsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageMultiplePartsActivity;

import com.jess.arms.di.component.AppComponent;
import contract.IImageMultiplePartsView;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerImageMultiplePartsComponent implements ImageMultiplePartsActivityComponent {
    /**
     * The fields are raw Provider types, so get() yields Object; this is why initialize suppresses
     * unchecked warnings and injectActivity casts the presenter.
     */
    private Provider repositoryProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider model;
    private Provider moduleInstance;
    private Provider errorHandlerProvider;
    /**
     * appStateProvider supplies AppComponent's ImageLoader and dataProvider supplies its
     * AppManager; the presenter factory takes them by position.
     */
    private Provider appStateProvider;
    private Provider dataProvider;
    private Provider presenter;

    /**
     * Only Builder.build reaches this constructor, and it has already rejected missing inputs, so
     * initialize receives non-null arguments.
     */
    private DaggerImageMultiplePartsComponent(AppComponent appComponent, IImageMultiplePartsView imageMultiplePartsModule) {
        initialize(appComponent, imageMultiplePartsModule);
    }

    public static ImageMultiplePartsActivityComponent.Builder builder() {
        return new DaggerImageMultiplePartsComponent.Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final IImageMultiplePartsView imageMultiplePartsModule){
        // These adapters only store the AppComponent reference; no accessor runs until get() is
        // called.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory receives the three providers above, so they must be assigned first.
        // DoubleCheck makes the first get() build the model, and every later get() on this
        // component returns that same object.
        this.model = dagger.internal.DoubleCheck.provider(ImageMultiplePartsModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps the already-built view so it can be passed where a Provider is
        // expected; each get() returns that one object.
        this.moduleInstance = dagger.internal.InstanceFactory.create(imageMultiplePartsModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // The presenter is built last because its factory takes the model provider. Being
        // memoized, it is shared by every activity injected through one component, while a new
        // component builds a new presenter.
        this.presenter = dagger.internal.DoubleCheck.provider(ImageMultiplePartsPresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));
    }

    private ImageMultiplePartsActivity injectActivity(ImageMultiplePartsActivity activity) {
        // The first presenter.get() creates the presenter, and later calls return the cached one.
        ActivityPresenterInjector.injectPresenter(activity, (ImageMultiplePartsPresenter) presenter.get());
        return activity;
    }

    @Override
    public void inject(ImageMultiplePartsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the two required inputs until build; each setter returns this so calls can be chained.
     */
    private static final class Builder implements ImageMultiplePartsActivityComponent.Builder {
        private IImageMultiplePartsView module;
        private AppComponent appComponent;

        @Override
        public ImageMultiplePartsActivityComponent build() {
            // Both the module and the AppComponent are passed to Preconditions.checkBuilderRequirement before construction.
            // Calling build() without either setter leaves that field null.
            dagger.internal.Preconditions.checkBuilderRequirement(module, IImageMultiplePartsView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor takes AppComponent first and the view second, the reverse of the
            // check order above.
            return new DaggerImageMultiplePartsComponent(appComponent, module);
        }

        @Override
        public DaggerImageMultiplePartsComponent.Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so an explicit null
            // fails here rather than in build; a second call overwrites the stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerImageMultiplePartsComponent.Builder activity(IImageMultiplePartsView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider. The accessor is called on every get()
     * and nothing is cached; a null result throws NullPointerException carrying the message below.
     */
    private static class RepositoryProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to gson() on each call with the same null check.
     */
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
     * Supplies application(); the model and presenter factories share this one provider instance.
     */
    private static class ApplicationProvider implements Provider {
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
     * Delegates to rxErrorHandler() on each call, with a null check.
     */
    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns imageLoader() from AppComponent on each call, with a null check.
     */
    private static class AppStateProvider implements Provider {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appManager() from AppComponent on each call, with a null check.
     */
    private static class DataProvider implements Provider {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
