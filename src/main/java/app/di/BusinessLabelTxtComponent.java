package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelTxtModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTxtPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTxtPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;

import contract.BusinessLabelTxtView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for a BusinessLabelTxtFragment. It follows the same steps as the other
 * single-presenter components, with the txt model and presenter factories.
 */
public final class BusinessLabelTxtComponent implements BusinessLabelTxtComponentContract {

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
     * Private, so instances come only through Builder.build() once both inputs are set.
     */
    private BusinessLabelTxtComponent(i8.a_2 appComponent, BusinessLabelTxtView businessLabelTxtView) {
        initialize(appComponent, businessLabelTxtView);
    }

    public static BusinessLabelTxtComponentContract.Builder builder() {
        return new Builder();
    }

    /**
     * Fields must be assigned before they are passed on. A factory given a field that has not been
     * assigned yet receives null.
     */
    private void initialize(final i8.a_2 appComponent,
                            final BusinessLabelTxtView businessLabelTxtView) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Uses the service, Gson and Application providers, so those must already be assigned.
        this.repository = dagger.internal.a_2.b(BusinessLabelTxtModel_Factory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // The view given to the builder reaches the presenter only through this wrapper.
        this.moduleFactory = dagger.internal.c_2.a(businessLabelTxtView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Depends on every field above, so it stays the last assignment. The argument order must
        // match BusinessLabelTxtPresenter_Factory.create.
        this.presenterProvider = dagger.internal.a_2.b(BusinessLabelTxtPresenter_Factory.create(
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
    public void inject(BusinessLabelTxtFragment businessLabelTxtFragment) {
        injectFragment(businessLabelTxtFragment);
    }

    /**
     * The presenter taken from presenterProvider is placed into the fragment, and the same
     * fragment is returned.
     */
    private BusinessLabelTxtFragment injectFragment(
            BusinessLabelTxtFragment businessLabelTxtFragment) {
        FragmentPresenterInjector.injectPresenter(businessLabelTxtFragment,
                (BusinessLabelTxtPresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  BusinessLabelTxtPresenter 实例
        return businessLabelTxtFragment;
    }

    /**
     * Holds the view and the app component until build(). Both are handed to dagger.internal.d_2.a
     * with their class before construction.
     */
    private static final class Builder implements BusinessLabelTxtComponentContract.Builder {
        private BusinessLabelTxtView businessLabelTxtView;

        private i8.a_2 appComponent;

        @Override
        public BusinessLabelTxtComponentContract build() {
            dagger.internal.d_2.a(businessLabelTxtView, BusinessLabelTxtView.class);
            dagger.internal.d_2.a(appComponent, i8.a_2.class);
            return new BusinessLabelTxtComponent(appComponent, businessLabelTxtView);
        }

        @Override
        public Builder setAppComponent(i8.a_2 appComponent) {
            // A later call overwrites the stored value.
            this.appComponent = dagger.internal.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setModule(BusinessLabelTxtView businessLabelTxtView) {
            this.businessLabelTxtView = dagger.internal.d_2.b(businessLabelTxtView);
            return this;
        }
    }

    /**
     * Reads the service from appComponent.j() on each get(). The message given says a null result
     * is not accepted.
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
