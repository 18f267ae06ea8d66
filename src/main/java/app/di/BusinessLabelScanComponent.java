/*
 * Wires the business-label scan screen and sets two presenters on its activity. A builder collects
 * an AppComponent, a scan view and a callback view, and initialize turns them into providers. Here
 * the scan presenter does not receive the common presenter; instead the activity gets the scan
 * presenter and the common presenter as separate members. App-wide services come from the
 * AppComponent through null-checking adapter providers, and both models and both presenters are
 * memoized per component. All three builder inputs must be set and build called before inject.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelScanModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelScanPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelScanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelScanView;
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
 * Raw Provider fields, each assigned once in initialize; values read through get() must be cast to
 * their concrete types, as injectActivity does.
 */
public final class BusinessLabelScanComponent implements BusinessLabelScanInjector {
    private Provider dataProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider repositoryProvider;
    private Provider viewModule;
    private Provider errorHandlerProvider;
    private Provider resourceProvider;
    private Provider configProvider;
    private Provider scanPresenterProvider;
    private Provider dataSourceProvider;
    private Provider commonModule;
    private Provider commonPresenterProvider;

    /**
     * Reachable only through Builder.build, which has already checked that all three inputs are
     * present.
     */
    private BusinessLabelScanComponent(AppComponent component, BusinessLabelScanView view, CallbackView common) {
        initialize(component, view, common);
    }

    public static BusinessLabelScanInjector.Builder builder() {
        return new Builder();
    }

    /**
     * The scan presenter needs only the scan model, the view and the app-level providers, so it
     * can be built before the common chain. The common presenter still needs dataSourceProvider
     * and commonModule assigned first, because factories keep the provider objects passed to them
     * at create time.
     */
    private void initialize(AppComponent component, BusinessLabelScanView view, CallbackView common) {
        this.dataProvider = new DataProvider(component);
        this.gsonProvider = new GsonProvider(component);
        this.applicationProvider = new ApplicationProvider(component);
        // Memoized, so the scan model is created on the first get() and reused for the rest of
        // this component's life.
        this.repositoryProvider =
                DoubleCheck.provider(BusinessLabelScanModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        // Wraps the scan view held by the builder; get() always returns that same object.
        this.viewModule = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(component);
        this.resourceProvider = new ResourceProvider(component);
        this.configProvider = new ConfigProvider(component);
        // Takes six arguments and no common presenter. The common presenter is wired separately
        // and reaches the activity only through injectActivity.
        this.scanPresenterProvider = DoubleCheck.provider(BusinessLabelScanPresenter_Factory.create(repositoryProvider, viewModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider));
        // A separate memoized model built from the same three app-level providers as the scan
        // model; only the common presenter uses it.
        this.dataSourceProvider = DoubleCheck.provider(CommonModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(common);
        // Last in order because it depends on dataSourceProvider and commonModule, which are
        // assigned just above.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(dataSourceProvider, commonModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider));
    }

    @Override
    public void inject(BusinessLabelScanActivity BusinessLabelScanActivity) {
        injectActivity(BusinessLabelScanActivity);
    }

    /**
     * Makes two setter calls: the base presenter through ActivityPresenterInjector, then the
     * common presenter through the activity's own injector. Each get() returns the component's
     * cached instance, so a repeat inject on the same component shares both presenters, and the
     * first get() builds the matching model lazily.
     */
    private BusinessLabelScanActivity injectActivity(BusinessLabelScanActivity businessLabelScanActivity) {
        ActivityPresenterInjector.injectPresenter(businessLabelScanActivity, (BusinessLabelScanPresenter) scanPresenterProvider.get());
        BusinessLabelScanActivityInjector.injectCommonPresenter(businessLabelScanActivity, (CommonPresenter) commonPresenterProvider.get());
        return businessLabelScanActivity;
    }

    private static final class Builder implements BusinessLabelScanInjector.Builder {
        private BusinessLabelScanView viewModule;
        private CallbackView commonModule;
        private AppComponent component;

        @Override
        public BusinessLabelScanInjector build() {
            // Throws IllegalStateException naming the first missing type, so any skipped setter
            // fails here instead of at inject time.
            Preconditions.checkBuilderRequirement(this.viewModule, BusinessLabelScanView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new BusinessLabelScanComponent(this.component, this.viewModule, this.commonModule);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            // Null is rejected immediately with NullPointerException, so build can fail only for
            // inputs that were never set.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder callbackView(CallbackView module) {
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder addressView(BusinessLabelScanView module) {
            // addressView stores the scan view; the constructor later passes it as the view
            // argument.
            this.viewModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.repositoryManager() on each get() without caching and throws
     * NullPointerException with the message if it returns null. The other five nested providers do
     * the same for their own AppComponent methods.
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

        @Override
        public ImageLoader get() {
            // Supplies the AppComponent's ImageLoader as the fifth argument to both presenter
            // factories.
            return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider {
        private final AppComponent component;

        ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppManager get() {
            // Supplies the AppComponent's AppManager as the sixth argument to both presenter
            // factories.
            return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
