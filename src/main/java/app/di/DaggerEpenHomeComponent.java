/*
 * Builds the object graph that injects an EpenHomeFragment. The Builder collects an EpenHomeView,
 * a PrintPreviewView and the AppComponent, and build() checks all three before calling the private
 * constructor. The constructor then runs initialize() once to wire the providers. Six small
 * provider classes read shared services from the AppComponent on every get(). Each of the two
 * repositories feeds one presenter, and the EpenHomePresenter also receives the common presenter's
 * provider. inject() then fetches both presenters and hands them to the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.EpenHomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.epen.EpenHomePresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenHomeFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.EpenHomeView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEpenHomeComponent implements EpenHomeComponent {
    /**
     * Every field is a raw Provider, so what get() returns is an Object and must be cast, as the
     * injection method does. All fields are assigned only in initialize().
     */
    private Provider applicationProvider;

    private Provider commonFragmentPresenterProvider;

    private Provider commonModule;

    private Provider commonRepository;

    private Provider configProvider;

    private Provider dataServiceProvider;

    private Provider epenHomePresenterProvider;

    private Provider epenModule;

    private Provider epenRepository;

    private Provider errorHandlerProvider;

    private Provider gsonProvider;

    private Provider holderProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected any missing
     * argument.
     */
    private DaggerEpenHomeComponent(AppComponent appComponent, EpenHomeView epenHomeModuleInstance, PrintPreviewView commonModuleInstance) {
        this.initialize(appComponent, epenHomeModuleInstance, commonModuleInstance);
    }

    /**
     * Each call returns a new Builder, so two components never share builder state.
     */
    public static EpenHomeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A provider must be assigned before the line that passes it to a factory, or that factory
     * would receive null.
     */
    private void initialize(final AppComponent appComponent, final EpenHomeView epenHomeModuleInstance, final PrintPreviewView commonModuleInstance) {
        this.holderProvider = new HolderProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck defers creating the repository until the first get() and returns that same
        // instance afterwards, including across threads, so the repository lives as long as this
        // component.
        this.epenRepository = DoubleCheck.provider(EpenHomeModelFactory.create(holderProvider, gsonProvider, applicationProvider));
        // InstanceFactory returns the caller's view object on every get().
        this.epenModule = InstanceFactory.create(epenHomeModuleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        this.commonRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(holderProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(commonModuleInstance);
        // Must come before the next line, because the EpenHomePresenter factory takes this
        // provider. Both presenters share the error handler, Application, ImageLoader and
        // AppManager providers.
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
        // It receives commonFragmentPresenterProvider itself rather than a second one. So any
        // CommonFragmentPresenter it draws from that provider is the same one the fragment gets.
        this.epenHomePresenterProvider = DoubleCheck.provider(EpenHomePresenter_Factory.create(epenRepository, epenModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider, commonFragmentPresenterProvider));
    }

    private EpenHomeFragment injectEpenHomeFragment(EpenHomeFragment instance) {
        // Injecting two fragments with one component hands both the same two presenters, because
        // each provider is a DoubleCheck. A new component yields new presenters.
        FragmentPresenterInjector.injectPresenter(instance, (EpenHomePresenter) epenHomePresenterProvider.get());
        EpenHomeFragment_MembersInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
        return instance;
    }

    @Override

    public void inject(EpenHomeFragment epenHomeFragment) {
        injectEpenHomeFragment(epenHomeFragment);
    }

    /**
     * Each setter throws NullPointerException at once on null, and a second call replaces the
     * first value.
     */
    private static final class Builder implements EpenHomeComponent.Builder {
        private PrintPreviewView commonModule;

        private AppComponent appComponent;

        private EpenHomeView epenHomeModule;

        /**
         * The checks run in this order, so if nothing was set the IllegalStateException names
         * EpenHomeView. Each successful build() makes a separate component with its own cached
         * presenters.
         */
        @Override

        public EpenHomeComponent build() {
            Preconditions.checkBuilderRequirement(epenHomeModule, EpenHomeView.class);
            Preconditions.checkBuilderRequirement(commonModule, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEpenHomeComponent(appComponent, epenHomeModule, commonModule);
        }

        @Override

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Supplies the PrintPreviewView that the common presenter's InstanceFactory wraps.
         */
        @Override

        public Builder fragment(PrintPreviewView module) {
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override

        public Builder view(EpenHomeView module) {
            this.epenHomeModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Not cached: every get() calls appComponent.repositoryManager() again, and a null result
     * throws NullPointerException with the given message.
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
     * Returns the AppComponent's ImageLoader, which both presenter factories receive.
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
     * Returns the AppComponent's AppManager, read again on each get().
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
