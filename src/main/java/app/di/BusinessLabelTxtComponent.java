/*
 * Gives a BusinessLabelTxtFragment its presenter. The Builder gathers a BusinessLabelTxtView and
 * an AppComponent, build() rejects either if missing, and the constructor runs initialize, which
 * creates every provider once. Adapter classes forward to AppComponent accessors on every get(),
 * whereas the model and presenter are DoubleCheck-scoped and built lazily on first use. inject is
 * the single entry point and passes that presenter to the fragment.
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class BusinessLabelTxtComponent implements BusinessLabelTxtComponentContract {

    /**
     * Adapter over appComponent.repositoryManager(); only the model factory consumes it.
     */
    private Provider serviceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Scoped: BusinessLabelTxtModel_Factory runs on the first get() only, and later calls reuse
     * that model.
     */
    private Provider repository;

    /**
     * Wraps the view given to the builder and returns that same instance on every get().
     */
    private Provider moduleFactory;

    private Provider errorHandlerProvider;

    private Provider clientProvider;

    private Provider configProvider;

    /**
     * Scoped presenter; one instance per component, shared by every fragment passed to inject.
     */
    private Provider presenterProvider;

    /**
     * Reachable only through Builder.build(), so both arguments have passed their null checks.
     */
    private BusinessLabelTxtComponent(AppComponent appComponent, BusinessLabelTxtView businessLabelTxtView) {
        initialize(appComponent, businessLabelTxtView);
    }

    /**
     * A new Builder per call; view(...) and appComponent(...) must both be set or build() throws
     * IllegalStateException.
     */
    public static BusinessLabelTxtComponentContract.Builder builder() {
        return new Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final BusinessLabelTxtView businessLabelTxtView) {
        // The service, Gson and application adapters come first because the model factory below
        // takes them as arguments; assigning repository earlier would capture null fields.
        this.serviceProvider = new ServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Wrapping in DoubleCheck keeps one model per component and defers its construction until
        // the presenter factory or another caller first asks for it.
        this.repository = dagger.internal.DoubleCheck.provider(BusinessLabelTxtModel_Factory.create(serviceProvider,
                gsonProvider,
                applicationProvider));
        // InstanceFactory.create rejects a null view, which the Builder already prevents.
        this.moduleFactory = dagger.internal.InstanceFactory.create(businessLabelTxtView);
        // These three adapters are unscoped; each get() rereads the AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.clientProvider = new ClientProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Because every field is a raw Provider, a wrong argument order would still compile; keep
        // it as model, view, error handler, application, image loader, app manager to match the
        // factory.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(BusinessLabelTxtPresenter_Factory.create(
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
        // Repeated calls, even with different fragments, reuse the single presenter held by
        // presenterProvider.
        injectFragment(businessLabelTxtFragment);
    }

    private BusinessLabelTxtFragment injectFragment(
            BusinessLabelTxtFragment businessLabelTxtFragment) {
        // get() on the raw Provider returns Object, hence the cast; the first call here creates
        // the presenter and, through it, may build the model.
        FragmentPresenterInjector.injectPresenter(businessLabelTxtFragment,
                (BusinessLabelTxtPresenter) presenterProvider.get()); // ✅ 从 Dagger 生成的依赖中拿到  BusinessLabelTxtPresenter 实例
        return businessLabelTxtFragment;
    }

    /**
     * Holds the view and the app component until build(). Both are handed to Preconditions.checkBuilderRequirement
     * with their class before construction.
     */
    private static final class Builder implements BusinessLabelTxtComponentContract.Builder {
        /**
         * Remains null until view(...) runs; build() then refuses a null value.
         */
        private BusinessLabelTxtView businessLabelTxtView;

        private AppComponent appComponent;

        @Override
        public BusinessLabelTxtComponentContract build() {
            // View is checked first, so with both setters skipped the IllegalStateException
            // reports BusinessLabelTxtView.
            dagger.internal.Preconditions.checkBuilderRequirement(businessLabelTxtView, BusinessLabelTxtView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor takes the AppComponent before the view, the opposite of the check
            // order.
            return new BusinessLabelTxtComponent(appComponent, businessLabelTxtView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at this call instead of surfacing in
            // build().
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(BusinessLabelTxtView businessLabelTxtView) {
            // Same immediate null rejection for the view.
            this.businessLabelTxtView = dagger.internal.Preconditions.checkNotNull(businessLabelTxtView);
            return this;
        }
    }

    /**
     * Reads the service from appComponent.repositoryManager() on each get(). The message given says a null result
     * is not accepted.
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
     * Each get() asks the AppComponent for Gson again; a null answer throws NullPointerException
     * with the message below.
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
     * Used by both the model factory and the presenter factory.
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
     * Feeds the RxErrorHandler only to the presenter factory.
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
     * Feeds the ImageLoader to the presenter factory as clientProvider.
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
     * Feeds the AppManager to the presenter factory as configProvider.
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
