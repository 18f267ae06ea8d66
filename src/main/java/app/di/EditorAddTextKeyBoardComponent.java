/*
 * Supplies EditorAddTextKeyBoardFragment with its presenter, assembled from services exposed by an
 * AppComponent and from the view handed to the builder. Callers get a Builder from builder(), set
 * the view and the AppComponent, and call build. build checks that both are present and runs
 * initialize once inside the private constructor. initialize links small adapter providers into a
 * memoized model provider and then a memoized presenter provider. inject pulls the presenter from
 * that chain and passes it to FragmentPresenterInjector, so the model and presenter are not built
 * until the first inject.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextKeyBoardPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextKeyBoardPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextKeyBoardFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class EditorAddTextKeyBoardComponent implements EditorAddTextKeyBoardComponentContract {
    /**
     * Provider wrapping the view given to the builder, so the presenter factory can receive it
     * like any other dependency.
     */
    private Provider moduleInstance;

    private Provider handlerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    /**
     * Memoized provider of the model built from the repository manager, Gson and Application
     * providers; it is the presenter factory's first input.
     */
    private Provider presenterProvider;


    private Provider errorHandlerProvider;

    /**
     * Supplies the AppComponent's ImageLoader to the presenter factory.
     */
    private Provider configProvider;

    /**
     * Supplies the AppComponent's AppManager to the presenter factory.
     */
    private Provider contextProvider;

    /**
     * Memoized presenter provider: every inject on one component instance receives the same
     * presenter object, while a new component yields a new presenter.
     */
    private Provider presenterFactory;

    /**
     * Private so that instances come only from Builder.build, after both inputs have been checked.
     */
    private EditorAddTextKeyBoardComponent(
            AppComponent appComponent, contract.EditorAddTextKeyBoardView moduleInstance) {
        initialize(appComponent, moduleInstance);
    }


    public static EditorAddTextKeyBoardComponentContract.Builder builder() {
        return new EditorAddTextKeyBoardComponent.Builder();
    }

    /**
     * Order matters here. Each factory receives the current value of the provider fields it is
     * given, so the adapters must be assigned before the model factory is created, and the model
     * and view providers before the presenter factory. Reordering would pass null into a factory.
     */
    private void initialize(final AppComponent appComponent, final contract.EditorAddTextKeyBoardView moduleInstance) {
        this.handlerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck defers creating the model until the first get and then returns that same
        // instance on every later call.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.EditorAddTextKeyBoardModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.InstanceFactory.create(moduleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.configProvider = new ImageLoaderProvider(appComponent);
        this.contextProvider = new AppManagerProvider(appComponent);
        // The arguments run model, view, error handler, Application, image loader, app manager,
        // and this order must match the presenter factory's create parameters.
        this.presenterFactory = dagger.internal.DoubleCheck.provider(EditorAddTextKeyBoardPresenter_Factory.create(presenterProvider, this.moduleInstance, errorHandlerProvider, applicationProvider, configProvider, contextProvider));
    }


    /**
     * The raw Provider returns Object, hence the cast; the first call here is what actually builds
     * the model and the presenter.
     */
    private EditorAddTextKeyBoardFragment injectFragment(EditorAddTextKeyBoardFragment instance) {
        com.welmelio.peripage.base.FragmentPresenterInjector.injectPresenter(instance, (EditorAddTextKeyBoardPresenter) presenterFactory.get());
        return instance;
    }

    @Override
    public void inject(EditorAddTextKeyBoardFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Holds the two required inputs until build. Each setter rejects null at once with a
     * NullPointerException, and build rejects an input that was never set.
     */
    private static final class Builder implements EditorAddTextKeyBoardComponentContract.Builder {
        private contract.EditorAddTextKeyBoardView moduleInstance;

        private AppComponent appComponent;

        @Override
        public EditorAddTextKeyBoardComponentContract build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type; for
            // example, calling build after only appComponent(...) fails on this view check first.
            Preconditions.checkBuilderRequirement(moduleInstance, contract.EditorAddTextKeyBoardView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EditorAddTextKeyBoardComponent(appComponent, moduleInstance);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(contract.EditorAddTextKeyBoardView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Reads from the AppComponent on every get instead of caching, so each call returns whatever
     * the AppComponent returns at that moment; a null result throws NullPointerException with the
     * given message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives the model factory the AppComponent's Gson, with the same null check as the other
     * adapters.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One Application adapter is shared by the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the AppComponent's RxErrorHandler to the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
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
