/*
 * Builds the object graph for the business-label drafts screen and hands the finished presenter to
 * its activity. A builder collects an AppComponent, a drafts view and a callback view, and the
 * constructor turns them into a chain of providers. App-wide services (repository manager, Gson,
 * Application, RxErrorHandler, ImageLoader, AppManager) come from the AppComponent through small
 * adapter providers that null-check each result. Both models and both presenters are memoized per
 * component instance, so the common presenter behind the drafts presenter is built at most once.
 * All three builder inputs must be set and build called before inject.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelDraftsModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDraftsPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDraftsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelDraftsActivity;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelDraftsView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is a raw Provider assigned once in initialize and never reassigned, so a value read
 * through get() must be cast to its concrete type, as injectActivity does.
 */
public final class BusinessLabelDraftsComponent implements BusinessLabelDraftsInjector {
    private Provider dataProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider repositoryProvider;
    private Provider viewModule;
    private Provider errorHandlerProvider;
    private Provider resourceProvider;
    private Provider configProvider;
    private Provider dataSourceProvider;
    private Provider commonModule;
    private Provider commonPresenterProvider;
    private Provider presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected any missing
     * input.
     */
    private BusinessLabelDraftsComponent(AppComponent component, BusinessLabelDraftsView view, CallbackView common) {
        initialize(component, view, common);
    }

    public static BusinessLabelDraftsInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory keeps the provider objects it is given at create time, so a
     * field must be assigned before the line that passes it on. Moving presenterProvider above
     * commonPresenterProvider would hand the factory a null provider. The data, Gson and
     * Application providers feed both the drafts model and the common model.
     */
    private void initialize(AppComponent component, BusinessLabelDraftsView view, CallbackView common) {
        this.dataProvider = new DataProvider(component);
        this.gsonProvider = new GsonProvider(component);
        this.applicationProvider = new ApplicationProvider(component);
        // DoubleCheck builds the model on the first get() and returns that same instance on every
        // later get() for this component.
        this.repositoryProvider =
                DoubleCheck.provider(BusinessLabelDraftsModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        // Wraps the view the builder already holds so it can be passed where a Provider is
        // expected; each get() returns that one object.
        this.viewModule = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(component);
        this.resourceProvider = new ResourceProvider(component);
        this.configProvider = new ConfigProvider(component);
        // A second model, separate from the drafts model but built from the same three app-level
        // providers; only the common presenter uses it.
        this.dataSourceProvider = DoubleCheck.provider(CommonModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(common);
        // The callback view and common model go into this presenter. The activity never receives
        // it directly; it reaches the screen only as the last argument of the drafts presenter
        // factory below.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(dataSourceProvider, commonModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider));
        // Created last because it depends on commonPresenterProvider. Its first get() builds the
        // whole chain on demand: drafts model, common model, common presenter, then this
        // presenter.
        this.presenterProvider = DoubleCheck.provider(BusinessLabelDraftsPresenter_Factory.create(repositoryProvider, viewModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider, commonPresenterProvider));
    }

    @Override
    public void inject(BusinessLabelDraftsActivity BusinessLabelDraftsActivity) {
        injectActivity(BusinessLabelDraftsActivity);
    }

    /**
     * Because presenterProvider is memoized, calling inject for two activities on the same
     * component sets the same presenter instance on both. inject ignores the returned activity.
     */
    private BusinessLabelDraftsActivity injectActivity(BusinessLabelDraftsActivity businessLabelDraftsActivity) {
        ActivityPresenterInjector.injectPresenter(businessLabelDraftsActivity, (BusinessLabelDraftsPresenter) presenterProvider.get());
        return businessLabelDraftsActivity;
    }

    private static final class Builder implements BusinessLabelDraftsInjector.Builder {
        private BusinessLabelDraftsView viewModule;
        private CallbackView commonModule;
        private AppComponent component;

        @Override
        public BusinessLabelDraftsInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type, so
            // skipping any of the three setters fails here rather than later at inject time.
            Preconditions.checkBuilderRequirement(this.viewModule, BusinessLabelDraftsView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new BusinessLabelDraftsComponent(this.component, this.viewModule, this.commonModule);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            // Each setter rejects null at once with NullPointerException. Calling a setter twice
            // keeps the last value.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder callbackView(CallbackView module) {
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder view(BusinessLabelDraftsView module) {
            this.viewModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.repositoryManager() on every get() without caching; caching happens
     * only in the DoubleCheck wrappers that use it. A null result raises NullPointerException with
     * the given message. The five providers below follow the same pattern, each for its own
     * AppComponent method.
     */
    private static class DataProvider implements Provider {
        private final AppComponent component;

        DataProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent component;

        GsonProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider {
        private final AppComponent component;

        ApplicationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ResourceProvider implements Provider {
        private final AppComponent component;

        ResourceProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        /**
         * Returns the AppComponent's ImageLoader, which fills the fifth argument of both presenter
         * factories.
         */
        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider {
        private final AppComponent component;

        ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        /**
         * Returns the AppComponent's AppManager, which fills the sixth argument of both presenter
         * factories.
         */
        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
