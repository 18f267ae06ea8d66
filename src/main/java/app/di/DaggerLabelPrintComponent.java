/*
 * Builds the object graph for LabelPrintActivity. A Builder collects two view callbacks and the
 * AppComponent, and build() checks that all three are set. The constructor then wires the
 * providers in dependency order. Six small adapters fetch shared services from the AppComponent on
 * every request. The two models and two presenters are wrapped in DoubleCheck, so each component
 * creates each of them once, at its first get(). inject() hands the activity its label-print
 * presenter first and a CommonPresenter second.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LabelPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerLabelPrintComponent implements LabelPrintComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Declared without a type argument because the value comes from LabelPrintModelFactory and is
     * only passed on as a provider; this raw assignment is why initialize() suppresses unchecked
     * warnings.
     */
    private Provider printerPresenterProvider;

    /**
     * Fixed-instance provider: every get() returns the LabelPrintView given to the builder's
     * activityModule().
     */
    private Provider<LabelPrintView> activityModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached per component, so every activity injected through one component receives the same
     * presenter object.
     */
    private Provider<LabelPrintPresenter> labelPrintPresenterProvider;

    private Provider repositoryProvider;

    /**
     * Wraps the CallbackView set through the builder's activity() method; it feeds the
     * CommonPresenter, not the label-print presenter.
     */
    private Provider<CallbackView> moduleProvider;

    private Provider<CommonPresenter> commonPresenterProvider;

    private DaggerLabelPrintComponent(Builder builder) {
        initialize(builder);
    }

    public static LabelPrintComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory keeps the provider references it is handed. A provider
     * must be assigned before any factory that takes it; moving a line below its consumer would
     * pass that factory a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These adapters do no caching of their own and ask the AppComponent again on each get().
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes this model lazy and single per component. The first get() builds it
        // from the repository manager, Gson and Application, and later calls return that same
        // object.
        this.printerPresenterProvider =
                DoubleCheck.provider(LabelPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory rejects null, but build() has already guaranteed that activityModule is
        // set.
        this.activityModuleProvider = InstanceFactory.create(builder.activityModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Takes six providers: its model, the view, and four app-wide services. Of the six, only
        // the first two differ from the CommonPresenter's inputs.
        this.labelPrintPresenterProvider =
                DoubleCheck.provider(LabelPrintPresenter_Factory.create(printerPresenterProvider, activityModuleProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // A second model, cached apart from printerPresenterProvider, so the two presenters never
        // share a model instance.
        this.repositoryProvider =
                DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(builder.presenterModule);
        this.commonPresenterProvider =
                DoubleCheck.provider(CommonPresenter_Factory.create(repositoryProvider, moduleProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets the base presenter field first, then the CommonPresenter field. Each get() creates its
     * object on first use; a second activity injected through the same component gets the
     * identical pair.
     */
    private LabelPrintActivity injectLabelPrintActivity(LabelPrintActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, labelPrintPresenterProvider.get());
        LabelPrintActivityInjector.injectPresenter(instance, commonPresenterProvider.get());


        return instance;
    }

    @Override
    public void inject(LabelPrintActivity labelPrintActivity) {
        injectLabelPrintActivity(labelPrintActivity);
    }

    /**
     * Turns AppComponent.repositoryManager() into a Provider. A null result throws
     * NullPointerException with this message at first use, rather than surfacing later inside a
     * model.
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
     * Application is the one AppComponent service that reaches both models and both presenters.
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
     * Used only by the two presenter factories, never by the models.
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

    /**
     * Setters may be called in any order or repeated, and the last value wins. Each build() makes
     * a separate component with its own cached presenters but the same view objects.
     */
    private static final class Builder implements LabelPrintComponent.Builder {
        /**
         * Filled by activityModule(); becomes the label-print presenter's view.
         */
        private LabelPrintView activityModule;

        /**
         * Filled by activity(); becomes the CommonPresenter's view.
         */
        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public LabelPrintComponent build() {
            // Each check throws IllegalStateException naming the missing type. With nothing set,
            // LabelPrintView is reported first because it is checked first.
            Preconditions.checkBuilderRequirement(this.activityModule, LabelPrintView.class);
            Preconditions.checkBuilderRequirement(this.presenterModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerLabelPrintComponent(this);
        }

        /**
         * Setters null-check at once, so a null argument throws NullPointerException at the call
         * rather than at build().
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the CommonPresenter's CallbackView in presenterModule and returns this for
         * chaining.
         */
        @Override
        public Builder activity(CallbackView presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        @Override
        public Builder activityModule(LabelPrintView activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
