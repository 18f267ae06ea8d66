/*
 * Assembles what a TattooPrintActivity needs and injects it with a TattooPrintPresenter and a
 * CommonPresenter. A Builder collects a TattooPrintView, a CallbackView and an AppComponent, and
 * build stops unless all three are set. initialize wraps AppComponent accessors in adapter
 * providers and builds two cached model and presenter chains that share those adapters. inject
 * fetches both presenters, creating each only on first use, and hands them to the activity through
 * two injector helpers.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.TattooPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.TattooPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class TattooPrintComponentImpl implements TattooPrintComponent {

    /**
     * Cached with DoubleCheck, so a single TattooPrintPresenter is created on the first get and
     * returned on every later one.
     */
    private Provider tattooPrintPresenterProvider;

    /**
     * Cached model provider, so the tattoo presenter sees one model object per component.
     */
    private Provider tattooPrintModelProvider;

    private Provider commonPresenterProvider;

    /**
     * Adapter for the AppComponent's IRepositoryManager, passed first to both model factories.
     */
    private Provider dataServiceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Wraps the TattooPrintView given to the builder, and get always returns that object.
     */
    private Provider tattooPrintModule;

    private Provider errorHandlerProvider;

    /**
     * Adapter returning the AppComponent's ImageLoader, the fifth argument to both presenter
     * factories.
     */
    private Provider sdkConfigProvider;

    /**
     * Adapter returning the AppComponent's AppManager, the last argument to both presenter
     * factories.
     */
    private Provider deviceManagerProvider;

    private Provider commonModelProvider;

    /**
     * Wraps the CallbackView from the builder for the CommonPresenter chain.
     */
    private Provider commonModule;




    /**
     * Private, so construction goes through Builder.build, which has already checked all three
     * inputs.
     */
    private TattooPrintComponentImpl(AppComponent appComponent, TattooPrintView tattooPrintModuleParam,CallbackView commonModuleParam) {

        initialize(appComponent, tattooPrintModuleParam,commonModuleParam);

    }

    public static TattooPrintComponent.Builder newBuilder() {

        return new TattooPrintComponentImpl.Builder();

    }

    /**
     * Each field must be assigned before any create call that receives it, because the factories
     * capture the value at call time; calling a factory too early would pass it a null provider.
     * No model or presenter is built here, since each is created on its provider's first get.
     */
    private void initialize(final AppComponent appComponent, final TattooPrintView tattooPrintModuleParam, final CallbackView commonModuleParam) {

        this.dataServiceProvider = new TattooPrintComponentImpl.DataServiceProvider(appComponent);
        this.gsonProvider = new TattooPrintComponentImpl.GsonProvider(appComponent);
        this.applicationProvider = new TattooPrintComponentImpl.ApplicationProvider(appComponent);
        // DoubleCheck keeps the first model, so repeated presenter construction could not produce
        // a second model within this component.
        this.tattooPrintModelProvider =
                DoubleCheck.provider(
                        TattooPrintModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));
        this.tattooPrintModule =
                InstanceFactory.create(
                        tattooPrintModuleParam);
        this.errorHandlerProvider = new TattooPrintComponentImpl.ErrorHandlerProvider(appComponent);
        this.sdkConfigProvider = new TattooPrintComponentImpl.SdkConfigProvider(appComponent);
        this.deviceManagerProvider = new TattooPrintComponentImpl.DeviceManagerProvider(appComponent);
        // The arguments are positional: model, view, error handler, Application, ImageLoader and
        // AppManager. The CommonPresenter chain below uses the same order.
        this.tattooPrintPresenterProvider =
                DoubleCheck.provider(
                        TattooPrintPresenter_Factory.create(
                                this.tattooPrintModelProvider,
                                this.tattooPrintModule,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.sdkConfigProvider,
                                this.deviceManagerProvider));

        // A separate cached model for CommonPresenter, so the two presenters never share a model
        // object while still drawing on the same adapters.
        this.commonModelProvider =
                DoubleCheck.provider(
                        CommonModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));

        this.commonModule = InstanceFactory.create(commonModuleParam);

        this.commonPresenterProvider = DoubleCheck.provider(
                CommonPresenter_Factory.create(
                        this.commonModelProvider, this.commonModule, errorHandlerProvider, this.applicationProvider,this.sdkConfigProvider,this.deviceManagerProvider));
    }

    /**
     * ActivityPresenterInjector sets the tattoo presenter and TattooPrintActivityMembersInjector
     * sets the CommonPresenter. Both values are cached, so every activity injected through this
     * component receives the same pair.
     */
    private TattooPrintActivity injectTattooPrintActivity(TattooPrintActivity instance) {

        // The cast is required because the raw Provider's get returns Object.
        ActivityPresenterInjector.injectPresenter(
                instance, (TattooPrintPresenter) this.tattooPrintPresenterProvider.get());

        TattooPrintActivityMembersInjector.injectPresenter(
                instance, (CommonPresenter) this.commonPresenterProvider.get());

        return instance;
    }

    @Override

    public void inject(TattooPrintActivity activity) {

        injectTattooPrintActivity(activity);
    }

    /**
     * The callbackView and tattooPrintView setters, like appComponent, throw NullPointerException
     * on null at once. build then only has to detect setters that were skipped.
     */
    private static final class Builder implements TattooPrintComponent.Builder {

        private TattooPrintView tattooPrintModule;

        private CallbackView commonModule;

        private AppComponent appComponent;

        @Override
        public TattooPrintComponent build() {

            // Each required input is passed to Preconditions.checkBuilderRequirement with its class before the component is
            // created.
            Preconditions.checkBuilderRequirement(this.tattooPrintModule, TattooPrintView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            // A missing AppComponent makes build throw IllegalStateException naming the class,
            // before anything is wired.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);

            // The constructor order is the AppComponent, then the tattoo view, then the callback
            // view.
            return new TattooPrintComponentImpl(this.appComponent, this.tattooPrintModule,this.commonModule);
        }

        @Override
        public TattooPrintComponentImpl.Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public TattooPrintComponentImpl.Builder callbackView(CallbackView callbackView) {

            this.commonModule = Preconditions.checkNotNull(callbackView);

            return this;
        }

        @Override
        public Builder tattooPrintView(TattooPrintView tattooPrintView) {

            this.tattooPrintModule = Preconditions.checkNotNull(tattooPrintView);

            return this;
        }
    }

    /**
     * Calls repositoryManager on the AppComponent on every get, caches nothing, and throws
     * NullPointerException with the message shown if the result is null.
     */
    private static class DataServiceProvider implements Provider {

        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {

            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's Gson on each get, and a null result throws.
     */
    private static class GsonProvider implements Provider {

        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {

            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's Application, used by both model factories and both presenter
     * factories.
     */
    private static class ApplicationProvider implements Provider {

        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Application get() {

            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's RxErrorHandler for the third slot of both presenter factories.
     */
    private static class ErrorHandlerProvider implements Provider {

        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {

            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's ImageLoader. The field that holds this adapter is named
     * sdkConfigProvider.
     */
    private static class SdkConfigProvider implements Provider {

        private final AppComponent appComponent;

        SdkConfigProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
             
            return Preconditions.checkNotNull(this.appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");

        }
    }

    /**
     * Returns the AppComponent's AppManager, which fills the last slot of both presenter
     * factories.
     */
    private static class DeviceManagerProvider implements Provider {

        private final AppComponent appComponent;

        DeviceManagerProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {

            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
