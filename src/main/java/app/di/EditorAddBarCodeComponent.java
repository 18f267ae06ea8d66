package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddBarCodeModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddBarCodePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddBarCodePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddBarCodeFragment;

import contract.EditorAddBarCodeView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for an EditorAddBarCodeFragment, using the same wiring as the other
 * single-view components.
 */
public final class EditorAddBarCodeComponent implements EditorAddBarCodeComponentContract {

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
     * Reached only from Builder.build(), after both inputs have been passed through its checks.
     */
    private EditorAddBarCodeComponent(i8.a_2 appComponent, EditorAddBarCodeView editorAddBarCodeView) {
        initialize(appComponent, editorAddBarCodeView);
    }

    public static EditorAddBarCodeComponentContract.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the factory call that uses it. Reordering would hand a null
     * field to a factory.
     */
    private void initialize(final i8.a_2 appComponent,
                            final EditorAddBarCodeView editorAddBarCodeView) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Needs the service, Gson and Application providers assigned above.
        this.repository = dagger.internal.a_2.b(EditorAddBarCodeModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // The view from setModule reaches the presenter only through this field.
        this.moduleFactory = dagger.internal.c_2.a(editorAddBarCodeView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Last, because it takes all six fields above. The argument order must match
        // EditorAddBarCodePresenter_Factory.create.
        this.presenterProvider = dagger.internal.a_2.b(EditorAddBarCodePresenter_Factory.create(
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
    public void inject(EditorAddBarCodeFragment editorAddBarCodeFragment) {
        injectFragment(editorAddBarCodeFragment);
    }

    /**
     * The presenter taken from presenterProvider is placed into the fragment, and the same
     * fragment is returned.
     */
    private EditorAddBarCodeFragment injectFragment(
            EditorAddBarCodeFragment editorAddBarCodeFragment) {
        FragmentPresenterInjector.injectPresenter(editorAddBarCodeFragment,
                (EditorAddBarCodePresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  EditorAddBarCodePresenter 实例
        return editorAddBarCodeFragment;
    }

    /**
     * Keeps the view and the app component until build(). A setter called again overwrites the
     * earlier value.
     */
    private static final class Builder implements EditorAddBarCodeComponentContract.Builder {
        private EditorAddBarCodeView editorAddBarCodeView;

        private i8.a_2 appComponent;

        @Override
        public EditorAddBarCodeComponentContract build() {
            dagger.internal.d_2.a(editorAddBarCodeView, EditorAddBarCodeView.class);
            dagger.internal.d_2.a(appComponent, i8.a_2.class);
            return new EditorAddBarCodeComponent(appComponent, editorAddBarCodeView); // ✅ 生成的自动注入实现类
        }

        @Override
        public Builder setAppComponent(i8.a_2 appComponent) {
            this.appComponent = dagger.internal.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setModule(EditorAddBarCodeView editorAddBarCodeView) {
            this.editorAddBarCodeView = dagger.internal.d_2.b(editorAddBarCodeView);
            return this;
        }
    }

    /**
     * Reads appComponent.j() on every get(). The message given says a null result is not accepted.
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
