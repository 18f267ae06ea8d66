package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.LabelHelpModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelHelpActivity;

import component.AppComponent;
import contract.LabelHelpModule;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector for LabelHelpActivity. It has the same shape as the other single-presenter components:
 * a LabelHelpModule plus the shared AppComponent give one model and one presenter.
 */
public final class DaggerLabelHelpComponent implements LabelHelpComponent {
    private id.a_2 repositoryProvider;
    private id.a_2 gsonProvider;
    private id.a_2 applicationProvider;
    private id.a_2 model;
    private id.a_2 moduleInstance;
    private id.a_2 errorHandlerProvider;
    private id.a_2 appStateProvider;
    private id.a_2 dataProvider;
    private id.a_2 presenter;

    /**
     * Only reachable through Builder.build(), which hands over both dependencies.
     */
    private DaggerLabelHelpComponent(AppComponent appComponent, LabelHelpModule labelHelpModule) {
        initialize(appComponent, labelHelpModule);
    }

    public static LabelHelpComponent.Builder newBuilder() {
        return new DaggerLabelHelpComponent.Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final LabelHelpModule labelHelpModule) {
        // These must be assigned before the model line, which receives them as factory arguments.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model takes the repository, Gson and Application providers in this order.
        this.model = dagger.internal.a_2.b(LabelHelpModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
        this.moduleInstance = dagger.internal.c_2.a(labelHelpModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // Built after everything it consumes. The same applicationProvider is given to both model
        // and presenter.
        this.presenter = dagger.internal.a_2.b(LabelHelpPresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));
    }

    @Override
    public void inject(LabelHelpActivity activity) {
        injectLabelHelpActivity(activity);
    }

    private LabelHelpActivity injectLabelHelpActivity(LabelHelpActivity instance) {
        // The cast relies on presenter wrapping LabelHelpPresenter_Factory. Changing that factory
        // makes this fail at runtime.
        ActivityPresenterInjector.injectPresenter(instance, (LabelHelpPresenter) presenter.get());
        return instance;
    }

    private static final class Builder implements LabelHelpComponent.Builder {
        private LabelHelpModule labelHelpModule;
        private AppComponent appComponent;

        @Override
        public LabelHelpComponent build() {
            // The module and AppComponent are each passed to d_2.a with their class before the
            // component is created. A skipped setter leaves the field null.
            dagger.internal.d_2.a(labelHelpModule, LabelHelpModule.class);
            dagger.internal.d_2.a(appComponent, AppComponent.class);
            return new DaggerLabelHelpComponent(appComponent, labelHelpModule);
        }

        @Override
        public DaggerLabelHelpComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        @Override
        public DaggerLabelHelpComponent.Builder setModule(LabelHelpModule module) {
            this.labelHelpModule = d_2.b(module);
            return this;
        }
    }

    /**
     * Each get() asks the AppComponent again rather than keeping the first result.
     */
    private static class RepositoryProvider implements id.a_2 {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return d_2.c(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements id.a_2 {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return d_2.c(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements id.a_2 {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return d_2.c(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements id.a_2 {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppStateProvider implements id.a_2 {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return d_2.c(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataProvider implements id.a_2 {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return d_2.c(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
