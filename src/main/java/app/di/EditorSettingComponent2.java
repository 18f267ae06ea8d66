package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorSettingModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorSettingPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorSettingPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorSettingFragment;

import contract.EditorSettingView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for an EditorSettingFragment. Unlike the other builders, this one's setters
 * are named appComponent and editorSettingModule.
 */
public final class EditorSettingComponent2 implements EditorSettingComponent {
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
     * Reached only from Builder.build(), so both inputs have passed its checks.
     */
    private EditorSettingComponent2(i8.a_2 appComponent, EditorSettingView editorSettingView) {
        initialize(appComponent, editorSettingView);
    }

    public static EditorSettingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields are set in dependency order. A factory called with an unset field would receive null.
     */
    private void initialize(final i8.a_2 appComponent,
                            final EditorSettingView editorSettingView) {
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The settings model uses the service, Gson and Application providers assigned just above.
        this.repository = dagger.internal.a_2.b(EditorSettingModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // The EditorSettingView from editorSettingModule reaches the presenter only through this
        // field.
        this.moduleFactory = dagger.internal.c_2.a(editorSettingView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Kept last since it needs every field above. The argument order must match
        // EditorSettingPresenter_Factory.create.
        this.presenterProvider = dagger.internal.a_2.b(EditorSettingPresenter_Factory.create(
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
    public void inject(EditorSettingFragment editorSettingFragment) {
        injectFragment(editorSettingFragment);
    }

    /**
     * The presenter from presenterProvider is placed into the fragment, and the same fragment is
     * returned.
     */
    private EditorSettingFragment injectFragment(
            EditorSettingFragment editorSettingFragment) {
        FragmentPresenterInjector.injectPresenter(editorSettingFragment,
                (EditorSettingPresenter) presenterProvider.get());
        return editorSettingFragment;
    }

    /**
     * Both values are passed to dagger.internal.d_2.a with their class in build(). A repeated
     * setter call replaces the earlier value.
     */
    private static final class Builder implements EditorSettingComponent.Builder {
        private EditorSettingView editorSettingView;

        private i8.a_2 appComponent;

        @Override
        public EditorSettingComponent build() {
            dagger.internal.d_2.a(editorSettingView, EditorSettingView.class);
            dagger.internal.d_2.a(appComponent, i8.a_2.class);
            return new EditorSettingComponent2(appComponent, editorSettingView);
        }

        @Override
        public Builder appComponent(i8.a_2 appComponent) {
            this.appComponent = dagger.internal.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder editorSettingModule(EditorSettingView editorSettingView) {
            this.editorSettingView = dagger.internal.d_2.b(editorSettingView);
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
