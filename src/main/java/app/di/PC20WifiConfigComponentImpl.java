/*
 * Wires the PC20 Wi-Fi configuration screen. A builder collects the AppComponent, a
 * PC20WifiConfigView and a CallbackView, and the component builds two memoized models and two
 * memoized presenters from them. The common presenter is built from its own model plus the
 * CallbackView and is passed into the Wi-Fi presenter's factory. Only the Wi-Fi presenter is
 * injected into the activity; within this component the common presenter is used solely as that
 * factory argument. Six adapter providers forward AppComponent services and re-query it on each
 * get().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PC20WifiConfigModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.PC20WifiConfigPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PC20WifiConfigPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20WifiConfigActivity;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PC20WifiConfigView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance holds one graph; presenters are cached per component, not across components.
 */
public final class PC20WifiConfigComponentImpl implements PC20WifiConfigComponent {

    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw memoized provider for the Wi-Fi configuration model, built from the repository manager,
     * Gson and Application.
     */
    private Provider pc20WifiModel;
    /**
     * Returns the PC20WifiConfigView set through the builder's view(...) on every get().
     */
    private Provider<PC20WifiConfigView> moduleInstance;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Raw memoized model from CommonModelFactory; only commonPresenter depends on it.
     */
    private Provider commonModel;
    /**
     * Returns the CallbackView set through activity(...); it feeds only the common presenter.
     */
    private Provider<CallbackView> activityModuleInstance;
    /**
     * Memoized, so the Wi-Fi presenter's factory always sees one common presenter per component.
     */
    private Provider<CommonPresenter> commonPresenter;
    /**
     * The only presenter the activity receives directly.
     */
    private Provider<PC20WifiConfigPresenter> pc20WifiConfigPresenter;

    /**
     * Private; reached only through Builder.build(), which has verified all three arguments.
     */
    private PC20WifiConfigComponentImpl(AppComponent appComponent, PC20WifiConfigView pc20WifiModuleParam, CallbackView activityModuleParam) {


        initialize(appComponent, pc20WifiModuleParam, activityModuleParam);

    }

    /**
     * Returns a new builder; appComponent(...), activity(...) and view(...) must all be called
     * before build().
     */
    public static PC20WifiConfigComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, PC20WifiConfigView pc20WifiModuleParam, CallbackView activityModuleParam) {
        // Assignment order follows dependencies: a factory keeps the provider fields it is handed,
        // so a field still null at that point would stay null inside the factory.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider creates the model on the first get() and returns that same object
        // on later calls.
        pc20WifiModel = DoubleCheck.provider(PC20WifiConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        moduleInstance = InstanceFactory.create(pc20WifiModuleParam);
        errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Built from the same three app providers as pc20WifiModel, but as a separate memoized
        // instance.
        commonModel = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        activityModuleInstance = InstanceFactory.create(activityModuleParam);
        // Must precede the next line, whose factory takes commonPresenter as its final argument.
        commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, activityModuleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Last in the chain because its factory needs the Wi-Fi model, the view, three app
        // services and the common presenter.
        pc20WifiConfigPresenter = DoubleCheck.provider(PC20WifiConfigPresenter_Factory.create(pc20WifiModel, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenter));
    }

    /**
     * The get() call here is what first constructs the Wi-Fi presenter; the common presenter is
     * not passed to the activity.
     */
    private PC20WifiConfigActivity injectPC20WifiConfigActivity(PC20WifiConfigActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, pc20WifiConfigPresenter.get());
        return instance;
    }

    @Override
    public void inject(PC20WifiConfigActivity activity) {
        // Sets the activity's presenter as a side effect and returns nothing.
        injectPC20WifiConfigActivity(activity);
    }

    /**
     * Setters can be called in any order and repeatedly, the last value is kept; each throws
     * NullPointerException on null.
     */
    private static final class Builder implements PC20WifiConfigComponent.Builder {
        private PC20WifiConfigView pc20WifiModule;
        private CallbackView activityModule;
        private AppComponent appComponent;

        @Override
        public PC20WifiConfigComponent build() {
            // Each unset value fails with IllegalStateException, checked view first, then
            // callback, then app component.
            Preconditions.checkBuilderRequirement(pc20WifiModule,PC20WifiConfigView.class);
            Preconditions.checkBuilderRequirement(activityModule,CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent,AppComponent.class);
            return new PC20WifiConfigComponentImpl(appComponent,pc20WifiModule,activityModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Supplies the CallbackView that only the common presenter receives.
         */
        @Override
        public Builder activity(CallbackView activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Supplies the PC20WifiConfigView that the Wi-Fi presenter receives.
         */
        @Override
        public Builder view(PC20WifiConfigView pc20WifiModule) {
            this.pc20WifiModule = Preconditions.checkNotNull(pc20WifiModule);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider; nothing is cached, the component is
     * asked on every get().
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the component throws NullPointerException with this message instead of
            // reaching a model.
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
     * Forwards AppComponent.application(); every model and presenter in this graph uses it.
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
     * Forwards AppComponent.rxErrorHandler() to the two presenters.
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
     * Forwards AppComponent.imageLoader() to the two presenters.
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
     * Forwards AppComponent.appManager() to the two presenters.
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
