/*
 * Prepares a DeviceActivity with two presenters. The Builder needs a DeviceScanView, a
 * CallbackView and an AppComponent; initialize then creates two model providers, two view holders
 * and two presenter providers, all drawing on the same AppComponent adapters. The common presenter
 * is built from the CallbackView and its own model; the device presenter is built from the
 * DeviceScanView, its model and the common presenter provider. Both presenter providers are
 * DoubleCheck-scoped, so the common presenter the activity receives is the one that provider
 * yields to the device presenter factory.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.DeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivityMembersInjector;

import contract.CallbackView;
import contract.DeviceScanView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DeviceComponent implements DeviceComponentContract {
    /**
     * Adapter over appComponent.repositoryManager(); both model factories receive it.
     */
    private Provider serviceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Scoped device model, built by DeviceModelFactory on the first get() and reused afterwards.
     */
    private Provider repository;

    /**
     * Holds the DeviceScanView; it goes only to the device presenter.
     */
    private Provider moduleFactory;

    private Provider errorHandlerProvider;

    private Provider clientProvider;

    private Provider configProvider;

    /**
     * Second scoped model, built by CommonModelFactory from the same three adapters as repository;
     * it feeds the common presenter.
     */
    private Provider dataSource;

    /**
     * Holds the CallbackView, which goes only to the common presenter.
     */
    private Provider secondModuleFactory;

    /**
     * Scoped, so one CommonPresenter exists per component no matter how many times get() runs.
     */
    private Provider commonPresenterProvider;

    /**
     * Scoped device presenter; it depends on commonPresenterProvider.
     */
    private Provider devicePresenterProvider;

    /**
     * Private; build() has already checked all three arguments before this runs.
     */
    private DeviceComponent(AppComponent appComponent, DeviceScanView deviceScanView,
                            CallbackView callbackView) {
        initialize(appComponent, deviceScanView, callbackView);
    }

    /**
     * A fresh Builder per call; deviceView, commonView and appComponent must all be set before
     * build().
     */
    public static DeviceComponentContract.Builder builder() {
        return new Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final DeviceScanView deviceScanView,
                            final CallbackView callbackView) {
        // The three adapters are created first because both model factories below take them as
        // arguments.
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Assigned after the adapters it captures; moving it above them would pass null fields to
        // the factory.
        this.repository = dagger.internal.DoubleCheck.provider(DeviceModelFactory.create(serviceProvider, gsonProvider,
                applicationProvider));
        // InstanceFactory.create throws on a null view, which the Builder already rules out.
        this.moduleFactory = dagger.internal.InstanceFactory.create(deviceScanView);
        // Unscoped adapters shared by both presenter factories; each get() rereads the
        // AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Reuses the same service, Gson and application providers as repository but yields a
        // separate scoped model.
        this.dataSource = dagger.internal.DoubleCheck.provider(CommonModelFactory.create(serviceProvider, gsonProvider,
                applicationProvider));
        this.secondModuleFactory = dagger.internal.InstanceFactory.create(callbackView);
        // Must be assigned before devicePresenterProvider, since that factory takes this field as
        // its last argument; reversing them would hand it null.
        this.commonPresenterProvider = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(dataSource,
                secondModuleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
        // Arguments are raw Providers, so a swapped pair would still compile; the order is model,
        // view, error handler, application, image loader, app manager, then the common presenter
        // provider.
        this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(DevicePresenter_Factory.create(repository,
                moduleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider,
                commonPresenterProvider));
    }

    /**
     * The device presenter is set through the shared activity injector and the common presenter
     * through the activity's own members injector; both casts are needed because get() on a raw
     * Provider returns Object.
     */
    private DeviceActivity injectActivity(DeviceActivity deviceActivity) {
        ActivityPresenterInjector.injectPresenter(deviceActivity,
                (DevicePresenter) devicePresenterProvider.get());
        // Being scoped, this is the single CommonPresenter of this component, obtained from the
        // same provider the device presenter factory holds.
        DeviceActivityMembersInjector.injectPresenter(deviceActivity,
                (CommonPresenter) commonPresenterProvider.get());
        return deviceActivity;
    }

    @Override
    public void inject(DeviceActivity deviceActivity) {
        // Calling it again on another activity reuses both scoped presenters.
        injectActivity(deviceActivity);
    }

    /**
     * All three inputs are passed to Preconditions.checkBuilderRequirement with their class in build(), so each
     * setter must be called before build().
     */
    private static final class Builder implements DeviceComponentContract.Builder {
        /**
         * Null until deviceView(...) runs; build() rejects it if still unset.
         */
        private DeviceScanView deviceScanView;

        private CallbackView callbackView;

        private AppComponent appComponent;

        @Override
        public DeviceComponentContract build() {
            // Checks run in the order DeviceScanView, CallbackView, AppComponent; if only
            // commonView(...) was skipped, the IllegalStateException names CallbackView.
            dagger.internal.Preconditions.checkBuilderRequirement(deviceScanView, DeviceScanView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor takes the AppComponent first, unlike the check order above.
            return new DeviceComponent(appComponent, deviceScanView, callbackView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, not later in build().
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonView(CallbackView callbackView) {
            // commonView(...) fills the CallbackView slot, which ends up in the common presenter.
            this.callbackView = dagger.internal.Preconditions.checkNotNull(callbackView);
            return this;
        }

        @Override
        public Builder deviceView(DeviceScanView deviceScanView) {
            // deviceView(...) fills the DeviceScanView slot, which ends up in the device
            // presenter.
            this.deviceScanView = dagger.internal.Preconditions.checkNotNull(deviceScanView);
            return this;
        }
    }

    /**
     * Reads from appComponent.repositoryManager() on each get(). The message given says a null result is not
     * accepted.
     */
    private static class ServiceProvider implements Provider {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() asks the AppComponent again for Gson and throws NullPointerException with the
     * message below on null.
     */
    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by both model factories and both presenter factories.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RxErrorHandler to both presenters.
     */
    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ImageLoader to both presenters as clientProvider.
     */
    private static class ClientProvider implements Provider {
        private final AppComponent appComponent;

        ClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppManager to both presenters as configProvider.
     */
    private static class ConfigProvider implements Provider {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
