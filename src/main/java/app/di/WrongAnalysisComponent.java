/*
 * A caller gets a Builder from builder(), sets an AppComponent and a view, and calls build(),
 * which validates both and runs initialize through the private constructor. initialize chains
 * providers: six forward to the AppComponent on each get(), one returns the view, and the model
 * and presenter are memoized with DoubleCheck. inject pulls the presenter from that chain and
 * hands it, with the activity, to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongAnalysisModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisActivity;

import contract.WrongAnalysisView;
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
 * Wires one WrongAnalysisActivity with a presenter built from the AppComponent and one WrongAnalysisView
 * supplied by the caller. Cached objects live only as long as this component instance.
 */
public final class WrongAnalysisComponent implements WrongAnalysisInjector {
    /**
     * Supplies the Application to both the model and the presenter factories.
     */
    private Provider applicationProvider;
    private Provider gsonProvider;
    /**
     * Supplies the IRepositoryManager that the model factory takes first.
     */
    private Provider dataProvider;
    /**
     * Memoized model from WrongAnalysisModelFactory; only the presenter factory receives it.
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
     * Memoized WrongAnalysisPresenter; inject is the only caller of get() in this class.
     */
    private Provider presenterProvider;

    /**
     * The concrete Builder is private, so this is the only way to obtain one; each call starts
     * empty.
     */
    public static WrongAnalysisBuilder builder() {
        return new Builder();
    }
    /**
     * Called only by Builder.build(), after both inputs passed their checks.
     */
    private WrongAnalysisComponent(final AppComponent appComponent,final WrongAnalysisView moduleInstance) {
        this.initialize(appComponent,moduleInstance);
    }

    /**
     * Providers are passed by their current field values, so the model's three inputs are set
     * first and the presenter, which needs all the others, last.
     */
    private void initialize(final AppComponent appComponent,final WrongAnalysisView moduleInstance) {

        this.dataProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck returns the value from its first get() on every later call, locking so
        // concurrent first calls share one model.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(WrongAnalysisModelFactory.create( dataProvider, gsonProvider, applicationProvider));
        // Always returns the same WrongAnalysisView given to the builder.
        this.moduleProvider = InstanceFactory.create(moduleInstance);
        // Used only by the presenter, so these may follow the model.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.schedulerProvider = new ImageLoaderProvider(appComponent);
        this.detailProvider = new AppManagerProvider(appComponent);

        // Must stay last: it takes six providers that all have to be assigned already.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(WrongAnalysisPresenter_Factory.create(repositoryProvider, moduleProvider, errorHandlerProvider, applicationProvider, schedulerProvider,detailProvider));
    }

    /**
     * Several activities can be injected by one component and share one presenter: the first
     * inject builds it, later ones receive that same object.
     */
    @Override
    public void inject(final WrongAnalysisActivity activity) {
        injectWrongAnalysisActivity(activity);
    }

    private WrongAnalysisActivity injectWrongAnalysisActivity(final WrongAnalysisActivity instance) {
        // The cast is needed because the field is a raw Provider; a mistyped provider would throw
        // ClassCastException here.
        ActivityPresenterInjector.injectPresenter(instance, (WrongAnalysisPresenter) presenterProvider.get());
        return instance;
    }

    /**
     * Setters reject null immediately and return this; setting one again replaces the earlier
     * value.
     */
    private static final class Builder implements WrongAnalysisBuilder {
        private WrongAnalysisView moduleInstance;

        private AppComponent appComponent;
        /**
         * The view is checked first, so if both are missing the IllegalStateException names
         * WrongAnalysisView. Each build() gives a new component with its own caches over the same
         * inputs.
         */
        @Override
        public WrongAnalysisInjector build() {
            checkBuilderRequirement(moduleInstance, WrongAnalysisView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);

            return new WrongAnalysisComponent(appComponent,moduleInstance);
        }

        @Override
        public WrongAnalysisComponent.Builder appComponent(final AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the WrongAnalysisView that the presenter factory will receive.
         */
        @Override
        public Builder view(final WrongAnalysisView instance) {
            moduleInstance = checkNotNull(instance);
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
