/*
 * Assembles what OperationalVideoActivity needs: an operational-video presenter and a
 * CommonPresenter, each backed by its own model. The Builder gathers an OperationalVideoView, a
 * CallbackView and the AppComponent, and refuses to build if any is missing. initialize() then
 * creates providers so that each factory receives providers that already exist. Services such as
 * Gson or the error handler are fetched from the AppComponent on each request, while the models
 * and presenters are wrapped in DoubleCheck and created once per component on first use. inject()
 * sets both presenter fields on the activity in a fixed order.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.OperationalVideoModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.OperationalVideoPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OperationalVideoPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.OperationalVideoActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OperationalVideoActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.OperationalVideoView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerOperationalVideoComponent implements OperationalVideoComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Raw provider from OperationalVideoModelFactory; this untyped field is why initialize()
     * suppresses unchecked warnings.
     */
    private Provider videoPresenterProvider;

    /**
     * Fixed-instance provider for the OperationalVideoView given to operationalVideoView().
     */
    private Provider<OperationalVideoView> activityModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * One operational-video presenter per component; every activity injected through this
     * component receives it.
     */
    private Provider<OperationalVideoPresenter> operationalVideoPresenterProvider;

    /**
     * Raw provider for the model behind the CommonPresenter, cached separately from
     * videoPresenterProvider.
     */
    private Provider repositoryProvider;

    /**
     * Returns the CallbackView set through callbackView().
     */
    private Provider<CallbackView> moduleProvider;

    private Provider<CommonPresenter> commonPresenterProvider;

    /**
     * Only Builder.build() calls this, so the builder fields are known to be non-null here.
     */
    private DaggerOperationalVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static OperationalVideoComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The statement order follows dependencies. A factory stores the provider values it is given,
     * so assigning, for example, appManagerProvider after the presenter factories would leave them
     * holding null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each adapter forwards to the AppComponent on every get() without caching.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Lazily builds the video model once from the repository manager, Gson and Application,
        // then returns that same object.
        this.videoPresenterProvider =
                DoubleCheck.provider(OperationalVideoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory refuses null, which build() has already ruled out.
        this.activityModuleProvider = InstanceFactory.create(builder.activityModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Six inputs: the video model, the view, the error handler, Application, ImageLoader and
        // AppManager. The last four are the same providers the CommonPresenter receives.
        this.operationalVideoPresenterProvider =
                DoubleCheck.provider(OperationalVideoPresenter_Factory.create(videoPresenterProvider,
                        activityModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
        // A separate model for the CommonPresenter, so the two presenters never share one model.
        this.repositoryProvider =
                DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(builder.presenterModule);
        // Uses the CallbackView rather than the OperationalVideoView, which keeps the two
        // presenters' callbacks apart.
        this.commonPresenterProvider =
                DoubleCheck.provider(CommonPresenter_Factory.create(repositoryProvider, moduleProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets the base presenter through ActivityPresenterInjector first, then the CommonPresenter
     * through OperationalVideoActivityMembersInjector. On the first call each get() creates its
     * object; later activities injected through the same component get the same pair.
     */
    private OperationalVideoActivity injectOperationalVideoActivity(OperationalVideoActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, operationalVideoPresenterProvider.get());
        OperationalVideoActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());


        return instance;
    }

    @Override
    public void inject(OperationalVideoActivity operationalVideoActivity) {
        injectOperationalVideoActivity(operationalVideoActivity);
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider. A null from the AppComponent becomes
     * a NullPointerException with this message at first use.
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
     * The only AppComponent service consumed by both models as well as both presenters.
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
     * Reaches only the presenter factories; the models never receive the error handler.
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

    /**
     * ImageLoader is also presenter-only and is fetched anew on every call.
     */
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
     * Setters can come in any order and may be repeated, with the last value kept. Each build()
     * call creates a fresh component with its own cached models and presenters, while the view
     * objects are shared.
     */
    private static final class Builder implements OperationalVideoComponent.Builder {
        /**
         * Set by operationalVideoView(); becomes the video presenter's view.
         */
        private OperationalVideoView activityModule;

        /**
         * Set by callbackView(); becomes the CommonPresenter's view.
         */
        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public OperationalVideoComponent build() {
            // A missing input throws IllegalStateException naming its type. When several are
            // missing, OperationalVideoView is reported first, then CallbackView, then
            // AppComponent.
            Preconditions.checkBuilderRequirement(this.activityModule, OperationalVideoView.class);
            Preconditions.checkBuilderRequirement(this.presenterModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerOperationalVideoComponent(this);
        }

        /**
         * Each setter rejects null immediately with NullPointerException, so the error points at
         * the offending call.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder callbackView(CallbackView presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Stores the video view and returns this for chaining.
         */
        @Override
        public Builder operationalVideoView(OperationalVideoView activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
