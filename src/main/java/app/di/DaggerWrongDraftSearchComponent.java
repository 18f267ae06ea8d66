/*
 * Builds the draft search screen's graph. The app component supplies repository, Gson,
 * application, error handler, image loader and app manager. A cached model and the bound
 * AllDataView join these to produce a cached presenter, which inject assigns to a
 * WrongDraftSearchActivity. The Builder needs both the app component and the view before build,
 * which runs initialize once. Adapter providers call the app component on each get, while the
 * model and the presenter are each built at most once per component instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongDraftSearchModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftSearchPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftSearchPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftSearchActivity;
import com.jess.arms.di.component.AppComponent;
import contract.AllDataView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWrongDraftSearchComponent implements WrongDraftSearchComponent {
    /**
     * Raw Provider fields, so each get yields an Object that is cast where it is used.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider wrongDraftSearchModelProvider;
    /**
     * Provider over the AllDataView passed to the builder's view setter. It is the presenter's
     * view argument.
     */
    private Provider allDataViewProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider wrongDraftSearchPresenterProvider;

    /**
     * Private, so instances come only from Builder.build with both inputs already checked.
     */
    private DaggerWrongDraftSearchComponent(AppComponent appComponent, AllDataView allDataView) {
        initialize(appComponent, allDataView);
    }

    /**
     * Each call gives a new Builder with nothing set.
     */
    public static WrongDraftSearchComponent.Builder builder() {
        return new DaggerWrongDraftSearchComponent.Builder();
    }

    /**
     * Wires the app component's dependencies and the bound view into the presenter provider.
     */
    private void initialize(AppComponent appComponent, AllDataView allDataView) {
        // Adapters come first because the factories below capture these provider objects when
        // created. Building a factory earlier would pass it a null provider.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // Cached with DoubleCheck, so the model is created once, on the presenter's first get, and
        // reused after that.
        wrongDraftSearchModelProvider = DoubleCheck.provider(
                WrongDraftSearchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always returns the same view object handed to the builder.
        allDataViewProvider = InstanceFactory.create(allDataView);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Parameters follow the factory's order: model, view, error handler, application, image
        // loader, app manager. DoubleCheck makes the presenter one instance per component.
        wrongDraftSearchPresenterProvider = DoubleCheck.provider(WrongDraftSearchPresenter_Factory.create(
                wrongDraftSearchModelProvider, allDataViewProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider));
    }

    private WrongDraftSearchActivity injectWrongDraftSearchActivity(WrongDraftSearchActivity activity) {
        // The cast is required because the provider is raw. A second inject from the same
        // component reuses the presenter already built.
        ActivityPresenterInjector.injectPresenter(activity,
                (WrongDraftSearchPresenter) wrongDraftSearchPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(WrongDraftSearchActivity activity) {
        injectWrongDraftSearchActivity(activity);
    }

    private static final class Builder implements WrongDraftSearchComponent.Builder {
        private AllDataView allDataView;
        private AppComponent appComponent;

        @Override
        public WrongDraftSearchComponent build() {
            // Each check throws IllegalStateException naming the missing type if its setter was
            // never called.
            Preconditions.checkBuilderRequirement(allDataView, AllDataView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWrongDraftSearchComponent(appComponent, allDataView);
        }

        @Override
        public DaggerWrongDraftSearchComponent.Builder appComponent(AppComponent appComponent) {
            // Null fails here with NullPointerException. A later call overwrites the earlier
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerWrongDraftSearchComponent.Builder view(AllDataView view) {
            // Stores the view in allDataView after a null check. The last call before build is the
            // one used.
            this.allDataView = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards each get to the app component without caching. A null result throws
     * NullPointerException with the message below. The following adapters work the same way.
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
