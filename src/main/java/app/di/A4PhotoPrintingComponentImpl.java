/*
 * Wires up the objects an A4PhotoPrintingActivity needs and hands the activity two presenters. A
 * Builder collects an AppComponent and two view callbacks, an A4PhotoPrintingView and a
 * CallbackView, and build stops unless all three are set. The private constructor runs initialize
 * once. initialize turns AppComponent accessors into providers and chains them into a model and
 * presenter pair for each presenter, and both pairs share the same adapter providers. inject then
 * fetches both presenters and stores them on the activity through two separate injector helpers.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PhotoPrintingModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.PhotoPrintingPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PhotoPrintingPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintingActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintingActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.A4PhotoPrintingView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class A4PhotoPrintingComponentImpl implements A4PhotoPrintingComponent {

    /**
     * DoubleCheck in initialize wraps this provider, so the PhotoPrintingPresenter is built on the
     * first get and the same object comes back on every later get from this component.
     */
    private Provider photoPrintingPresenterProvider;

    private Provider photoPrintingModelProvider;

    private Provider commonPresenterProvider;

    /**
     * Supplies the AppComponent's IRepositoryManager, which both model factories take as their
     * first argument.
     */
    private Provider dataServiceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Holds the A4PhotoPrintingView given to the builder, and InstanceFactory returns that same
     * object on each get.
     */
    private Provider photoPrintingModule;

    private Provider errorHandlerProvider;

    /**
     * Supplies the AppComponent's ImageLoader, which fills the fifth slot of both presenter
     * factories.
     */
    private Provider sdkConfigProvider;

    private Provider deviceManagerProvider;

    private Provider commonModelProvider;

    private Provider commonModule;




    /**
     * Private, so instances come only from Builder.build, which has already rejected missing
     * arguments.
     */
    private A4PhotoPrintingComponentImpl(AppComponent appComponent, A4PhotoPrintingView photoPrintingModuleParam,CallbackView commonModuleParam) {

        initialize(appComponent, photoPrintingModuleParam,commonModuleParam);

    }

    public static A4PhotoPrintingComponent.Builder newBuilder() {

        return new A4PhotoPrintingComponentImpl.Builder();

    }

    /**
     * Order matters here. Each provider field is passed by value into the factory calls below, so
     * a field must be assigned before the line that hands it on; moving a create call above its
     * inputs would pass a null field into that factory. No model or presenter is built here,
     * because DoubleCheck defers creation to the first get.
     */
    private void initialize(final AppComponent appComponent, final A4PhotoPrintingView photoPrintingModuleParam, final CallbackView commonModuleParam) {

        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck keeps the first model the factory returns, so the presenter chain reuses one
        // model for as long as this component lives.
        this.photoPrintingModelProvider =
                DoubleCheck.provider(
                        PhotoPrintingModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));
        this.photoPrintingModule =
                InstanceFactory.create(
                        photoPrintingModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.sdkConfigProvider = new SdkConfigProvider(appComponent);
        this.deviceManagerProvider = new DeviceManagerProvider(appComponent);
        // The six providers are positional, and the same six-slot order is repeated for
        // CommonPresenter below.
        this.photoPrintingPresenterProvider =
                DoubleCheck.provider(
                        PhotoPrintingPresenter_Factory.create(
                                this.photoPrintingModelProvider,
                                this.photoPrintingModule,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.sdkConfigProvider,
                                this.deviceManagerProvider));

        // This is a second, separately cached model built from the same three shared providers, so
        // the two presenters get different model objects that draw on the same adapters.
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
     * The presenters are set through two different helpers: ActivityPresenterInjector for the
     * PhotoPrintingPresenter and A4PhotoPrintingActivityInjector for the CommonPresenter. Because
     * both providers are cached, a second activity injected from this component receives the same
     * two presenters as the first.
     */
    private A4PhotoPrintingActivity injectPhotoPrintingActivity(A4PhotoPrintingActivity instance) {

        // The cast is needed because the provider fields are raw Provider types whose get returns
        // Object.
        ActivityPresenterInjector.injectPresenter(
                instance, (PhotoPrintingPresenter) this.photoPrintingPresenterProvider.get());

        A4PhotoPrintingActivityInjector.injectPresenter(
                instance, (CommonPresenter) this.commonPresenterProvider.get());

        return instance;
    }

    @Override

    public void inject(A4PhotoPrintingActivity activity) {

        injectPhotoPrintingActivity(activity);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so build only has to catch setters
     * that were never called.
     */
    private static final class Builder implements A4PhotoPrintingComponent.Builder {

        private A4PhotoPrintingView photoPrintingModule;

        private CallbackView commonModule;

        private AppComponent appComponent;

        @Override
        public A4PhotoPrintingComponent build() {

            // Each required input is passed to Preconditions.checkBuilderRequirement together with its class before the component
            // is created.
            Preconditions.checkBuilderRequirement(this.photoPrintingModule, A4PhotoPrintingView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            // A missing AppComponent makes build throw IllegalStateException naming the class,
            // before any provider is wired.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);

            return new A4PhotoPrintingComponentImpl(this.appComponent, this.photoPrintingModule,this.commonModule);
        }

        @Override
        public A4PhotoPrintingComponentImpl.Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public A4PhotoPrintingComponentImpl.Builder commonView(CallbackView commonView) {

            this.commonModule = Preconditions.checkNotNull(commonView);

            return this;
        }

        @Override
        public Builder view(A4PhotoPrintingView view) {

            this.photoPrintingModule = Preconditions.checkNotNull(view);

            return this;
        }
    }

    /**
     * Reads the repository manager from the AppComponent on every get and caches nothing itself. A
     * null result throws NullPointerException with the message shown.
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
     * Returns the AppComponent's Application. It feeds both model factories and the fourth slot of
     * both presenter factories.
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
