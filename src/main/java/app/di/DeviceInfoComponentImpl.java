/*
 * Wires the device info activity to its presenter in Dagger's generated style. A builder collects
 * an AppComponent, a DeviceInfoView and a CallbackView, and the constructor creates all providers
 * once. A CommonPresenter over the CallbackView is built first and fed into the
 * DeviceInfoPresenter's factory. The activity is then given only the DeviceInfoPresenter. Models
 * and presenters are memoized for the component's lifetime, while AppComponent services are read
 * through adapters each time a factory asks.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.DeviceInfoModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceInfoPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceInfoPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.DeviceInfoView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DeviceInfoComponentImpl implements DeviceInfoComponent {
    private Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;
    private Provider<DeviceInfoView> deviceInfoView;
    /**
     * Raw-typed provider for the device info model; memoized in initialize, so one model per
     * component.
     */
    private Provider deviceInfoModelProvider;
    private Provider<CallbackView> commonView;
    private Provider<CommonPresenter> commonPresenterProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Model behind the common presenter, distinct from the device info model.
     */
    private Provider commonModelProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Private, so construction goes through the builder, which guarantees all three arguments are
     * non-null.
     */
    private DeviceInfoComponentImpl(AppComponent appComponent, DeviceInfoView deviceInfoViewParam, CallbackView commonViewParam) {
        initialize(appComponent, deviceInfoViewParam, commonViewParam);
    }

    public static DeviceInfoComponent.DeviceInfoComponentBuilder builder() {
        return new DeviceInfoComponentImplBuilder();
    }

    /**
     * Each create call captures current field values, so providers must be assigned before the
     * factories that use them. The common presenter is built before the device info presenter
     * because the latter takes it.
     */
    private void initialize(final AppComponent appComponent, final DeviceInfoView deviceInfoViewParam, final CallbackView commonViewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.deviceInfoModelProvider = DoubleCheck.provider(DeviceInfoModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Returns the builder's DeviceInfoView on every get.
        this.deviceInfoView = InstanceFactory.create(deviceInfoViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.commonView = InstanceFactory.create(commonViewParam);
        // Memoized, so every use of the common presenter inside this component gets the same
        // instance.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(this.commonModelProvider, this.commonView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
        // Last step: it depends on the device info model, the device info view, four services and
        // the common presenter. Memoized, so repeated inject calls share one presenter.
        this.deviceInfoPresenterProvider = DoubleCheck.provider(DeviceInfoPresenter_Factory.create(this.deviceInfoModelProvider, this.deviceInfoView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonPresenterProvider));
    }

    /**
     * The first get builds the full chain lazily. A null service from the AppComponent surfaces
     * here as a NullPointerException.
     */
    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, this.deviceInfoPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DeviceInfoActivity deviceInfoActivity) {
        injectDeviceInfoActivity(deviceInfoActivity);
    }

    /**
     * The setter names callbackView and view map to the CallbackView and DeviceInfoView fields.
     * Each rejects null at once, and build rejects any field never set with IllegalStateException.
     */
    private static final class DeviceInfoComponentImplBuilder implements DeviceInfoComponent.DeviceInfoComponentBuilder {
        private DeviceInfoView deviceInfoView;
        private CallbackView commonView;
        private AppComponent appComponent;

        @Override
        public DeviceInfoComponent build() {
            Preconditions.checkBuilderRequirement(this.deviceInfoView, DeviceInfoView.class);
            Preconditions.checkBuilderRequirement(this.commonView, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // Each build creates a separate graph, so memoized objects are not shared between
            // components.
            return new DeviceInfoComponentImpl(appComponent, deviceInfoView, commonView);
        }

        @Override
        public DeviceInfoComponentImplBuilder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public DeviceInfoComponentImplBuilder view(DeviceInfoView deviceInfoView) {
            this.deviceInfoView = Preconditions.checkNotNull(deviceInfoView);
            return this;
        }

        @Override
        public DeviceInfoComponentImplBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager to a Provider. It queries on every get without caching
     * and rejects null with the given message.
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
     * Same adapter pattern for Gson, used by both model factories.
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
     * Same adapter pattern for the Application.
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

    /**
     * Same adapter pattern for the error handler, passed to both presenter factories.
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
     * Same adapter pattern for the image loader.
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
}
