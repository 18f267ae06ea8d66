/*
 * Wires a BusinessLabelMenuChildFragment to its presenter. The Builder collects the view and the
 * AppComponent, build() checks both and calls the private constructor, and initialize creates
 * every provider once, in the order their dependencies need. Six small adapter classes each read
 * one service from the AppComponent on every get(). The model and presenter providers are wrapped
 * in DoubleCheck, so one component holds at most one model and one presenter. inject then pulls
 * that presenter and hands it to the fragment.
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class BusinessLabelMenuChildComponent implements BusinessLabelMenuChildInjector {
    /**
     * Adapter over appComponent.repositoryManager(); it feeds only the model factory below.
     */
    private Provider serviceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Scoped model provider: the first get() builds the model from the service, Gson and
     * application providers, and every later get() returns that same object.
     */
    private Provider repository;

    /**
     * Holds the view passed to the builder; get() returns that exact instance each time.
     */
    private Provider moduleFactory;

    private Provider errorHandlerProvider;

    private Provider clientProvider;

    private Provider configProvider;

    /**
     * Scoped like repository, so every fragment injected through this component receives one
     * shared presenter.
     */
    private Provider presenterProvider;

    /**
     * Private, so instances only come from Builder.build(), which has already rejected missing
     * arguments.
     */
    private BusinessLabelMenuChildComponent(AppComponent appComponent, BusinessLabelMenuChildView businessLabelMenuChildView) {
        initialize(appComponent, businessLabelMenuChildView);
    }

    /**
     * Returns a fresh Builder on each call; both appComponent(...) and view(...) must be called
     * before build().
     */
    public static BusinessLabelMenuChildInjector.Builder builder() {
        return new Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final BusinessLabelMenuChildView businessLabelMenuChildView) {
        // These three adapters must exist before repository is assigned, because the model factory
        // captures them as arguments; reversing the order would hand it still-null fields.
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes the model lazy: nothing is built until something first calls get(),
        // and that result is then cached for the life of this component.
        this.repository = dagger.internal.DoubleCheck.provider(BusinessLabelMenuChildModelFactory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // InstanceFactory.create throws NullPointerException on a null view; the Builder has
        // already ensured it is set.
        this.moduleFactory = dagger.internal.InstanceFactory.create(businessLabelMenuChildView);
        // The error handler, image loader and app manager adapters stay unscoped, so each get()
        // rereads the AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // All fields are raw Provider, so swapping two of these arguments would still compile;
        // keep them matching the factory's create parameters: model, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(BusinessLabelMenuChildPresenter_Factory.create(
                // ✅ 依赖注入 + 初始化 Presenter 对象
                repository,
                moduleFactory,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider
        ));

    }

    /**
     * May be called for several fragments; because the presenter provider is scoped, they all
     * receive the same presenter from this component.
     */
    @Override
    public void inject(BusinessLabelMenuChildFragment businessLabelMenuChildFragment) {
        injectFragment(businessLabelMenuChildFragment);
    }

    private BusinessLabelMenuChildFragment injectFragment(
            BusinessLabelMenuChildFragment businessLabelMenuChildFragment) {
        // The cast is needed because a raw Provider's get() returns Object; the first call here is
        // what actually creates the presenter.
        FragmentPresenterInjector.injectPresenter(businessLabelMenuChildFragment,
                (BusinessLabelMenuChildPresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  BusinessLabelMenuChildPresenter 实例
        return businessLabelMenuChildFragment;
    }

    /**
     * Collects the view and the app component. build() passes both to Preconditions.checkBuilderRequirement along
     * with their types before creating the component.
     */
    private static final class Builder implements BusinessLabelMenuChildInjector.Builder {
        /**
         * Null until view(...) is called; build() rejects it if it is still null then.
         */
        private BusinessLabelMenuChildView businessLabelMenuChildView;

        private AppComponent appComponent;

        @Override
        public BusinessLabelMenuChildInjector build() {
            // The view is checked before the AppComponent, so if neither setter was called the
            // IllegalStateException names the view.
            dagger.internal.Preconditions.checkBuilderRequirement(businessLabelMenuChildView, BusinessLabelMenuChildView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Constructor order is AppComponent first, then view, the reverse of the checks above.
            return new BusinessLabelMenuChildComponent(appComponent, businessLabelMenuChildView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull fails at once with NullPointerException, so a null AppComponent is
            // reported here rather than later in build().
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(BusinessLabelMenuChildView businessLabelMenuChildView) {
            this.businessLabelMenuChildView = dagger.internal.Preconditions.checkNotNull(businessLabelMenuChildView);
            return this;
        }
    }

    private static class ServiceProvider implements Provider {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // repositoryManager() supplies the IRepositoryManager that the model factory receives.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unscoped: each get() asks the AppComponent again for Gson and throws NullPointerException
     * with the message below if it gets null.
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
     * Shared by the model factory and the presenter factory, so both see whatever Application the
     * AppComponent returns.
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
     * Same pattern for the RxErrorHandler, which only the presenter factory receives.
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
     * Supplies the ImageLoader to the presenter factory through the field clientProvider.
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
     * Supplies the AppManager to the presenter factory through the field configProvider.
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
