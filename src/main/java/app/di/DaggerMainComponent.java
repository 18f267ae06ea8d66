package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.MainModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.MainPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MainPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivityMembersInjector;

import component.AppComponent;
import contract.CommonModule;
import contract.MainModule;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector for MainActivity. Unlike the single-presenter components, it builds two presenters,
 * MainPresenter and CommonPresenter, and gives both to the activity. The CommonPresenter instance
 * is also passed into MainPresenter.
 */
public final class DaggerMainComponent implements MainActivityComponent {
    private id.a_2 repositoryProvider;
    private id.a_2 gsonProvider;
    private id.a_2 applicationProvider;
    private id.a_2 model;
    private id.a_2 moduleInstance;
    private id.a_2 commonModel;
    private id.a_2 errorHandlerProvider;
    private id.a_2 appStateProvider;
    private id.a_2 dataProvider;
    private id.a_2 presenterModuleInstance;
    private id.a_2 commonPresenter;
    private id.a_2 mainPresenter;

    /**
     * Needs all three inputs. Builder.build() supplies them after checking each one.
     */
    private DaggerMainComponent(AppComponent appComponent, MainModule mainModule, CommonModule commonModule) {
        initialize(appComponent, mainModule, commonModule);
    }

    public static MainActivityComponent.Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final MainModule mainModule, final CommonModule commonModule){
        // These two providers are shared by MainModel and CommonModel, so they must be set before
        // either model.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);
        // MainModel and CommonModel get the same three providers but are separate fields.
        this.model = dagger.internal.a_2.b(MainModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));


        this.moduleInstance = dagger.internal.c_2.a(mainModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // CommonModel has to be created before commonPresenter, which takes it as its first
        // argument.
        this.commonModel = dagger.internal.a_2.b(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));

        this.presenterModuleInstance = dagger.internal.c_2.a(commonModule);
        // The error handler, app state and data providers are the same objects given to
        // MainPresenter, so both presenters draw from one set.
        this.commonPresenter = dagger.internal.a_2.b(CommonPresenter_Factory.create(commonModel, presenterModuleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));


        // This must stay after commonPresenter: it receives that field as its last argument, and
        // moving it earlier would pass null.
        this.mainPresenter = dagger.internal.a_2.b(MainPresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider, commonPresenter));
    }

    private MainActivity injectActivity(MainActivity activity) {
        // The activity receives the same commonPresenter wrapper that MainPresenter got at
        // construction, through a second injector call.
        ActivityPresenterInjector.injectPresenter(activity, (MainPresenter) mainPresenter.get());
        MainActivityMembersInjector.injectPresenter(activity, (CommonPresenter) commonPresenter.get());
        return activity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectActivity(mainActivity);
    }

    /**
     * The view module and the presenter module have separate setters. build() requires all three
     * values.
     */
    private static final class Builder implements MainActivityComponent.Builder {
        private MainModule viewModule;
        private CommonModule presenterModule;

        private AppComponent appComponent;

        @Override
        public MainActivityComponent build() {
            // Each required input is passed to d_2.a with its class before construction, in the
            // order view module, presenter module, AppComponent.
            dagger.internal.d_2.a(viewModule, MainModule.class);
            dagger.internal.d_2.a(presenterModule, CommonModule.class);
            dagger.internal.d_2.a(appComponent, AppComponent.class);
            return new DaggerMainComponent(appComponent, viewModule, presenterModule);
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setPresenterModule(CommonModule module) {
            this.presenterModule = d_2.b(module);
            return this;

        }

        @Override
        public Builder setViewModule(MainModule mainModule) {
            this.viewModule = d_2.b(mainModule);
            return this;
        }
    }

    /**
     * Providers below call the AppComponent on every get() and keep nothing between calls.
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
