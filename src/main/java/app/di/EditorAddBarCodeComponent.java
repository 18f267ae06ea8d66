/*
 * Supplies an EditorAddBarCodeFragment with its presenter. The Builder takes the view and the
 * AppComponent, build() refuses either if missing, and initialize builds every provider once in
 * dependency order. Nested adapter classes reread a single AppComponent service on each get(). The
 * model and presenter are DoubleCheck-scoped, so they are created lazily and only once per
 * component, and inject passes that one presenter to each fragment it receives.
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class EditorAddBarCodeComponent implements EditorAddBarCodeComponentContract {

    /**
     * Adapter over appComponent.repositoryManager(), used only by the model factory.
     */
    private Provider serviceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Scoped model: EditorAddBarCodeModelFactory runs once, on the first get().
     */
    private Provider repository;

    /**
     * Holds the view from the builder; get() always returns that same object.
     */
    private Provider moduleFactory;

    private Provider errorHandlerProvider;

    private Provider clientProvider;

    private Provider configProvider;

    /**
     * Scoped presenter shared by all fragments injected through this component.
     */
    private Provider presenterProvider;

    /**
     * Only Builder.build() calls this, after both null checks pass.
     */
    private EditorAddBarCodeComponent(AppComponent appComponent, EditorAddBarCodeView editorAddBarCodeView) {
        initialize(appComponent, editorAddBarCodeView);
    }

    /**
     * New Builder per call; appComponent(...) and view(...) must both be set before build().
     */
    public static EditorAddBarCodeComponentContract.Builder builder() {
        return new Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final EditorAddBarCodeView editorAddBarCodeView) {
        // These adapters precede repository because the model factory captures them; assigning it
        // first would pass null fields.
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck delays the model until first requested and then caches it.
        this.repository = dagger.internal.DoubleCheck.provider(EditorAddBarCodeModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // InstanceFactory.create throws on a null view; the Builder already ensures one was set.
        this.moduleFactory = dagger.internal.InstanceFactory.create(editorAddBarCodeView);
        // Unscoped; each get() on these three reads the AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // With raw Provider fields, a reordered argument list would still compile; keep model,
        // view, error handler, application, image loader, app manager to match the factory.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(EditorAddBarCodePresenter_Factory.create(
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
        // Every fragment passed here gets the same presenter, since presenterProvider is scoped.
        injectFragment(editorAddBarCodeFragment);
    }

    private EditorAddBarCodeFragment injectFragment(
            EditorAddBarCodeFragment editorAddBarCodeFragment) {
        // The cast is required because the raw Provider's get() returns Object; the first call
        // creates the presenter.
        FragmentPresenterInjector.injectPresenter(editorAddBarCodeFragment,
                (EditorAddBarCodePresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  EditorAddBarCodePresenter 实例
        return editorAddBarCodeFragment;
    }

    /**
     * Keeps the view and AppComponent until build(), which checks each with
     * Preconditions.checkBuilderRequirement.
     */
    private static final class Builder implements EditorAddBarCodeComponentContract.Builder {
        private EditorAddBarCodeView editorAddBarCodeView;

        private AppComponent appComponent;

        @Override
        public EditorAddBarCodeComponentContract build() {
            // The view is checked first, so with neither setter called the error names
            // EditorAddBarCodeView.
            dagger.internal.Preconditions.checkBuilderRequirement(editorAddBarCodeView, EditorAddBarCodeView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EditorAddBarCodeComponent(appComponent, editorAddBarCodeView); // ✅ 生成的自动注入实现类
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException rather than deferring to build().
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorAddBarCodeView editorAddBarCodeView) {
            // Same immediate null rejection for the view.
            this.editorAddBarCodeView = dagger.internal.Preconditions.checkNotNull(editorAddBarCodeView);
            return this;
        }
    }

    /**
     * Reads appComponent.repositoryManager() on every get(). The message given says a null result is not accepted.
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
     * Each get() asks the AppComponent for Gson; null throws NullPointerException with the message
     * below.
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
     * Passed to both the model factory and the presenter factory.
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
     * Gives the presenter factory its RxErrorHandler.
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
     * Gives the presenter factory its ImageLoader via clientProvider.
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
     * Gives the presenter factory its AppManager via configProvider.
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
