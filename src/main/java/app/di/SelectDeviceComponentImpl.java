/*
 * Builds the object graph for a SelectDeviceActivity and injects a single SelectDevicePresenter
 * into it. A Builder takes a SelectDeviceView and an AppComponent, and build requires both.
 * initialize adapts AppComponent accessors into providers and chains them through a cached model
 * provider into a cached presenter provider. inject resolves the presenter, which is created on
 * the first call and reused afterward, and sets it on the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SelectDeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.SelectDevicePresenter;
import com.welmelio.peripage.mvp.presenter.SelectDevicePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.SelectDeviceActivity;

import com.jess.arms.di.component.AppComponent;
import contract.SelectDeviceView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class SelectDeviceComponentImpl implements SelectDeviceComponent {

    /**
     * Wrapped by DoubleCheck, so this component hands out one SelectDevicePresenter, created on
     * first request.
     */
    private Provider selectDevicePresenterProvider;

    /**
     * Cached model provider; the presenter reuses the same model object for the component's
     * lifetime.
     */
    private Provider selectDeviceModelProvider;

    /**
     * Adapter supplying the AppComponent's IRepositoryManager to the model factory.
     */
    private Provider dataServiceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Wraps the SelectDeviceView from the builder, and get returns that same object each time.
     */
    private Provider selectDeviceModule;

    private Provider errorHandlerProvider;

    /**
     * Adapter supplying the AppComponent's ImageLoader.
     */
    private Provider sdkConfigProvider;

    /**
     * Adapter supplying the AppComponent's AppManager.
     */
    private Provider deviceManagerProvider;




    /**
     * Only Builder.build calls this, after checking that both inputs were provided.
     */
    private SelectDeviceComponentImpl(AppComponent appComponent, SelectDeviceView selectDeviceModuleParam) {

        initialize(appComponent, selectDeviceModuleParam);

    }

    public static SelectDeviceComponent.Builder newBuilder() {

        return new SelectDeviceComponentImpl.Builder();

    }

    /**
     * Fields are assigned in dependency order. Each create call copies the current field values,
     * so a provider used before its assignment would be passed as null. The model and presenter
     * are not constructed until the first get.
     */
    private void initialize(final AppComponent appComponent, final SelectDeviceView selectDeviceModuleParam) {

        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck stores the first model returned by the factory and returns it on every later
        // get.
        this.selectDeviceModelProvider =
                DoubleCheck.provider(
                        SelectDeviceModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));
        this.selectDeviceModule =
                InstanceFactory.create(
                        selectDeviceModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.sdkConfigProvider = new SdkConfigProvider(appComponent);
        this.deviceManagerProvider = new DeviceManagerProvider(appComponent);
        // The factory arguments are positional: model, view, error handler, Application,
        // ImageLoader and AppManager.
        this.selectDevicePresenterProvider =
                DoubleCheck.provider(
                        SelectDevicePresenter_Factory.create(
                                this.selectDeviceModelProvider,
                                this.selectDeviceModule,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.sdkConfigProvider,
                                this.deviceManagerProvider));
    }

    /**
     * Only one presenter is injected here, through ActivityPresenterInjector. Repeated inject
     * calls on this component pass the same cached presenter.
     */
    private SelectDeviceActivity injectSelectDeviceActivity(SelectDeviceActivity instance) {

        // The cast is required because the raw Provider's get returns Object.
        ActivityPresenterInjector.injectPresenter(
                instance, (SelectDevicePresenter) this.selectDevicePresenterProvider.get());

        return instance;
    }

    @Override

    public void inject(SelectDeviceActivity activity) {

        injectSelectDeviceActivity(activity);
    }

    /**
     * Both setters reject null immediately with NullPointerException, and build reports a setter
     * that was never called with IllegalStateException.
     */
    private static final class Builder implements SelectDeviceComponent.Builder {

        private SelectDeviceView selectDeviceModule;

        private AppComponent appComponent;

        @Override
        public SelectDeviceComponent build() {

            // Each required input is passed to Preconditions.checkBuilderRequirement with its class before the component is
            // created.
            Preconditions.checkBuilderRequirement(this.selectDeviceModule, SelectDeviceView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);

            // The constructor takes the AppComponent first, then the view.
            return new SelectDeviceComponentImpl(this.appComponent, this.selectDeviceModule);
        }

        @Override
        public SelectDeviceComponentImpl.Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public SelectDeviceComponentImpl.Builder view(SelectDeviceView view) {

            this.selectDeviceModule = Preconditions.checkNotNull(view);

            return this;
        }
    }

    /**
     * Calls repositoryManager on the AppComponent at every get, with no caching of its own, and
     * throws NullPointerException with the message shown on null.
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
     * Returns the AppComponent's Application, used by both the model factory and the presenter
     * factory.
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
     * Returns the AppComponent's RxErrorHandler for the presenter's third argument.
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
     * Returns the AppComponent's ImageLoader. This adapter is stored in the field named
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
     * Returns the AppComponent's AppManager for the presenter's last argument.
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
