/*
 * Wires MbrushHelpActivity to two presenters built from one AppComponent and two view callbacks.
 * The Builder requires all three inputs before build(). The constructor then creates provider
 * objects, always passing earlier providers into later factories. AppComponent services are read
 * afresh through null-checking adapters. The help model, the common model and both presenters sit
 * behind DoubleCheck, so each exists at most once per component. inject() assigns the help
 * presenter through the shared base injector and then the CommonPresenter through the activity's
 * own injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.MbrushHelpModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHelpPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHelpPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushHelpActivity;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushHelpActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CommonListPresenterView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerMbrushHelpComponent implements MbrushHelpComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Raw provider holding the help model from MbrushHelpModelFactory; the unchecked use is
     * covered by the annotation on initialize().
     */
    private Provider helpPresenterProvider;

    /**
     * Returns the CommonListPresenterView passed to the builder's view() on every call.
     */
    private Provider<CommonListPresenterView> activityModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<MbrushHelpPresenter> mbrushHelpPresenterProvider;

    /**
     * Raw provider for the CommonModelFactory model; it is cached separately from
     * helpPresenterProvider.
     */
    private Provider repositoryProvider;

    /**
     * Returns the CallbackView passed to commonView(); it goes only to the CommonPresenter.
     */
    private Provider<CallbackView> moduleProvider;

    private Provider<CommonPresenter> commonPresenterProvider;

    /**
     * Reachable only through Builder.build(), after the required inputs have been verified.
     */
    private DaggerMbrushHelpComponent(Builder builder) {
        initialize(builder);
    }

    public static MbrushHelpComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields as they are at its creation call. That is why the
     * six AppComponent adapters and both instance providers are assigned before the factories that
     * read them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get() creates the help model from the repository manager, Gson and
        // Application; DoubleCheck returns that object on every later call.
        this.helpPresenterProvider =
                DoubleCheck.provider(MbrushHelpModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.activityModuleProvider = InstanceFactory.create(builder.activityModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Built from the help model, the view and four shared services. DoubleCheck means repeated
        // injections from one component share this presenter.
        this.mbrushHelpPresenterProvider =
                DoubleCheck.provider(MbrushHelpPresenter_Factory.create(helpPresenterProvider, activityModuleProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Independent model for the CommonPresenter, so the two presenters do not share model
        // state.
        this.repositoryProvider =
                DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(builder.presenterModule);
        // Same six-argument layout as the help presenter, but with repositoryProvider and the
        // CallbackView.
        this.commonPresenterProvider =
                DoubleCheck.provider(CommonPresenter_Factory.create(repositoryProvider, moduleProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Help presenter first, then CommonPresenter. Each get() instantiates its object on first use;
     * injecting two activities through one component gives both the same two presenters. The
     * returned instance is ignored by inject().
     */
    private MbrushHelpActivity injectMbrushHelpActivity(MbrushHelpActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, mbrushHelpPresenterProvider.get());
        MbrushHelpActivityInjector.injectCommonPresenter(instance, commonPresenterProvider.get());


        return instance;
    }

    @Override
    public void inject(MbrushHelpActivity mbrushHelpActivity) {
        injectMbrushHelpActivity(mbrushHelpActivity);
    }

    /**
     * Bridges AppComponent.repositoryManager(); if it yields null, get() throws
     * NullPointerException with the fixed message.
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
     * Application feeds all four cached objects, the two models and the two presenters.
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
     * Needed only by the two presenter factories.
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

    /**
     * Like the other adapters, it calls the AppComponent on every get() and keeps nothing.
     */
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
     * Collects the view, callback and AppComponent. Repeated setter calls overwrite earlier
     * values. Calling build() twice yields two components whose presenters are distinct but share
     * these view objects.
     */
    private static final class Builder implements MbrushHelpComponent.Builder {
        /**
         * Set by view(); becomes the help presenter's view.
         */
        private CommonListPresenterView activityModule;

        /**
         * Set by commonView(); becomes the CommonPresenter's view.
         */
        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public MbrushHelpComponent build() {
            // Missing inputs raise IllegalStateException naming the type. Because of this check
            // order, a builder with only appComponent set reports CommonListPresenterView first.
            Preconditions.checkBuilderRequirement(this.activityModule, CommonListPresenterView.class);
            Preconditions.checkBuilderRequirement(this.presenterModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerMbrushHelpComponent(this);
        }

        /**
         * Null arguments throw NullPointerException here rather than being caught later by
         * build().
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonView(CallbackView presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Stores the help view and returns this, so the setters can be chained before build().
         */
        @Override
        public Builder view(CommonListPresenterView activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
