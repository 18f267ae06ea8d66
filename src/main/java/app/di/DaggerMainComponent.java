/*
 * Builds the graph for MainActivity, which receives two presenters: a MainPresenter over the main
 * model and an AdvertiseView, and a CommonPresenter over a common model and a CallbackView. The
 * Builder needs three inputs. initialize chains AppComponent-backed providers into both models and
 * both presenters, and inject sets both presenters on the activity. The CommonPresenter provider
 * is built first and passed into the MainPresenter factory. Both providers are memoized per
 * component.
 */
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

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.AdvertiseView;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerMainComponent implements MainActivityComponent {
    /**
     * The fields are raw Provider types, so get() yields Object; this is why initialize suppresses
     * unchecked warnings and injectActivity casts each presenter.
     */
    private Provider repositoryProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider model;
    /**
     * moduleInstance wraps the AdvertiseView for the main presenter; presenterModuleInstance below
     * wraps the CallbackView for the common presenter.
     */
    private Provider moduleInstance;
    private Provider commonModel;
    private Provider errorHandlerProvider;
    /**
     * appStateProvider yields the ImageLoader and dataProvider yields the AppManager.
     */
    private Provider appStateProvider;
    private Provider dataProvider;
    private Provider presenterModuleInstance;
    private Provider commonPresenter;
    private Provider mainPresenter;

    /**
     * The parameters arrive as AppComponent, AdvertiseView, CallbackView, which is the order build
     * passes them in.
     */
    private DaggerMainComponent(AppComponent appComponent, AdvertiseView mainModule, CallbackView commonModule) {
        initialize(appComponent, mainModule, commonModule);
    }

    public static MainActivityComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final AdvertiseView mainModule, final CallbackView commonModule){
        // The adapters only keep the AppComponent; accessors run when get() is called.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory needs the three providers above, so they are assigned first.
        // DoubleCheck builds the model on the first get() and reuses it afterwards.
        this.model = dagger.internal.DoubleCheck.provider(MainModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));


        // Each get() returns the AdvertiseView given to the builder.
        this.moduleInstance = dagger.internal.InstanceFactory.create(mainModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // The common model reuses the same repository, Gson and Application providers as the main
        // model, but it is its own memoized object.
        this.commonModel = dagger.internal.DoubleCheck.provider(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));

        this.presenterModuleInstance = dagger.internal.InstanceFactory.create(commonModule);
        // This takes commonModel, so that assignment must come first. The error handler,
        // Application, ImageLoader and AppManager providers are shared with the main presenter.
        this.commonPresenter = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, presenterModuleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));


        // Assigned last because its factory takes commonPresenter; moving it above that assignment
        // would hand the factory a null provider.
        this.mainPresenter = dagger.internal.DoubleCheck.provider(MainPresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider, commonPresenter));
    }

    private MainActivity injectActivity(MainActivity activity) {
        // The first get() on either presenter creates it, and later calls return the cached
        // instance.
        ActivityPresenterInjector.injectPresenter(activity, (MainPresenter) mainPresenter.get());
        // commonPresenter is memoized, so the activity receives the same CommonPresenter object
        // that any get() on this provider returns, including calls made through MainPresenter's
        // factory.
        MainActivityMembersInjector.injectPresenter(activity, (CommonPresenter) commonPresenter.get());
        return activity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectActivity(mainActivity);
    }

    /**
     * Holds the three required inputs; each setter returns this so calls can be chained.
     */
    private static final class Builder implements MainActivityComponent.Builder {
        private AdvertiseView viewModule;
        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public MainActivityComponent build() {
            // Each required input is passed to Preconditions.checkBuilderRequirement with its class before construction, in the
            // order view module, presenter module, AppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(viewModule, AdvertiseView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor order differs from the check order: AppComponent first, then the
            // AdvertiseView, then the CallbackView.
            return new DaggerMainComponent(appComponent, viewModule, presenterModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here instead of at build; a repeated
            // call overwrites the stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonView(CallbackView module) {
            // commonView stores into presenterModule, which becomes the common presenter's view.
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;

        }

        @Override
        public Builder view(AdvertiseView mainModule) {
            // view stores into viewModule, the AdvertiseView used by the main presenter.
            this.viewModule = Preconditions.checkNotNull(mainModule);
            return this;
        }
    }

    /**
     * Each get() calls repositoryManager() afresh and null-checks the result, throwing
     * NullPointerException with the message on null.
     */
    private static class RepositoryProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches gson() on each call, with a null check.
     */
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

    /**
     * Fetches application() on each call; this one provider instance serves both models and both
     * presenters.
     */
    private static class ApplicationProvider implements Provider {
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
     * Fetches rxErrorHandler() on each call, with a null check.
     */
    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches imageLoader() on each call, with a null check.
     */
    private static class AppStateProvider implements Provider {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches appManager() on each call, with a null check.
     */
    private static class DataProvider implements Provider {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
