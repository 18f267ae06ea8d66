/*
 * Produces one TemplatePresenter per component and injects it into a TemplateFragment through
 * FragmentPresenterInjector. A caller obtains the Builder, sets an AppComponent and an EmptyView
 * through fragment, and calls build, which wires the providers once in initialize. App-level
 * services are read lazily from the AppComponent by small adapter providers. The model and
 * presenter are DoubleCheck-wrapped, so neither is created before the first inject and each is
 * created only once per component after that.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.TemplatePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TemplatePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TemplateFragment;

import contract.EmptyView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TemplateComponent implements TemplateSubcomponent {
    /**
     * Memoized, so repeated inject calls on this component share one presenter.
     */
    private Provider<TemplatePresenter> presenterProvider;

    private TemplateComponent(AppComponent appComponent,
                              EmptyView module) {
        // Wiring only; no model or presenter exists yet.
        initialize(appComponent, module);
    }

    /**
     * Both inputs must be set on the returned Builder before build.
     */
    public static TemplateSubcomponent.Builder builder() {
        return new TemplateComponent.Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final EmptyView module) {
        // Adapters keep the AppComponent and look the service up inside get.
        Provider<IRepositoryManager> serviceProvider = new RepositoryManagerProvider(appComponent);
        Provider<Gson> gsonProvider = new GsonProvider(appComponent);
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        // Raw model provider, built from the three providers above and memoized per component.
        Provider modelProvider =
                DoubleCheck.provider(com.welmelio.peripage.mvp.model.TemplateModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
        // The exact EmptyView from the builder, wrapped as a constant provider.
        Provider<EmptyView> moduleProvider = InstanceFactory.create(module);
        Provider<RxErrorHandler> errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        Provider<ImageLoader> configProvider = new ImageLoaderProvider(appComponent);
        Provider<AppManager> dataProvider = new AppManagerProvider(appComponent);
        // Built last from the model, view and four app-service providers; the argument order must
        // match the factory's create signature.
        this.presenterProvider =
                DoubleCheck.provider(TemplatePresenter_Factory
                        .create(
                                modelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                configProvider,
                                dataProvider));
    }

    private TemplateFragment injectFragment(TemplateFragment instance) {
        // The first call creates the model and presenter; later calls reuse them.
        com.welmelio.peripage.base.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(TemplateFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Setters fail fast on null with NullPointerException and return this; a repeated call
     * replaces the earlier value.
     */
    private static final class Builder implements TemplateSubcomponent.Builder {
        private EmptyView module;
        private AppComponent component;

        @Override
        public TemplateSubcomponent build() {
            // An unset input makes build throw IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(module, EmptyView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new TemplateComponent(component, module);
        }

        @Override
        public TemplateComponent.Builder appComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the EmptyView that initialize turns into the view provider.
         */
        @Override
        public TemplateComponent.Builder fragment(EmptyView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts repositoryManager to Provider; a null result becomes a NullPointerException with this
     * message.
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
     * Gson source, consumed only by the model factory.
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
     * RxErrorHandler source for the presenter.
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
     * ImageLoader source for the presenter.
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
     * AppManager source for the presenter.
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
