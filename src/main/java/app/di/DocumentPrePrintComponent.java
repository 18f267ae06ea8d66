/*
 * Wires the document pre-print screen and sets two presenters on its activity. A builder takes an
 * AppComponent, an UploadDocView and a callback view, and initialize turns them into a provider
 * chain. The common presenter is passed into the pre-print presenter and also injected into the
 * activity on its own. Because its provider is memoized, both hold the same instance. App-wide
 * services come from the AppComponent through null-checking adapters. All three builder inputs
 * must be set and build called before inject.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.DocumentPrePrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrePrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.UploadDocView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Provider fields assigned once in initialize; here viewModule holds the UploadDocView, and
 * values are cast to concrete types when read.
 */
public final class DocumentPrePrintComponent implements DocumentPrePrintInjector {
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
    private Provider documentPrePrintPresenterProvider;

    /**
     * Only Builder.build calls this, after all three inputs have passed its checks.
     */
    private DocumentPrePrintComponent(AppComponent component, UploadDocView document, CallbackView common) {
        initialize(component, document, common);
    }

    public static DocumentPrePrintInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Order follows dependencies: app-level adapters, then both models, then the common presenter,
     * then the pre-print presenter that takes it. Factories keep the provider objects given at
     * create time, so a provider used before its assignment would be captured as null.
     */
    private void initialize(AppComponent component, UploadDocView document, CallbackView common) {
        this.dataProvider = new DataProvider(component);
        this.gsonProvider = new GsonProvider(component);
        this.applicationProvider = new ApplicationProvider(component);
        // Memoized document model: created on first need and reused for this component's lifetime.
        this.repositoryProvider = DoubleCheck.provider(DocumentPrePrintModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        // Wraps the UploadDocView so it can be passed as a Provider to the pre-print presenter
        // factory.
        this.viewModule = InstanceFactory.create(document);
        this.errorHandlerProvider = new ErrorHandlerProvider(component);
        this.resourceProvider = new ResourceProvider(component);
        this.configProvider = new ConfigProvider(component);
        // A separate memoized model built from the same data, Gson and Application providers; only
        // the common presenter uses it.
        this.dataSourceProvider = DoubleCheck.provider(CommonModelFactory.create(dataProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(common);
        // Memoized so the instance the pre-print presenter receives and the one injected into the
        // activity are the same object.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(dataSourceProvider, commonModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider));
        // The seventh argument links this presenter to the shared common presenter. Its first
        // get() builds the document model, the common model and the common presenter as needed.
        this.documentPrePrintPresenterProvider = DoubleCheck.provider(DocumentPrePrintPresenter_Factory.create(repositoryProvider, viewModule, errorHandlerProvider, applicationProvider, resourceProvider, configProvider, commonPresenterProvider));
    }

    @Override
    public void inject(DocumentPrePrintActivity DocumentPrePrintActivity) {
        injectDocumentPrePrintActivity(DocumentPrePrintActivity);
    }

    /**
     * Both get() calls return cached instances; whichever runs first builds the common presenter,
     * and the second reuses it. A repeat inject on the same component shares both presenters with
     * the earlier activity.
     */
    private DocumentPrePrintActivity injectDocumentPrePrintActivity(DocumentPrePrintActivity documentPrePrintActivity) {
        ActivityPresenterInjector.injectPresenter(documentPrePrintActivity, (DocumentPrePrintPresenter) documentPrePrintPresenterProvider.get());
        DocumentPrePrintActivityMembersInjector.injectPresenter(documentPrePrintActivity, (CommonPresenter) commonPresenterProvider.get());
        return documentPrePrintActivity;
    }

    private static final class Builder implements DocumentPrePrintInjector.Builder {
        private UploadDocView documentModule;
        private CallbackView commonModule;
        private AppComponent component;

        @Override
        public DocumentPrePrintInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type if any
            // of the three setters was skipped.
            Preconditions.checkBuilderRequirement(this.documentModule, UploadDocView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new DocumentPrePrintComponent(this.component, this.documentModule, this.commonModule);
        }

        @Override
        public Builder setComponent(AppComponent component) {
            // Null is rejected immediately with NullPointerException; setting twice keeps the last
            // value.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setModule(CallbackView module) {
            // setModule stores the CallbackView that feeds the common presenter.
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setSubModule(UploadDocView module) {
            // setSubModule stores the UploadDocView that the constructor passes as the document
            // view.
            this.documentModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.repositoryManager() on each get() with no caching of its own, and
     * throws NullPointerException with the message on a null result. The other five nested
     * providers repeat this for their own AppComponent methods.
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
            // Supplies the AppComponent's ImageLoader, the fifth argument of both presenter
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
            // Supplies the AppComponent's AppManager, the sixth argument of both presenter
            // factories.
            return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
