/*
 * Builds a ResourcesHomePresenter, a ResourcesTabAdapter and the list that adapter is created from
 * for one ResourcesHomeFragment, then injects all three into the fragment. The Builder needs an
 * AppComponent and a RefreshView, and build passes both to the constructor, which wires the
 * providers in initialize. App services are read on demand from the AppComponent through adapter
 * providers. The model, list, adapter and presenter are DoubleCheck-wrapped, so each exists at
 * most once per component. One memoized list provider feeds the adapter factory, the presenter
 * factory and the fragment, so whichever of them reads the list sees the same object.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesHomePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragment;

import java.util.List;

import adapter.factory.ResourcesTabAdapterFactory;
import adapter.factory.ResourcesTabListFactory;
import contract.RefreshView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ResourcesHomeComponent implements ResourcesHomeSubcomponent {
    /**
     * Memoized; the first get also triggers creation of the model.
     */
    private Provider<ResourcesHomePresenter> presenterProvider;

    /**
     * Memoized adapter handed to both the presenter factory and the fragment.
     */
    private Provider<ResourcesTabAdapter> adapterProvider;

    /**
     * Raw Provider, so injectFragment casts its value to List; memoization means every reader
     * shares one list object.
     */
    private Provider listProvider;

    private ResourcesHomeComponent(AppComponent appComponent,
                                   RefreshView module) {
        initialize(appComponent, module);
    }

    /**
     * Both the AppComponent and the RefreshView must be set on the returned Builder before build.
     */
    public static ResourcesHomeSubcomponent.Builder builder() {
        return new ResourcesHomeComponent.Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final RefreshView module) {
        // These adapters keep only the AppComponent and query it inside get.
        Provider<IRepositoryManager> serviceProvider = new RepositoryManagerProvider(appComponent);
        Provider<Gson> gsonProvider = new GsonProvider(appComponent);
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        // Per-component model singleton; its raw type is covered by the class-level unchecked
        // suppression.
        Provider modelProvider =
                dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.ResourcesHomeModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
        // Constant provider around the exact RefreshView given to the builder.
        Provider<RefreshView> moduleProvider = InstanceFactory.create(module);
        Provider<RxErrorHandler> errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        Provider<ImageLoader> configProvider = new ImageLoaderProvider(appComponent);
        Provider<AppManager> dataProvider = new AppManagerProvider(appComponent);
        // Must be assigned before adapterProvider, because the adapter factory captures this
        // field's current value; if initialize were reordered, that factory would receive null.
        this.listProvider =
                dagger.internal.DoubleCheck.provider(ResourcesTabListFactory.getInstance());
        this.adapterProvider =
                dagger.internal.DoubleCheck.provider(ResourcesTabAdapterFactory.create(listProvider));
        // Wired last since it consumes the adapter and list providers as well as the six shared
        // ones; the argument order must match the factory's create signature.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(ResourcesHomePresenter_Factory
                        .create(
                                modelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                configProvider,
                                dataProvider,
                                adapterProvider,
                                listProvider));
    }

    private ResourcesHomeFragment injectFragment(ResourcesHomeFragment instance) {
        // The presenter is injected first; each get below returns the memoized instance, so the
        // adapter and list given to the fragment are the same objects this component's providers
        // hold.
        com.welmelio.peripage.base.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
        // The raw list provider forces this cast; the element type is not checked here.
        com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragmentMembersInjector.injectDataList(instance, (List) listProvider.get());
        return instance;
    }

    @Override
    public void inject(ResourcesHomeFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Setters reject null with NullPointerException and return this; of repeated calls, the later
     * one wins.
     */
    private static final class Builder implements ResourcesHomeSubcomponent.Builder {
        private RefreshView module;
        private AppComponent component;

        @Override
        public ResourcesHomeSubcomponent build() {
            // Missing inputs fail here with IllegalStateException naming the type, before any
            // wiring happens.
            Preconditions.checkBuilderRequirement(module, RefreshView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new ResourcesHomeComponent(component, module);
        }

        @Override
        public ResourcesHomeComponent.Builder appComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ResourcesHomeComponent.Builder view(RefreshView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Turns a null from repositoryManager into a NullPointerException carrying this message.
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
     * Gson source, used only by the model factory.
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
     * RxErrorHandler source for the presenter, checked for null on each get.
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
     * ImageLoader source passed to the presenter factory.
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
     * AppManager source passed to the presenter factory.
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
