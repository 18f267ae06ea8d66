package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelMenuChildModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuChildPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuChildPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuChildFragment;

import contract.BusinessLabelMenuChildView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for a BusinessLabelMenuChildFragment from the app component and the
 * fragment's view. Instances come only from builder(), since the constructor is private.
 */
public final class BusinessLabelMenuChildComponent implements HttpCallback {
    private id.a_2 serviceProvider;

    private id.a_2 gsonProvider;

    private id.a_2 applicationProvider;

    private id.a_2 repository;

    private id.a_2 moduleFactory;

    private id.a_2 errorHandlerProvider;

    private id.a_2 clientProvider;

    private id.a_2 configProvider;

    private id.a_2 presenterProvider;

    /**
     * The view passed here is the one handed to the presenter, so one component instance serves
     * one view.
     */
    private BusinessLabelMenuChildComponent(i8.a_2 appComponent, BusinessLabelMenuChildView businessLabelMenuChildView) {
        initialize(appComponent, businessLabelMenuChildView);
    }

    public static HttpCallback.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider field is read when it is passed to a factory, so it must be
     * assigned first. Moving a line below its use passes null into the factory.
     */
    private void initialize(final i8.a_2 appComponent,
                            final BusinessLabelMenuChildView businessLabelMenuChildView) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model gets the service, Gson and Application providers, so those three must be
        // assigned above this line.
        this.repository = dagger.internal.a_2.b(BusinessLabelMenuChildModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // Wraps the view so the presenter factory can take it in the same way as its other
        // dependencies.
        this.moduleFactory = dagger.internal.c_2.a(businessLabelMenuChildView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Must stay last, because it takes the repository, the view and all four app-level
        // providers assigned above. The argument order has to match what the factory's create
        // expects.
        this.presenterProvider = dagger.internal.a_2.b(BusinessLabelMenuChildPresenter_Factory.create(
                // ✅ 依赖注入 + 初始化 Presenter 对象
                repository,
                moduleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider
        ));

    }

    @Override
    public void inject(BusinessLabelMenuChildFragment businessLabelMenuChildFragment) {
        injectFragment(businessLabelMenuChildFragment);
    }

    /**
     * Puts the presenter from presenterProvider into the fragment and returns the same fragment.
     */
    private BusinessLabelMenuChildFragment injectFragment(
            BusinessLabelMenuChildFragment businessLabelMenuChildFragment) {
        // The cast relies on presenterProvider having been built from
        // BusinessLabelMenuChildPresenter_Factory in initialize.
        FragmentPresenterInjector.injectPresenter(businessLabelMenuChildFragment,
                (BusinessLabelMenuChildPresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  BusinessLabelMenuChildPresenter 实例
        return businessLabelMenuChildFragment;
    }

    /**
     * Collects the view and the app component. build() passes both to dagger.internal.d_2.a along
     * with their types before creating the component.
     */
    private static final class Builder implements HttpCallback.Builder {
        private BusinessLabelMenuChildView businessLabelMenuChildView;

        private i8.a_2 appComponent;

        @Override
        public HttpCallback build() {
            dagger.internal.d_2.a(businessLabelMenuChildView, BusinessLabelMenuChildView.class);
            dagger.internal.d_2.a(appComponent, i8.a_2.class);
            return new BusinessLabelMenuChildComponent(appComponent, businessLabelMenuChildView);
        }

        @Override
        public Builder setAppComponent(i8.a_2 appComponent) {
            // Each setter replaces any earlier value, so the last call before build() wins.
            this.appComponent = dagger.internal.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setModule(BusinessLabelMenuChildView businessLabelMenuChildView) {
            this.businessLabelMenuChildView = dagger.internal.d_2.b(businessLabelMenuChildView);
            return this;
        }
    }

    /**
     * Each nested provider reads one value from the app component on every get(). The message
     * passed with it says a null result is not accepted.
     */
    private static class ServiceProvider implements id.a_2 {
        private final i8.a_2 appComponent;

        ServiceProvider(i8.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public o8.h_2 get() {
            // j() supplies the o8.h_2 service that the model factory receives.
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
