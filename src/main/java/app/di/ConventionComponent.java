/*
 * Wires a fragment screen with a single presenter. A builder takes an AppComponent and a
 * ConventionView, initialize builds the provider chain, and inject sets the presenter on the
 * fragment through FragmentPresenterInjector. No callback view or common presenter is involved.
 * App-wide services come from the AppComponent through null-checking adapter providers, and the
 * model and presenter are memoized per component instance. Both builder inputs must be set before
 * build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.ConventionModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionFragment;

import com.jess.arms.di.component.AppComponent;
import contract.ConventionView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Provider fields set once in initialize; conventionPresenterProvider's result is cast to
 * ConventionPresenter when read.
 */
public final class ConventionComponent implements ConventionInjector {
    private Provider dataProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider repositoryProvider;
    private Provider viewModule;
    private Provider errorHandlerProvider;
    private Provider resourceProvider;
    private Provider configProvider;
    private Provider conventionPresenterProvider;

    /**
     * Private, so the only way in is Builder.build after both inputs have been checked.
     */
    private ConventionComponent(AppComponent component, ConventionView conventionModule) {
        initialize(component, conventionModule);
    }

    public static ConventionInjector.Builder builder() {
        return new Builder();
    }

    /**
     * The three app-level providers must exist before the model factory is created, and the model,
     * view and remaining adapters before the presenter factory. Each factory keeps the provider
     * objects it receives at create time, so reordering would capture null fields.
     */
    private void initialize(AppComponent component, ConventionView conventionModule) {
        this.dataProvider = new DataProvider(component);
        this.gsonProvider = new GsonProvider(component);
        this.applicationProvider = new ApplicationProvider(component);
        // DoubleCheck makes the model a per-component singleton: it is built on the presenter's
        // first creation and reused after that.
        this.repositoryProvider =
                DoubleCheck.provider(ConventionModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        // Wraps the ConventionView from the builder so the presenter factory can take it as a
        // Provider.
        this.viewModule = InstanceFactory.create(conventionModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(component);
        this.resourceProvider = new ResourceProvider(component);
        this.configProvider = new ConfigProvider(component);
        // Lazily built on the first get() in injectFragment, together with the model it depends
        // on.
        this.conventionPresenterProvider = DoubleCheck.provider(ConventionPresenter_Factory.create(repositoryProvider, viewModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider));
    }

    @Override
    public void inject(ConventionFragment conventionFragment) {
        injectFragment(conventionFragment);
    }

    /**
     * Uses the fragment-side injector instead of the activity one. Because the provider is
     * memoized, injecting two fragments through the same component gives both the same presenter.
     */
    private ConventionFragment injectFragment(ConventionFragment conventionFragment) {
        FragmentPresenterInjector.injectPresenter(conventionFragment, (ConventionPresenter) conventionPresenterProvider.get());
        return conventionFragment;
    }

    private static final class Builder implements ConventionInjector.Builder {
        private ConventionView conventionModule;
        private AppComponent component;

        @Override
        public ConventionInjector build() {
            // Throws IllegalStateException naming the missing type if viewModule or appComponent
            // was never called.
            Preconditions.checkBuilderRequirement(this.conventionModule, ConventionView.class);
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new ConventionComponent(this.component, this.conventionModule);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder viewModule(ConventionView module) {
            // Stores the ConventionView, rejecting null with NullPointerException; a second call
            // replaces the first value.
            this.conventionModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on every get() and throws NullPointerException with
     * the message if it returns null. The five sibling providers apply the same check to gson,
     * application, rxErrorHandler, imageLoader and appManager.
     */
    private static class DataProvider implements Provider {
        private final AppComponent component;

        DataProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent component;

        GsonProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider {
        private final AppComponent component;

        ApplicationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ResourceProvider implements Provider {
        private final AppComponent component;

        ResourceProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Supplies the AppComponent's ImageLoader, the fifth argument of the presenter
            // factory.
            return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider {
        private final AppComponent component;

        ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppManager get() {
            // Supplies the AppComponent's AppManager, the sixth argument of the presenter factory.
            return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
