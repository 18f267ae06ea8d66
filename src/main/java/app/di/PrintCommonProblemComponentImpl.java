/*
 * Wires the print-problem screen with one model and one presenter. The builder takes the
 * AppComponent and a PrintCommonProblemView through taskListView(...), and build() creates the
 * component only when both are present. initialize links six adapter providers over AppComponent
 * services into a memoized model, then a memoized presenter that also takes the view. inject puts
 * that presenter into the activity, which is when the presenter and model are first created.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.PrintCommonProblemModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.PrintCommonProblemPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PrintCommonProblemPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintCommonProblemActivity;

import com.jess.arms.di.component.AppComponent;
import contract.PrintCommonProblemView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns one graph, so presenters are shared only among activities injected by the
 * same component.
 */
public final class PrintCommonProblemComponentImpl implements PrintCommonProblemComponent {

    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw memoized provider for the print-problem model, built from the repository manager, Gson
     * and Application on the first get().
     */
    private Provider printCommonModel;
    /**
     * Returns the PrintCommonProblemView set through taskListView(...) on every get().
     */
    private Provider<PrintCommonProblemView> moduleInstance;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Memoized, so every activity injected by this component receives the same presenter object.
     */
    private Provider<PrintCommonProblemPresenter> printCommonProblemPresenter;

    /**
     * Private; only Builder.build() calls it, after both arguments have been checked.
     */
    private PrintCommonProblemComponentImpl(AppComponent appComponent, PrintCommonProblemView printCommonProblemModuleParam) {


        initialize(appComponent, printCommonProblemModuleParam);

    }

    /**
     * Returns a new builder; both appComponent(...) and taskListView(...) must be called before
     * build().
     */
    public static PrintCommonProblemComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, PrintCommonProblemView printCommonProblemModuleParam) {
        // Providers are assigned before any factory that takes them, since each factory keeps the
        // field values it is given at creation time.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider postpones model construction to the first get() and caches the
        // result.
        printCommonModel = DoubleCheck.provider(PrintCommonProblemModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        moduleInstance = InstanceFactory.create(printCommonProblemModuleParam);
        errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Assigned last because its factory needs the model, the view and three app service
        // providers from above.
        printCommonProblemPresenter = DoubleCheck.provider(PrintCommonProblemPresenter_Factory.create(printCommonModel, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The get() call constructs the presenter on first use and reuses it afterwards.
     */
    private PrintCommonProblemActivity injectPrintCommonProblemActivity(PrintCommonProblemActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, printCommonProblemPresenter.get());
        return instance;
    }

    @Override
    public void inject(PrintCommonProblemActivity activity) {
        // Sets the activity's presenter as a side effect; nothing is returned.
        injectPrintCommonProblemActivity(activity);
    }

    /**
     * Setters may be called in any order; null is rejected at once with NullPointerException.
     */
    private static final class Builder implements PrintCommonProblemComponent.Builder {
        private PrintCommonProblemView printCommonProblemModule;
        private AppComponent appComponent;

        @Override
        public PrintCommonProblemComponent build() {
            // Throws IllegalStateException naming PrintCommonProblemView if printCommonProblemModule was
            // never set.
            Preconditions.checkBuilderRequirement(printCommonProblemModule,PrintCommonProblemView.class);
            // Checked after the view, so when both are missing the view is the one reported.
            Preconditions.checkBuilderRequirement(appComponent,AppComponent.class);
            return new PrintCommonProblemComponentImpl(appComponent,printCommonProblemModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null here rather than deferring the failure to build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder taskListView(PrintCommonProblemView printCommonProblemModule) {
            // Stores the PrintCommonProblemView that moduleInstance later returns.
            this.printCommonProblemModule = Preconditions.checkNotNull(printCommonProblemModule);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, asking the component on every get()
     * without caching.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null result becomes a NullPointerException with this message instead of reaching
            // the model.
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern for AppComponent.gson().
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
     * Forwards AppComponent.application(); both the model and the presenter use it.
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
     * Forwards AppComponent.rxErrorHandler() for the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.imageLoader() for the presenter.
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
     * Forwards AppComponent.appManager() for the presenter.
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
