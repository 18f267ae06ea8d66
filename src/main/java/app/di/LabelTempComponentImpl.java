/*
 * Wires the label-template screen. A builder collects the app-wide AppComponent and two view
 * callbacks, then the component builds a graph of providers in which two models and two presenters
 * are each created lazily, once per component. Six small adapter providers expose AppComponent
 * services. The models take the repository manager, Gson and Application, and the presenters add
 * the error handler, image loader and app manager. Calling inject creates the label-template
 * presenter, whose factory is given the common presenter's provider, and then hands both
 * presenters to the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LabelTempModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelTempPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelTempPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelTempActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelTempActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelTempView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance owns one object graph, so two separately built components give activities different
 * model and presenter instances.
 */
public final class LabelTempComponentImpl implements LabelTempComponent {

    /**
     * Memoized, so the instance handed to the activity in injectLabelTempActivity is the same
     * object whose provider is passed into the label-template presenter's factory.
     */
    private Provider<CommonPresenter> commonPresenter;
    /**
     * Raw provider holding the memoized label-template model, built on the first get() from the
     * repository manager, Gson and Application providers.
     */
    private Provider labelTempModel;
    /**
     * Returns the LabelTempView given to the builder's labelTempModule(...) on every get(); it
     * feeds only the label-template presenter.
     */
    private Provider<LabelTempView> moduleInstance;
    /**
     * Returns the CallbackView given to activityModule(...); within this component only the common
     * presenter receives it.
     */
    private Provider<CallbackView> activityModuleInstance;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<LabelTempPresenter> labelTempPresenter;
    /**
     * Second raw memoized model, from CommonModelFactory, built from the same three providers as
     * labelTempModel; it backs commonPresenter only.
     */
    private Provider labelTempCommonModel;


    /**
     * Private so that components come only from Builder.build(), which has already checked that
     * all three arguments were set and non-null.
     */
    private LabelTempComponentImpl(AppComponent appComponent, LabelTempView labelTempModuleParam, CallbackView activityModuleParam) {


        initialize(appComponent, labelTempModuleParam, activityModuleParam);

    }

    /**
     * Each call returns a fresh, empty builder; nothing is shared between builders.
     */
    public static LabelTempComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, LabelTempView labelTempModuleParam, CallbackView activityModuleParam) {
        // Order matters here: each factory keeps the Provider values it is handed, so every
        // provider field must be assigned before the line that passes it on, or the factory would
        // capture null.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider builds the model on the first get() and returns that same object
        // afterwards, using double-checked locking so concurrent first calls still yield one
        // instance.
        labelTempModel = DoubleCheck.provider(LabelTempModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        moduleInstance = InstanceFactory.create(labelTempModuleParam);
        errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        labelTempCommonModel = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        activityModuleInstance = InstanceFactory.create(activityModuleParam);
        // Assigned before labelTempPresenter because that factory takes commonPresenter as its
        // last argument.
        commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(labelTempCommonModel, activityModuleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        labelTempPresenter = DoubleCheck.provider(LabelTempPresenter_Factory.create(labelTempModel, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenter));
    }

    /**
     * The two get() calls are when the presenters and their models are actually constructed; the
     * first inject pays that cost and later injects reuse the same objects.
     */
    private LabelTempActivity injectLabelTempActivity(LabelTempActivity instance) {
        // The label-template presenter goes in through the shared base injector, while the next
        // line uses a setter specific to this activity for the common presenter.
        ActivityPresenterInjector.injectPresenter(instance, labelTempPresenter.get());
        LabelTempActivityInjector.injectPresenter(instance, commonPresenter.get());
        return instance;
    }

    @Override
    public void inject(LabelTempActivity activity) {
        // Sets the activity's presenter fields as a side effect and returns nothing.
        injectLabelTempActivity(activity);
    }

    /**
     * Setters may be called in any order and more than once, the last value wins; each rejects
     * null at once with a NullPointerException from checkNotNull.
     */
    private static final class Builder implements LabelTempComponent.Builder {
        private LabelTempView labelTempModule;
        private CallbackView activityModule;
        private AppComponent appComponent;

        @Override
        public LabelTempComponent build() {
            // Throws IllegalStateException if any of the three values was never set; the checks
            // run in this order, so a builder missing everything reports LabelTempView first.
            Preconditions.checkBuilderRequirement(labelTempModule,LabelTempView.class);
            Preconditions.checkBuilderRequirement(activityModule,CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent,AppComponent.class);
            return new LabelTempComponentImpl(appComponent,labelTempModule,activityModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activityModule(CallbackView activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public Builder labelTempModule(LabelTempView labelTempModule) {
            this.labelTempModule = Preconditions.checkNotNull(labelTempModule);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider; it asks the component on every get()
     * and caches nothing itself.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the component becomes a NullPointerException with this message instead
            // of reaching a model factory.
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for AppComponent.gson(), with the same null check.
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
     * Forwards AppComponent.application(); used by both models and both presenters.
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
     * Forwards AppComponent.rxErrorHandler(); only the presenters use it.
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
     * Forwards AppComponent.imageLoader(); only the presenters use it.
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
     * Forwards AppComponent.appManager(); only the presenters use it.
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
