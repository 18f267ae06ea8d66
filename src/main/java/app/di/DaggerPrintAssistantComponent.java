/*
 * Builds the objects for PrintAssistantActivity from an AppComponent, a ListView and a
 * CallbackView supplied through the Builder, and build() insists all three are set. Unlike a
 * simple two-presenter layout, the print-assistant presenter itself depends on the
 * CommonPresenter. For that reason the CommonPresenter's provider is created before the
 * print-assistant presenter's. Models and presenters are wrapped in DoubleCheck, so one
 * CommonPresenter per component is shared between that presenter and the activity. AppComponent
 * services pass through null-checking adapters on each request.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PrintAssistantModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.PrintAssistantPresenter;
import com.welmelio.peripage.mvp.presenter.PrintAssistantPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerPrintAssistantComponent implements PrintAssistantComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Raw provider from PrintAssistantModelFactory; its untyped use is why initialize() suppresses
     * unchecked warnings.
     */
    private Provider printAssistantRepositoryProvider;

    /**
     * Fixed-instance provider returning the ListView set through activityModule().
     */
    private Provider<ListView> activityModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Raw provider for the model behind the CommonPresenter, cached apart from
     * printAssistantRepositoryProvider.
     */
    private Provider repositoryProvider;

    /**
     * Returns the CallbackView set through activity(); only the CommonPresenter uses it.
     */
    private Provider<CallbackView> moduleProvider;

    /**
     * Cached per component. The same object is handed to the activity and to whatever the
     * print-assistant presenter takes from this provider.
     */
    private Provider<CommonPresenter> commonPresenterProvider;

    private Provider<PrintAssistantPresenter> printAssistantPresenterProvider;

    private DaggerPrintAssistantComponent(Builder builder) {
        initialize(builder);
    }

    public static PrintAssistantComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Factories capture provider fields at their create call. commonPresenterProvider must
     * therefore be assigned before the final line; reversing those two statements would give
     * PrintAssistantPresenter_Factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These adapters call the AppComponent on every get() and add no caching.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get() builds the print-assistant model from the repository manager, Gson and
        // Application; later calls reuse it.
        this.printAssistantRepositoryProvider = DoubleCheck.provider(PrintAssistantModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.activityModuleProvider = InstanceFactory.create(builder.printAssistantModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // A second model, so the CommonPresenter does not share state with the print-assistant
        // model.
        this.repositoryProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(builder.commonPresenterModule);
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(repositoryProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Seven inputs: the usual six plus commonPresenterProvider. Because that provider is a
        // DoubleCheck, the presenter and the activity always see one CommonPresenter per
        // component, whichever asks first.
        this.printAssistantPresenterProvider = DoubleCheck.provider(PrintAssistantPresenter_Factory.create(printAssistantRepositoryProvider, activityModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenterProvider));
    }

    /**
     * Sets the print-assistant presenter first, then the CommonPresenter. Either get() may be the
     * one that first creates the CommonPresenter, but only one is ever made per component.
     */
    private PrintAssistantActivity injectPrintAssistantActivity(PrintAssistantActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, printAssistantPresenterProvider.get());
        PrintAssistantActivityInjector.injectPresenter(instance, commonPresenterProvider.get());


        return instance;
    }

    @Override
    public void inject(PrintAssistantActivity printAssistantActivity) {
        injectPrintAssistantActivity(printAssistantActivity);
    }

    /**
     * Adapts AppComponent.repositoryManager(). A null result throws NullPointerException with the
     * fixed message at first use.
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
     * Application reaches both models and both presenters.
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
     * Passed only to the two presenter factories, never to the models.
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

    /**
     * Setters may be called in any order and repeated, with the last value kept. Each build()
     * creates a separate component with its own presenters and models but the same view objects.
     */
    private static final class Builder implements PrintAssistantComponent.Builder {
        /**
         * Set by activityModule(); becomes the print-assistant presenter's view.
         */
        private ListView printAssistantModule;

        /**
         * Set by activity(); becomes the CommonPresenter's view.
         */
        private CallbackView commonPresenterModule;

        private AppComponent appComponent;

        @Override
        public PrintAssistantComponent build() {
            // Missing inputs throw IllegalStateException naming the type, checked in the order
            // ListView, CallbackView, AppComponent.
            Preconditions.checkBuilderRequirement(this.printAssistantModule, ListView.class);
            Preconditions.checkBuilderRequirement(this.commonPresenterModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerPrintAssistantComponent(this);
        }

        /**
         * Null arguments fail here with NullPointerException instead of at build().
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activity(CallbackView commonPresenterModule) {
            this.commonPresenterModule = Preconditions.checkNotNull(commonPresenterModule);
            return this;
        }

        /**
         * Stores the ListView and returns this so the calls can be chained.
         */
        @Override
        public Builder activityModule(ListView printAssistantModule) {
            this.printAssistantModule = Preconditions.checkNotNull(printAssistantModule);
            return this;
        }
    }
}
