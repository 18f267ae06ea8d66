/*
 * Assembles the dependencies of a PrintActivity and injects it with a PrintPresenter and a
 * CommonPresenter. Builder gathers a FilterView2, a CallbackView and an AppComponent, and build
 * checks that each was set. initialize wraps AppComponent accessors in small adapter providers and
 * feeds them into two cached model and presenter chains that share those adapters. inject resolves
 * both presenters, creating each on first use, and writes them into the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.PrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.FilterView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PrintComponentImpl implements PrintComponent {

    /**
     * DoubleCheck caches this provider in initialize, so one PrintPresenter exists per component
     * and is created on the first get.
     */
    private Provider printPresenterProvider;

    private Provider printModelProvider;

    private Provider commonPresenterProvider;

    /**
     * Adapter for the AppComponent's IRepositoryManager, which both PrintModelFactory and
     * CommonModelFactory receive first.
     */
    private Provider dataServiceProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Wraps the FilterView2 from the builder. get always returns that exact object, which becomes
     * the view slot of PrintPresenter_Factory.
     */
    private Provider printModule;

    private Provider errorHandlerProvider;

    /**
     * Adapter returning the AppComponent's ImageLoader.
     */
    private Provider sdkConfigProvider;

    /**
     * Adapter returning the AppComponent's AppManager.
     */
    private Provider deviceManagerProvider;

    private Provider commonModelProvider;

    /**
     * Wraps the CallbackView from the builder for the CommonPresenter chain.
     */
    private Provider commonModule;




    /**
     * Reachable only through Builder.build, after all three inputs have passed their checks.
     */
    private PrintComponentImpl(AppComponent appComponent, FilterView2 printModuleParam,CallbackView commonModuleParam) {

        initialize(appComponent, printModuleParam,commonModuleParam);

    }

    public static PrintComponent.Builder newBuilder() {

        return new PrintComponentImpl.Builder();

    }

    /**
     * Every provider must be assigned before the create call that takes it, because the factories
     * receive the field's current value; reordering would hand them null. Models and presenters
     * themselves are built later, on the first get.
     */
    private void initialize(final AppComponent appComponent, final FilterView2 printModuleParam, final CallbackView commonModuleParam) {

        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Caching the model here means PrintPresenter and any later lookups share one model
        // instance per component.
        this.printModelProvider =
                DoubleCheck.provider(
                        PrintModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));
        this.printModule =
                InstanceFactory.create(
                        printModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.sdkConfigProvider = new SdkConfigProvider(appComponent);
        this.deviceManagerProvider = new DeviceManagerProvider(appComponent);
        // The six arguments are positional: model, view, error handler, Application, ImageLoader
        // and AppManager. CommonPresenter_Factory below takes the same order.
        this.printPresenterProvider =
                DoubleCheck.provider(
                        PrintPresenter_Factory.create(
                                this.printModelProvider,
                                this.printModule,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.sdkConfigProvider,
                                this.deviceManagerProvider));

        // CommonPresenter gets its own cached model, distinct from the print model, built from the
        // same three adapters.
        this.commonModelProvider =
                DoubleCheck.provider(
                        CommonModelFactory.create(
                                this.dataServiceProvider, this.gsonProvider, this.applicationProvider));

        this.commonModule = InstanceFactory.create(commonModuleParam);

        this.commonPresenterProvider = DoubleCheck.provider(
                CommonPresenter_Factory.create(
                        this.commonModelProvider, this.commonModule, errorHandlerProvider, this.applicationProvider,this.sdkConfigProvider,this.deviceManagerProvider));
    }

    /**
     * The PrintPresenter goes in through ActivityPresenterInjector and the CommonPresenter through
     * PrintActivityMembersInjector. Both lookups return cached objects after the first call, so
     * every activity injected from this component shares them.
     */
    private PrintActivity injectPrintActivity(PrintActivity instance) {

        ActivityPresenterInjector.injectPresenter(
                instance, (PrintPresenter) this.printPresenterProvider.get());

        // The cast is required because the field is a raw Provider whose get returns Object.
        PrintActivityMembersInjector.injectPresenter(
                instance, (CommonPresenter) this.commonPresenterProvider.get());

        return instance;
    }

    @Override

    public void inject(PrintActivity activity) {

        injectPrintActivity(activity);
    }

    /**
     * The setters throw NullPointerException on null right away, and build throws
     * IllegalStateException for any setter never called.
     */
    private static final class Builder implements PrintComponent.Builder {

        private FilterView2 printModule;

        private CallbackView commonModule;

        private AppComponent appComponent;

        @Override
        public PrintComponent build() {

            // Each required input is passed to Preconditions.checkBuilderRequirement with its class before the component is
            // created.
            Preconditions.checkBuilderRequirement(this.printModule, FilterView2.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);

            // The AppComponent is passed first, matching the constructor's parameter order rather
            // than the order of the checks above.
            return new PrintComponentImpl(this.appComponent, this.printModule,this.commonModule);
        }

        @Override
        public PrintComponentImpl.Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public PrintComponentImpl.Builder commonView(CallbackView commonView) {

            this.commonModule = Preconditions.checkNotNull(commonView);

            return this;
        }

        @Override
        public PrintComponentImpl.Builder printView(FilterView2 printView) {

            this.printModule = Preconditions.checkNotNull(printView);

            return this;
        }
    }

    /**
     * Calls repositoryManager on the AppComponent on each get, without caching, and throws
     * NullPointerException with the message shown if it returns null.
     */
    private static class DataServiceProvider implements Provider {

        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {

            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's Gson each time and throws if it is null.
     */
    private static class GsonProvider implements Provider {

        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {

            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's Application, used by both model factories and both presenter
     * factories.
     */
    private static class ApplicationProvider implements Provider {

        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Application get() {

            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's RxErrorHandler for the third presenter slot.
     */
    private static class ErrorHandlerProvider implements Provider {

        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {

            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's ImageLoader, stored in the field named sdkConfigProvider.
     */
    private static class SdkConfigProvider implements Provider {

        private final AppComponent appComponent;

        SdkConfigProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
             
            return Preconditions.checkNotNull(this.appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");

        }
    }

    /**
     * Returns the AppComponent's AppManager for the last presenter slot.
     */
    private static class DeviceManagerProvider implements Provider {

        private final AppComponent appComponent;

        DeviceManagerProvider(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {

            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
