/*
 * Builds the bill screen's graph. App-level services from the app component feed a cached bill
 * model. That model, the bound view and four more app-level providers feed a cached bill
 * presenter, which inject places on a BillActivity. The Builder must receive both the app
 * component and the view before build, which runs initialize once. Adapter providers read the app
 * component again on each get, while the model and the presenter are each created at most once per
 * component instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BillModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BillPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BillPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;
import com.jess.arms.di.component.AppComponent;
import contract.BillView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the bill screen. The second bound input is a BillView instance, which is passed
 * to the presenter as its view argument.
 */
public final class DaggerBillComponent implements BillComponent {
    /**
     * Raw Provider fields, so each get returns an Object and needs a cast at its use site.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider billModelProvider;
    /**
     * Provider over the view given to the builder's view setter, kept under the name module
     * throughout this class.
     */
    private Provider moduleProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider billPresenterProvider;

    /**
     * Reachable only through Builder.build, after both inputs were checked.
     */
    private DaggerBillComponent(AppComponent appComponent, BillView module) {
        initialize(appComponent, module);
    }

    /**
     * Returns a fresh Builder each time, with no inputs set.
     */
    public static BillComponent.Builder builder() {
        return new DaggerBillComponent.Builder();
    }

    /**
     * Wires the app component's dependencies and the bound view into the presenter provider.
     */
    private void initialize(AppComponent appComponent, BillView module) {
        // These adapters must exist before the factories below are created, because each factory
        // captures the provider objects it is given at create time.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck keeps the first model built, so every later get returns that instance.
        billModelProvider = DoubleCheck.provider(
                BillModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Every get returns the exact view object supplied to the builder.
        moduleProvider = InstanceFactory.create(module);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Argument order follows the factory: model, view, error handler, application, image
        // loader, app manager. The cache makes the presenter a single instance per component.
        billPresenterProvider = DoubleCheck.provider(BillPresenter_Factory.create(billModelProvider, moduleProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private BillActivity injectBillActivity(BillActivity activity) {
        // The cast is needed because the field is a raw Provider. Injecting several activities
        // from one component hands each the same presenter.
        ActivityPresenterInjector.injectPresenter(activity, (BillPresenter) billPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(BillActivity activity) {
        injectBillActivity(activity);
    }

    private static final class Builder implements BillComponent.Builder {
        private BillView module;
        private AppComponent appComponent;

        @Override
        public BillComponent build() {
            // Throws IllegalStateException if either setter was never called. Both inputs are
            // required.
            Preconditions.checkBuilderRequirement(module, BillView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBillComponent(appComponent, module);
        }

        @Override
        public DaggerBillComponent.Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException. A repeated call replaces the earlier
            // component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerBillComponent.Builder view(BillView module) {
            // Stores the view in the module field, rejecting null. The last value set before build
            // wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Delegates to the app component on every get without caching. A null result raises
     * NullPointerException carrying the message below. The adapters after it follow the same
     * pattern.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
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
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
