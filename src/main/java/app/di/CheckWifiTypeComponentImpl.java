/*
 * Wires the Wi-Fi type check activity to its presenter in Dagger's generated style. The builder
 * takes an AppComponent, a CheckWifiTypeView and a CallbackView, and the constructor builds every
 * provider once. A CommonPresenter, built over the CallbackView, is passed into the
 * CheckWifiTypePresenter's factory as a dependency. The activity receives only the
 * CheckWifiTypePresenter directly. Models and presenters are memoized per component, while
 * AppComponent services are read through small adapters on each request.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CheckWifiTypeModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.CheckWifiTypePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CheckWifiTypePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.CheckWifiTypeActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract2.CheckWifiTypeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CheckWifiTypeComponentImpl implements CheckWifiTypeComponent {
    private Provider<CheckWifiTypePresenter> checkWifiTypePresenterProvider;
    private Provider<CheckWifiTypeView> checkWifiTypeView;
    /**
     * Raw-typed provider for the Wi-Fi type model; memoized in initialize, so it is built at most
     * once per component.
     */
    private Provider checkWifiTypeModelProvider;
    private Provider<CallbackView> commonView;
    private Provider<CommonPresenter> commonPresenterProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Model behind the common presenter, separate from the Wi-Fi type model though built from the
     * same three services.
     */
    private Provider commonModelProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;

    /**
     * The parameters named checkWifiModule and commonModule carry the two views, which the builder
     * has already null-checked.
     */
    private CheckWifiTypeComponentImpl(AppComponent appComponent, CheckWifiTypeView checkWifiModule, CallbackView commonModule) {
        initialize(appComponent, checkWifiModule, commonModule);
    }

    public static CheckWifiTypeComponent.Builder builder() {
        return new CheckWifiTypeComponentImplBuilder();
    }

    /**
     * Assignment order matters because each create call captures the current fields. In
     * particular, commonPresenterProvider must be set before the CheckWifiTypePresenter factory
     * that takes it, or that factory would get null.
     */
    private void initialize(final AppComponent appComponent, final CheckWifiTypeView checkWifiModule, final CallbackView commonModule) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.checkWifiTypeModelProvider = DoubleCheck.provider(CheckWifiTypeModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // InstanceFactory returns the given view on every get; it is never rebuilt.
        this.checkWifiTypeView = InstanceFactory.create(checkWifiModule);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.commonView = InstanceFactory.create(commonModule);
        // Memoized, so the CheckWifiTypePresenter factory always sees the same CommonPresenter for
        // this component.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(this.commonModelProvider, this.commonView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
        // Built last since it depends on every other provider, including the common presenter. One
        // instance lives as long as this component.
        this.checkWifiTypePresenterProvider = DoubleCheck.provider(CheckWifiTypePresenter_Factory.create(this.checkWifiTypeModelProvider, this.checkWifiTypeView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonPresenterProvider));
    }

    /**
     * The first get here triggers the whole chain: model, common model, common presenter, then
     * this presenter. A null from any AppComponent service surfaces as a NullPointerException at
     * this point.
     */
    private CheckWifiTypeActivity injectCheckWifiTypeActivity(CheckWifiTypeActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, this.checkWifiTypePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(CheckWifiTypeActivity checkWifiTypeActivity) {
        injectCheckWifiTypeActivity(checkWifiTypeActivity);
    }

    /**
     * Setters reject null with a NullPointerException immediately. Build fails with
     * IllegalStateException naming the first type still unset, checked in the order view, callback
     * view, AppComponent.
     */
    private static final class CheckWifiTypeComponentImplBuilder implements Builder {
        private CheckWifiTypeView checkWifiTypeView;
        private CallbackView commonView;
        private AppComponent appComponent;

        @Override
        public CheckWifiTypeComponent build() {
            Preconditions.checkBuilderRequirement(this.checkWifiTypeView, CheckWifiTypeView.class);
            Preconditions.checkBuilderRequirement(this.commonView, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new CheckWifiTypeComponentImpl(appComponent, checkWifiTypeView, commonView);
        }

        @Override
        public CheckWifiTypeComponentImplBuilder checkWifiModule(CheckWifiTypeView checkWifiModule) {
            this.checkWifiTypeView = Preconditions.checkNotNull(checkWifiModule);
            return this;
        }

        @Override
        public CheckWifiTypeComponentImplBuilder commonModule(CallbackView commonModule) {
            this.commonView = Preconditions.checkNotNull(commonModule);
            return this;
        }

        @Override
        public CheckWifiTypeComponentImplBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler to a Provider. It queries on every get without caching
     * and rejects a null result with the given message.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the image loader, shared by both presenter factories.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the app manager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the repository manager, used by both model factories.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for Gson.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the Application, which every model and presenter factory here
     * receives.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
