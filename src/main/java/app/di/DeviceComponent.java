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

/**
 * Builds two presenters for DeviceActivity, one from DevicePresenter_Factory and one from
 * CommonPresenter_Factory. The CommonPresenter provider is also an input to the DevicePresenter.
 */
public final class DeviceComponent implements DeviceComponentContract {
    private id.a_2 serviceProvider;

    private id.a_2 gsonProvider;

    private id.a_2 applicationProvider;

    private id.a_2 repository;

    private id.a_2 moduleFactory;

    private id.a_2 errorHandlerProvider;

    private id.a_2 clientProvider;

    private id.a_2 configProvider;

    private id.a_2 dataSource;

    private id.a_2 secondModuleFactory;

    private id.a_2 commonPresenterProvider;

    private id.a_2 devicePresenterProvider;

    /**
     * Needs two views: DeviceScanView goes to the device presenter and CallbackView goes to the
     * common presenter.
     */
    private DeviceComponent(i8.a_2 appComponent, DeviceScanView deviceScanView,
                            CallbackView callbackView) {
        initialize(appComponent, deviceScanView, callbackView);
    }

    public static DeviceComponentContract.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order is a dependency order. The model and presenter factories read provider
     * fields when called, so every field must be set before the line that passes it.
     */
    private void initialize(final i8.a_2 appComponent,
                            final DeviceScanView deviceScanView,
                            final CallbackView callbackView) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The device model is built from the same service, Gson and Application providers as the
        // common model, but the two are separate fields.
        this.repository = dagger.internal.a_2.b(DeviceModelFactory.create(serviceProvider, gsonProvider,
                applicationProvider));
        this.moduleFactory = dagger.internal.c_2.a(deviceScanView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // The common presenter's model uses the same three providers as the device model.
        this.dataSource = dagger.internal.a_2.b(CommonModelFactory.create(serviceProvider, gsonProvider,
                applicationProvider));
        // Wraps the CallbackView, which only the common presenter receives.
        this.secondModuleFactory = dagger.internal.c_2.a(callbackView);
        // Must come before devicePresenterProvider, which takes this field as its last argument.
        // Swapping the two lines passes null.
        this.commonPresenterProvider = dagger.internal.a_2.b(CommonPresenter_Factory.create(dataSource,
                secondModuleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
        // Takes the device model and DeviceScanView wrapper plus the shared app-level providers
        // and commonPresenterProvider, in the order the factory's create expects.
        this.devicePresenterProvider = dagger.internal.a_2.b(DevicePresenter_Factory.create(repository,
                moduleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider,
                commonPresenterProvider));
    }

    /**
     * Both presenters come from the providers built in initialize. The CommonPresenter placed here
     * and the one given to DevicePresenter come from the same field.
     */
    private DeviceActivity injectActivity(DeviceActivity deviceActivity) {
        // The DevicePresenter goes in through ActivityPresenterInjector, and the CommonPresenter
        // through DeviceActivityMembersInjector below.
        ActivityPresenterInjector.injectPresenter(deviceActivity,
                (DevicePresenter) devicePresenterProvider.get());
        DeviceActivityMembersInjector.injectPresenter(deviceActivity,
                (CommonPresenter) commonPresenterProvider.get());
        return deviceActivity;
    }

    @Override
    public void inject(DeviceActivity deviceActivity) {
        injectActivity(deviceActivity);
    }

    /**
     * All three inputs are passed to dagger.internal.d_2.a with their class in build(), so each
     * setter must be called before build().
     */
    private static final class Builder implements DeviceComponentContract.Builder {
        private DeviceScanView deviceScanView;

        private CallbackView callbackView;

        private i8.a_2 appComponent;

        @Override
        public DeviceComponentContract build() {
            dagger.internal.d_2.a(deviceScanView, DeviceScanView.class);
            dagger.internal.d_2.a(callbackView, CallbackView.class);
            dagger.internal.d_2.a(appComponent, i8.a_2.class);
            return new DeviceComponent(appComponent, deviceScanView, callbackView);
        }

        @Override
        public Builder setAppComponent(i8.a_2 appComponent) {
            this.appComponent = dagger.internal.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setSecondModule(CallbackView callbackView) {
            // setSecondModule sets the CallbackView and setModule sets the DeviceScanView. Mixing
            // them up is caught by type only because the two parameter types differ.
            this.callbackView = dagger.internal.d_2.b(callbackView);
            return this;
        }

        @Override
        public Builder setModule(DeviceScanView deviceScanView) {
            this.deviceScanView = dagger.internal.d_2.b(deviceScanView);
            return this;
        }
    }

    /**
     * Reads from appComponent.j() on each get(). The message given says a null result is not
     * accepted.
     */
    private static class ServiceProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ServiceProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public o8.h_2 get() {
            return dagger.internal.d_2.c(appComponent.j(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        GsonProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.d_2.c(appComponent.k(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ApplicationProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.d_2.c(appComponent.f(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ErrorHandlerProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.d_2.c(appComponent.c(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ClientProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public l8.c_2 get() {
            return dagger.internal.d_2.c(appComponent.g(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ConfigProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public o8.d_2 get() {
            return dagger.internal.d_2.c(appComponent.d(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
