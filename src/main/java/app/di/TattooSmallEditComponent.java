/*
 * Builds and injects the two presenters of a TattooSmallEditActivity. builder() returns a Builder
 * that needs an AppComponent, a TattooSmallEditView and a CallbackView; build() checks all three
 * and calls the private constructor, whose initialize assembles the provider graph once. Six
 * providers read from the AppComponent on every get(), two return the caller's views, and four are
 * memoized: two models and two presenters. inject pulls both presenters from that graph, tattoo
 * presenter first.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.TattooSmallEditModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallEditPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.CommonPresenterInjector;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallEditActivity;

import contract.CallbackView;
import contract.TattooSmallEditView;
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
 * Fields are raw Provider types, so results are cast where they are injected; initialize is the
 * only place that assigns them.
 */
public final class TattooSmallEditComponent implements TattooSmallEditInjector {
    private Provider applicationProvider;
    private Provider gsonProvider;
    private Provider dataProvider;
    /**
     * Memoized model from TattooSmallEditModelFactory; only the tattoo presenter's factory
     * receives it.
     */
    private Provider repositoryProvider;
    private Provider moduleProvider;
    private Provider errorHandlerProvider;
    private Provider schedulerProvider;
    /**
     * Memoized model from CommonModelFactory; only the common presenter's factory receives it.
     */
    private Provider modelProvider;
    /**
     * Returns the builder's CallbackView, which is the common presenter's view argument.
     */
    private Provider moduleInstance;
    /**
     * Memoized CommonPresenter; the activity and the tattoo presenter's factory both draw from
     * this one provider.
     */
    private Provider activityPresenterProvider;

    private Provider tattooPresenterProvider;
    private Provider detailProvider;

    /**
     * A fresh Builder per call, so separate builds never share setter state.
     */
    public static TattooSmallEditBuilder builder() {
        return new Builder();
    }
    private TattooSmallEditComponent(final AppComponent appComponent,final TattooSmallEditView tattooModule, final CallbackView presenterModule) {
        this.initialize(appComponent,tattooModule,presenterModule);
    }

    /**
     * Order matters: each factory receives the field values as they stand, so a field used before
     * its assignment would pass null. Nothing is created here yet; memoized providers build on
     * first get().
     */
    private void initialize(final AppComponent appComponent,TattooSmallEditView tattooModule,final CallbackView presenterModule) {
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.dataProvider = new RepositoryManagerProvider(appComponent);
        // DoubleCheck keeps the first value get() produces and returns it afterwards, locking so
        // concurrent first calls still share one instance.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(TattooSmallEditModelFactory.create( dataProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(tattooModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.schedulerProvider = new ImageLoaderProvider(appComponent);
        this.detailProvider = new AppManagerProvider(appComponent);
        // A second model, cached separately from repositoryProvider though built from the same
        // three providers.
        this.modelProvider = dagger.internal.DoubleCheck.provider(CommonModelFactory.create( dataProvider, gsonProvider, applicationProvider));
        this.moduleInstance = InstanceFactory.create(presenterModule);
        this.activityPresenterProvider = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, schedulerProvider,detailProvider));
        // Assigned last because it takes activityPresenterProvider as its seventh argument; its
        // other inputs match the common presenter's except the model and the view.
        this.tattooPresenterProvider = dagger.internal.DoubleCheck.provider(TattooSmallEditPresenter_Factory.create(repositoryProvider, moduleProvider, errorHandlerProvider,applicationProvider, schedulerProvider,detailProvider,activityPresenterProvider));
    }

    /**
     * One component can inject several activities and all get the same presenters: inject(a)
     * builds each presenter, inject(b) then reuses both.
     */
    @Override
    public void inject(final TattooSmallEditActivity activity) {
        injectTattooSmallEditActivity(activity);
    }

    private TattooSmallEditActivity injectTattooSmallEditActivity(final TattooSmallEditActivity instance) {
        // The cast is needed because the field is a raw Provider; a provider of another type would
        // throw ClassCastException here.
        ActivityPresenterInjector.injectPresenter(instance, (TattooSmallEditPresenter) tattooPresenterProvider.get());
        CommonPresenterInjector.injectCommonPresenter(instance, (CommonPresenter) activityPresenterProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null at once and returns this; setting a value again replaces the old
     * one.
     */
    private static final class Builder implements TattooSmallEditBuilder {
        private TattooSmallEditView tattooModule;

        private CallbackView presenterModule;

        private AppComponent appComponent;
        /**
         * Checks run view, callback, AppComponent, so with nothing set the IllegalStateException
         * names TattooSmallEditView. Each build() makes a new component with its own caches over
         * the same stored inputs.
         */
        @Override
        public TattooSmallEditInjector build() {
            checkBuilderRequirement(tattooModule, TattooSmallEditView.class);
            checkBuilderRequirement(presenterModule, CallbackView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            return new TattooSmallEditComponent(appComponent,tattooModule,presenterModule);
        }

        @Override
        public TattooSmallEditComponent.Builder appComponent(final AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Stored as the common presenter's view.
         */
        @Override
        public TattooSmallEditComponent.Builder callbackView(final CallbackView presenterModule) {
            this.presenterModule = checkNotNull(presenterModule);
            return this;
        }

        /**
         * Stored as the tattoo presenter's view.
         */
        @Override
        public TattooSmallEditComponent.Builder canvasContract(final TattooSmallEditView module) {
            this.tattooModule = checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider; every get() asks the AppComponent again, so
     * this class caches nothing.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of being returned.
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the AppManager.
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
     * Same pattern, for the RxErrorHandler both presenters receive.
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
     * Same pattern, for the Gson both models receive.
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
     * Same pattern, for the IRepositoryManager both models receive.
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
     * Same pattern, for the ImageLoader both presenters receive.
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
