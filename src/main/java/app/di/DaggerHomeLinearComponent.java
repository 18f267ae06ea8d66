/*
 * Wires and holds the dependencies that inject a HomeLinearFragment. The Builder gathers a
 * HomeLinearView, a PrintPreviewView and the AppComponent, and build() refuses to continue unless
 * all three are present. initialize() then links six AppComponent-backed providers into two
 * repositories and two presenters, one HomeLinear and one common, that share the error handler,
 * Application, ImageLoader and AppManager. The two presenters do not depend on each other.
 * inject() reads both presenters and passes them to the fragment's two injector calls.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.HomeLinearModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.HomeLinearPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.HomeLinearPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragmentMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.HomeLinearView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeLinearComponent implements HomeLinearComponent {
    /**
     * Raw Provider fields: get() yields Object, hence the casts in the injection method. Each
     * field is set once, in initialize().
     */
    private Provider applicationProvider;

    private Provider commonFragmentPresenterProvider;

    private Provider commonModule;

    private Provider commonRepository;

    private Provider configProvider;

    private Provider dataServiceProvider;

    private Provider errorHandlerProvider;

    private Provider gsonProvider;

    private Provider holderProvider;

    private Provider homeLinearModule;

    private Provider homeLinearPresenterProvider;

    private Provider homeLinearRepository;

    /**
     * Reachable only from Builder.build(), after every required argument has been checked.
     */
    private DaggerHomeLinearComponent(AppComponent appComponent, HomeLinearView homeLinearModuleInstance, PrintPreviewView commonModuleInstance) {
        this.initialize(appComponent, homeLinearModuleInstance, commonModuleInstance);
    }

    /**
     * Returns a new Builder per call; nothing is shared between builders.
     */
    public static HomeLinearComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory call that takes it, since a factory given an
     * unassigned field would hold null. The HomeLinear chain is complete by the presenter line and
     * does not use the common chain below it.
     */
    private void initialize(final AppComponent appComponent, final HomeLinearView homeLinearModuleInstance, final PrintPreviewView commonModuleInstance) {
        this.holderProvider = new HolderProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck creates the repository on its first get() and then keeps returning it, so
        // each component has exactly one.
        this.homeLinearRepository = DoubleCheck.provider(HomeLinearModelFactory.create(holderProvider, gsonProvider, applicationProvider));
        // Wraps the caller's HomeLinearView so that every get() returns that same object.
        this.homeLinearModule = InstanceFactory.create(homeLinearModuleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Gets the same error handler, Application, ImageLoader and AppManager providers as the
        // common presenter below; only the repository and view differ.
        this.homeLinearPresenterProvider = DoubleCheck.provider(HomeLinearPresenter_Factory.create(homeLinearRepository, homeLinearModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
        // A separate repository from homeLinearRepository, built from the same three
        // AppComponent-backed providers.
        this.commonRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(holderProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(commonModuleInstance);
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
    }

    private HomeLinearFragment injectHomeLinearFragment(HomeLinearFragment instance) {
        // The casts are required because the fields are raw Providers. Both providers are
        // DoubleChecks, so a second fragment injected by this component receives the very same
        // presenters as the first.
        FragmentPresenterInjector.injectPresenter(instance, (HomeLinearPresenter) this.homeLinearPresenterProvider.get());
        HomeLinearFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) this.commonFragmentPresenterProvider.get());
        return instance;
    }

    /**
     * Modifies the fragment in place; the return value of the helper is ignored.
     */
    @Override

    public void inject(HomeLinearFragment homeLinearFragment) {
        injectHomeLinearFragment(homeLinearFragment);
    }

    /**
     * Setters throw NullPointerException on null immediately, and calling one twice keeps the
     * later value.
     */
    private static final class Builder implements HomeLinearComponent.Builder {
        private PrintPreviewView commonModule;

        private AppComponent appComponent;

        private HomeLinearView homeLinearModule;

        /**
         * Checks run in the order view, common view, AppComponent. For example, with only the
         * AppComponent set, the IllegalStateException names HomeLinearView. Every build() gives an
         * independent component with fresh cached presenters.
         */
        @Override

        public HomeLinearComponent build() {
            Preconditions.checkBuilderRequirement(homeLinearModule, HomeLinearView.class);
            Preconditions.checkBuilderRequirement(commonModule, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeLinearComponent(appComponent, homeLinearModule, commonModule);
        }

        @Override

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Supplies the PrintPreviewView that ends up in commonModule and the common presenter.
         */
        @Override

        public Builder commonView(PrintPreviewView module) {
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override

        public Builder view(HomeLinearView module) {
            this.homeLinearModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Reads appComponent.repositoryManager() on every get() without caching; null throws
     * NullPointerException with the shown message.
     */
    private static class HolderProvider implements Provider {
        private final AppComponent appComponent;

        HolderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() asks the AppComponent for the Application again. The same provider is handed to
     * both repositories and both presenters.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the AppComponent's ImageLoader and passes it to both presenter factories.
     */
    private static class DataServiceProvider implements Provider {
        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the AppComponent's AppManager on each call.
     */
    private static class ConfigProvider implements Provider {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
