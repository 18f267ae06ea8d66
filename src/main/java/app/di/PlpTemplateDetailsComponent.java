package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.plp.PlpTemplateDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpTemplateDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;

import contract.CallbackView;
import contract.TemplateDetailsView;
import core.AppComponent;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import provider.Provider;

/**
 * Wires the template-details screen. A presenter provider is built from the app component plus the
 * two values given to the builder, and injected into the activity.
 */
@SuppressWarnings("unchecked")
public final class PlpTemplateDetailsComponent implements PlpTemplateDetailsActivityComponent {
    private Provider<PlpTemplateDetailsPresenter> presenterProvider;

    private PlpTemplateDetailsComponent(AppComponent appComponent,
                                        TemplateDetailsView viewModule,
                                        CallbackView presenterModule) {
        // Every provider is built here once, when the component is constructed. Nothing is
        // resolved until inject runs.
        initialize(appComponent, viewModule, presenterModule);
    }

    public static PlpTemplateDetailsActivityComponent.Builder builder() {
        return new PlpTemplateDetailsComponent.Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final TemplateDetailsView viewModule,
                            final CallbackView presenterModule) {
        // Each wrapper keeps only the AppComponent reference. It asks the component for its value
        // on every get(), not at construction.
        Provider<RepositoryManager> serviceProvider = new ServiceProvider(appComponent);
        Provider<Gson> gsonProvider = new GsonProvider(appComponent);
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        // The model, the presenter and every other provider share the one applicationProvider. The
        // same wrapper is reused instead of a second one being created.
        Provider modelProvider =
                dagger.internal.a_2.b(com.welmelio.peripage.mvp.model.PlpTemplateDetailsModel2.create(serviceProvider, gsonProvider, applicationProvider));
        Provider<TemplateDetailsView> moduleProvider = c_2.a(viewModule);
        Provider<RxErrorHandler> errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        Provider<ImageLoader> configProvider = new ConfigProvider(appComponent);
        Provider<AppManager> dataProvider = new DataProvider(appComponent);
        // The presenter factory takes its six providers by position: model, view, error handler,
        // application, image loader, app manager. Keep this order in line with the factory's
        // create signature.
        this.presenterProvider =
                dagger.internal.a_2.b(PlpTemplateDetailsPresenter_Factory
                        .create(
                                modelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                configProvider,
                                dataProvider));
    }

    /**
     * The presenter is pulled from presenterProvider at injection time. It is handed to the
     * activity through the shared activity injector.
     */
    private PlpTemplateDetailsActivity injectActivity(PlpTemplateDetailsActivity instance) {
        com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PlpTemplateDetailsActivity activity) {
        injectActivity(activity);
    }

    /**
     * All three values must be set before build. build checks each one against its type before
     * constructing the component.
     */
    private static final class Builder implements PlpTemplateDetailsActivityComponent.Builder {
        private TemplateDetailsView module;
        private CallbackView dataModule;
        private AppComponent component;

        @Override
        public PlpTemplateDetailsActivityComponent build() {
            d_2.a(module, TemplateDetailsView.class);
            d_2.a(dataModule, CallbackView.class);
            d_2.a(component, AppComponent.class);
            return new PlpTemplateDetailsComponent(component, module, dataModule);
        }

        @Override
        public PlpTemplateDetailsComponent.Builder setAppComponent(AppComponent appComponent) {
            component = d_2.b(appComponent);
            return this;
        }

        @Override
        public PlpTemplateDetailsComponent.Builder setPresenterModule(CallbackView presenterModule) {
            this.dataModule = d_2.b(presenterModule);
            return this;
        }

        @Override
        public PlpTemplateDetailsComponent.Builder setViewModule(TemplateDetailsView viewModule) {
            this.module = d_2.b(viewModule);
            return this;
        }
    }

    /**
     * Adapts one AppComponent accessor to the Provider interface. The lookup is deferred to get().
     */
    private static class ServiceProvider implements Provider<RepositoryManager> {
        private final AppComponent component;

        ServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            // The message marks a component method that is declared non-nullable.
            return d_2.c(component.j(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return d_2.c(component.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return d_2.c(component.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return d_2.c(component.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return d_2.c(component.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataProvider implements Provider<AppManager> {
        private final AppComponent component;

        DataProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return d_2.c(component.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
