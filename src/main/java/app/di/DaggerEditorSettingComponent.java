/*
 * Supplies an EditorSettingFragment with its presenter. The Builder takes an AppComponent and an
 * EditorSettingView; build() checks both, and the constructor runs initialize(). initialize()
 * wraps six AppComponent accessors in uncached delegating providers, wraps the view in a constant
 * provider, and chains a memoized settings model into a memoized EditorSettingPresenter. inject()
 * goes through injectFragment(), so every fragment injected from one component receives the same
 * presenter.
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Builds the presenter for an EditorSettingFragment. Unlike the other builders, this one's setters
 * are named appComponent and editorSettingModule.
 */
public final class DaggerEditorSettingComponent implements EditorSettingComponent {
    /**
     * Backed by ServiceProvider, so get() yields the AppComponent's repository manager; the model
     * factory reads it.
     */
    private Provider serviceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Memoized settings model; it is the first argument the presenter factory receives.
     */
    private Provider repository;

    /**
     * Constant provider that returns the exact EditorSettingView given to the Builder.
     */
    private Provider moduleFactory;

    private Provider errorHandlerProvider;

    /**
     * Backed by ClientProvider, which returns appComponent.imageLoader().
     */
    private Provider clientProvider;

    /**
     * Backed by ConfigProvider, which returns appComponent.appManager().
     */
    private Provider configProvider;

    /**
     * Raw Provider; its first get() runs the presenter factory, and later calls reuse the result.
     */
    private Provider presenterProvider;

    /**
     * Reached only from Builder.build(), so both inputs have passed its checks.
     */
    private DaggerEditorSettingComponent(AppComponent appComponent, EditorSettingView editorSettingView) {
        initialize(appComponent, editorSettingView);
    }

    /**
     * Returns the private Builder, typed as the EditorSettingComponent.Builder interface.
     */
    public static EditorSettingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields are set in dependency order. A factory called with an unset field would receive null.
     */
    private void initialize(final AppComponent appComponent,
                            final EditorSettingView editorSettingView) {
        // Each delegating provider keeps only the AppComponent reference and calls its accessor on
        // every get().
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The settings model uses the service, Gson and Application providers assigned just above.
        this.repository = dagger.internal.DoubleCheck.provider(EditorSettingModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // The EditorSettingView from editorSettingModule reaches the presenter only through this
        // field.
        this.moduleFactory = dagger.internal.InstanceFactory.create(editorSettingView);
        // These three do not feed the model, so they may follow it, but they must stay above the
        // presenter line that reads them.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Kept last since it needs every field above. The argument order must match
        // EditorSettingPresenter_Factory.create.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(EditorSettingPresenter_Factory.create(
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
        // injectFragment() returns the fragment, but the result is dropped here because the
        // fragment is changed in place.
        injectFragment(editorSettingFragment);
    }

    /**
     * The presenter from presenterProvider is placed into the fragment, and the same fragment is
     * returned.
     */
    private EditorSettingFragment injectFragment(
            EditorSettingFragment editorSettingFragment) {
        // The cast is needed because the raw field's get() returns Object.
        FragmentPresenterInjector.injectPresenter(editorSettingFragment,
                (EditorSettingPresenter) presenterProvider.get());
        return editorSettingFragment;
    }

    /**
     * Both values are passed to Preconditions.checkBuilderRequirement with their class in build(). A repeated
     * setter call replaces the earlier value.
     */
    private static final class Builder implements EditorSettingComponent.Builder {
        private EditorSettingView editorSettingView;

        private AppComponent appComponent;

        /**
         * editorSettingView is checked first, so with both unset the IllegalStateException names
         * EditorSettingView. Each build() makes a new component with its own model and presenter.
         */
        @Override
        public EditorSettingComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(editorSettingView, EditorSettingView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEditorSettingComponent(appComponent, editorSettingView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the view that initialize() later wraps as moduleFactory.
         */
        @Override
        public Builder editorSettingModule(EditorSettingView editorSettingView) {
            this.editorSettingView = dagger.internal.Preconditions.checkNotNull(editorSettingView);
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
     * Like ServiceProvider, but for appComponent.gson(); nothing is cached, so each get() asks
     * again.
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
     * Delegates to appComponent.application(); both the model and presenter factories read it.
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
     * Delegates to appComponent.rxErrorHandler(), which only the presenter factory uses.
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
     * Delegates to appComponent.imageLoader() through the clientProvider field; a null result
     * throws NullPointerException with the given message.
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
     * Delegates to appComponent.appManager() through the configProvider field; only the presenter
     * reads it.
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
