/*
 * Assembles the objects a PlpTemplateDetailsActivity needs and hands the activity a single
 * PlpTemplateDetailsPresenter through inject. A caller gets a Builder from builder, sets an
 * AppComponent, a CallbackView and a TemplateDetailsView, then calls build. Build runs initialize
 * once to wire every provider. App-wide services are fetched from the AppComponent by small
 * adapter providers each time they are asked for. The model and presenter are wrapped in
 * DoubleCheck, so one component instance creates each at most once, and nothing is built until the
 * first inject calls presenterProvider.get.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.plp.PlpTemplateDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpTemplateDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;

import contract.CallbackView;
import contract.TemplateDetailsView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PlpTemplateDetailsComponent implements PlpTemplateDetailsActivityComponent {
    /**
     * Set once in initialize and memoized, so every inject on this component receives the same
     * presenter instance.
     */
    private Provider<PlpTemplateDetailsPresenter> presenterProvider;

    private PlpTemplateDetailsComponent(AppComponent appComponent,
                                        TemplateDetailsView viewModule,
                                        CallbackView presenterModule) {
        // Only wires providers here; the model and presenter themselves are created lazily on the
        // first get.
        initialize(appComponent, viewModule, presenterModule);
    }

    /**
     * Callers must set all three inputs on the returned Builder before build, otherwise build
     * throws.
     */
    public static PlpTemplateDetailsActivityComponent.Builder builder() {
        return new PlpTemplateDetailsComponent.Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final TemplateDetailsView viewModule,
                            final CallbackView presenterModule) {
        // Each adapter stores only the AppComponent and queries it inside get, so these lines
        // perform no lookups yet.
        Provider<IRepositoryManager> serviceProvider = new RepositoryManagerProvider(appComponent);
        Provider<Gson> gsonProvider = new GsonProvider(appComponent);
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        // Raw Provider, which is why the class suppresses unchecked warnings when it is passed to
        // the typed presenter factory; DoubleCheck makes the model a per-component singleton built
        // from the three providers above.
        Provider modelProvider =
                dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.PlpTemplateDetailsModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
        // Wraps the exact view passed to the builder as a constant provider, so the presenter
        // works with that instance.
        Provider<TemplateDetailsView> moduleProvider = InstanceFactory.create(viewModule);
        Provider<RxErrorHandler> errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        Provider<ImageLoader> configProvider = new ImageLoaderProvider(appComponent);
        Provider<AppManager> dataProvider = new AppManagerProvider(appComponent);
        // Comes last because it consumes the model and view providers created above; the argument
        // order must match the factory's create signature, and the same applicationProvider serves
        // both model and presenter.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(PlpTemplateDetailsPresenter_Factory
                        .create(
                                modelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                configProvider,
                                dataProvider));
    }

    private PlpTemplateDetailsActivity injectActivity(PlpTemplateDetailsActivity instance) {
        // The first call here creates the model and then the presenter; later injections reuse
        // both.
        com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PlpTemplateDetailsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns this for chaining;
     * calling a setter twice keeps the later value, and setter order does not matter.
     */
    private static final class Builder implements PlpTemplateDetailsActivityComponent.Builder {
        private TemplateDetailsView module;
        private CallbackView dataModule;
        private AppComponent component;

        @Override
        public PlpTemplateDetailsActivityComponent build() {
            // A missing input makes build fail with IllegalStateException naming the absent type,
            // before any provider is wired.
            Preconditions.checkBuilderRequirement(module, TemplateDetailsView.class);
            Preconditions.checkBuilderRequirement(dataModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            // The constructor takes the AppComponent first, unlike the field order of this
            // Builder.
            return new PlpTemplateDetailsComponent(component, module, dataModule);
        }

        @Override
        public PlpTemplateDetailsComponent.Builder appComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PlpTemplateDetailsComponent.Builder callbackView(CallbackView presenterModule) {
            this.dataModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        @Override
        public PlpTemplateDetailsComponent.Builder templateDetailsView(TemplateDetailsView viewModule) {
            this.module = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }

    /**
     * Adapts one AppComponent accessor to Provider; a null return becomes a NullPointerException
     * with this message rather than reaching the model.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for Gson, whose only consumer here is the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application source shared by the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RxErrorHandler to the presenter, null-checked on every get.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the ImageLoader consumed by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppManager, the last argument to the presenter factory.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
