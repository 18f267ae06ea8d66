/*
 * Gives LearnChinesePreviewActivity a presenter assembled from an AppComponent's services and the
 * ToolbarView supplied to the builder. Use builder(), set the view and the AppComponent, then
 * build; build checks both and lets the private constructor run initialize once. initialize chains
 * AppComponent adapters into a memoized model provider, which feeds a memoized presenter provider
 * together with the view. inject fetches the presenter, building it and the model on the first
 * call, and passes it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePreviewPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePreviewPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChinesePreviewActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class LearnChinesePreviewComponent implements LearnChinesePreviewComponentContract {
    /**
     * The ToolbarView from the builder, wrapped so the presenter factory can consume it as a
     * Provider.
     */
    private Provider moduleInstance;
    private Provider handlerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    /**
     * Memoized model provider fed by the repository manager, Gson and Application adapters.
     */
    private Provider presenterProvider;
    private Provider errorHandlerProvider;
    /**
     * Adapter passing the AppComponent's ImageLoader to the presenter factory.
     */
    private Provider configProvider;
    /**
     * Adapter passing the AppComponent's AppManager to the presenter factory.
     */
    private Provider contextProvider;
    /**
     * Memoized presenter provider; one presenter per component instance, shared by every inject on
     * it.
     */
    private Provider presenterFactory;

    /**
     * Private, so construction goes through Builder.build and its presence checks.
     */
    private LearnChinesePreviewComponent(
            AppComponent appComponent, contract.ToolbarView moduleInstance) {
        initialize(appComponent, moduleInstance);
    }


    /**
     * The returned builder is empty; build throws IllegalStateException until both view and
     * appComponent are set.
     */
    public static LearnChinesePreviewComponentContract.Builder builder() {
        return new LearnChinesePreviewComponent.Builder();
    }

    /**
     * Keep the dependency order. Each factory is given the fields' values at the moment it is
     * created, so placing the model factory before the adapters, or the presenter factory before
     * the model or view provider, would pass null.
     */
    private void initialize(final AppComponent appComponent, final contract.ToolbarView moduleInstance) {
        this.handlerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Under DoubleCheck the model is created on the first get and the same instance is
        // returned afterwards.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(com.welmelio.peripage.mvp.model.LearnChinesePreviewModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.InstanceFactory.create(moduleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.configProvider = new ImageLoaderProvider(appComponent);
        this.contextProvider = new AppManagerProvider(appComponent);
        // The argument order model, view, error handler, Application, image loader, app manager
        // must match the presenter factory's create signature.
        this.presenterFactory = dagger.internal.DoubleCheck.provider(LearnChinesePreviewPresenter_Factory.create(presenterProvider, this.moduleInstance, errorHandlerProvider, applicationProvider, configProvider, contextProvider));
    }


    /**
     * The first presenterFactory.get() constructs the model and the presenter; the cast is needed
     * because the field is a raw Provider.
     */
    private LearnChinesePreviewActivity injectActivity(LearnChinesePreviewActivity instance) {
        com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, (LearnChinesePreviewPresenter) presenterFactory.get());
        return instance;
    }

    @Override
    public void inject(LearnChinesePreviewActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the ToolbarView and the AppComponent; each setter throws NullPointerException on null
     * immediately.
     */
    private static final class Builder implements LearnChinesePreviewComponentContract.Builder {
        private contract.ToolbarView moduleInstance;

        private AppComponent appComponent;

        @Override
        public LearnChinesePreviewComponentContract build() {
            // The view is checked before the AppComponent, so a builder with nothing set reports
            // the missing view.
            Preconditions.checkBuilderRequirement(moduleInstance, contract.ToolbarView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LearnChinesePreviewComponent(appComponent, moduleInstance);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(contract.ToolbarView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Queries the AppComponent for the repository manager on every get, and throws
     * NullPointerException with this message when it returns null.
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
     * Gson adapter used by the model factory.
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
     * Application adapter used by both the model and presenter factories.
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
     * RxErrorHandler adapter used by the presenter factory.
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
