/*
 * Assembles the album screen's object graph. The app component's shared services and two views
 * from the caller feed two models, and those feed an album presenter and a common presenter.
 * inject then hands both presenters to an ARAlbumActivity. A Builder must receive all three inputs
 * before build, and build runs initialize once to wire every provider. Model and presenter
 * providers are cached per component instance, so repeated inject calls reuse the same presenters.
 * The six adapter providers ask the app component again on each get.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARAlbumModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARAlbumPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARAlbumPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARAlbumActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARAlbumActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.ARAlbumView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerARAlbumComponent implements ARAlbumComponent {
    /**
     * Raw Provider fields, so each get returns an Object that has to be cast where it is used, as
     * in injectARAlbumActivity.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider arAlbumModelProvider;
    private Provider arAlbumViewProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider arAlbumPresenterProvider;
    private Provider commonModelProvider;
    private Provider callbackViewProvider;
    private Provider commonPresenterProvider;

    /**
     * Private, so the only way in is Builder.build, which has already checked that every argument
     * was set and non-null.
     */
    private DaggerARAlbumComponent(AppComponent appComponent, ARAlbumView arAlbumView, CallbackView callbackView) {
        initialize(appComponent, arAlbumView, callbackView);
    }

    /**
     * Each call returns a new, empty Builder, so inputs set on one builder never leak into another
     * component.
     */
    public static ARAlbumComponent.Builder builder() {
        return new DaggerARAlbumComponent.Builder();
    }

    /**
     * Wires the app component's dependencies and both bound views into the album and common presenter providers.
     */
    private void initialize(AppComponent appComponent, ARAlbumView arAlbumView, CallbackView callbackView) {
        // Adapters are created first because the factories below capture these provider objects
        // when create is called. A factory created before its input field is assigned would
        // receive null instead.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck caches the first model it creates, so every later get on this provider
        // returns that same instance.
        arAlbumModelProvider = DoubleCheck.provider(
                ARAlbumModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the view object supplied at build time so it can go where a provider is expected.
        // Every get returns that same object.
        arAlbumViewProvider = InstanceFactory.create(arAlbumView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Argument order must match the factory: model, view, error handler, application, image
        // loader, app manager. The application provider is shared with the model factory above.
        arAlbumPresenterProvider = DoubleCheck.provider(ARAlbumPresenter_Factory.create(arAlbumModelProvider,
                arAlbumViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                appManagerProvider));
        // A second, separately cached model for the common presenter, built from the same three
        // app-level providers as the album model.
        commonModelProvider = DoubleCheck.provider(
                CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        callbackViewProvider = InstanceFactory.create(callbackView);
        // Same app-level providers as the album presenter, but paired with the common model and
        // the CallbackView instead.
        commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider,
                callbackViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                appManagerProvider));
    }

    private ARAlbumActivity injectARAlbumActivity(ARAlbumActivity activity) {
        // The first get builds the presenter, and its model with it. Later gets return the cached
        // object, so two activities injected from one component share one ARAlbumPresenter.
        ActivityPresenterInjector.injectPresenter(activity, (ARAlbumPresenter) arAlbumPresenterProvider.get());
        ARAlbumActivityMembersInjector.injectPresenter(activity,
                (CommonPresenter) commonPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(ARAlbumActivity activity) {
        injectARAlbumActivity(activity);
    }

    private static final class Builder implements ARAlbumComponent.Builder {
        private ARAlbumView arAlbumView;
        private CallbackView callbackView;
        private AppComponent appComponent;

        @Override
        public ARAlbumComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the type whose setter
            // was never called, so all three inputs are mandatory.
            Preconditions.checkBuilderRequirement(arAlbumView, ARAlbumView.class);
            Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerARAlbumComponent(appComponent, arAlbumView, callbackView);
        }

        @Override
        public DaggerARAlbumComponent.Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with a NullPointerException, so build sees only unset or
            // non-null values. Calling a setter twice keeps the later value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerARAlbumComponent.Builder callbackView(CallbackView callbackView) {
            this.callbackView = Preconditions.checkNotNull(callbackView);
            return this;
        }

        @Override
        public DaggerARAlbumComponent.Builder arAlbumView(ARAlbumView arAlbumView) {
            this.arAlbumView = Preconditions.checkNotNull(arAlbumView);
            return this;
        }
    }

    /**
     * Adapts one app component accessor to Provider without caching, so every get calls the
     * accessor again. A null return raises NullPointerException with the message below. The five
     * classes that follow behave the same way for their own accessors.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
