/*
 * Lets a DocumentEditActivity receive its DocumentEditPresenter. The Builder gathers the view and
 * the AppComponent, and build verifies both before calling the private constructor. The
 * constructor runs initialize, which links adapters over the AppComponent into a memoized model
 * provider and then a memoized presenter provider. inject reads the presenter from that chain and
 * passes it to ActivityPresenterInjector. The fields carry state from initialize to
 * injectActivity, so injection relies on construction having finished.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.DocumentEditModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentEditActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DocumentEditView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one presenter for a single activity from a DocumentEditView and the parent AppComponent's shared
 * services.
 */
public final class DaggerDocumentEditComponent implements DocumentEditComponent {
    /**
     * Each field is set once in initialize; where a local variable there holds the same adapter,
     * using the field or the local gives the same object.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider modelProvider;
    private Provider viewProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider presenterProvider;

    /**
     * Private; only Builder.build calls it, after checking that helpView and app were supplied.
     */
    private DaggerDocumentEditComponent(AppComponent app, DocumentEditView helpView) {
        initialize(app, helpView);
    }

    /**
     * Callers reach this component only through the returned builder, since the constructor is
     * private.
     */
    public static DocumentEditComponent.Builder builder() {
        return new Builder();
    }

    // Creates the providers for the model, the view and the presenter.
    private void initialize(AppComponent app, DocumentEditView helpView) {
        // The adapters ask the AppComponent on each get, so they always reflect what it currently
        // returns.
        RepositoryManagerProvider apiServiceProvider = new RepositoryManagerProvider(app);
        this.repositoryManagerProvider = apiServiceProvider;
        this.gsonProvider = new GsonProvider(app);
        ApplicationProvider applicationProvider = new ApplicationProvider(app);
        this.applicationProvider = applicationProvider;
        // Receives the local adapter, the same object just stored in repositoryManagerProvider.
        // DoubleCheck makes one model per component, created on first request.
        this.modelProvider = DoubleCheck.provider(DocumentEditModelFactory.create(apiServiceProvider, this.gsonProvider, applicationProvider));
        // The view passed to the builder becomes the single instance every get of this provider
        // returns.
        this.viewProvider = InstanceFactory.create(helpView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(app);
        this.imageLoaderProvider = new ImageLoaderProvider(app);
        AppManagerProvider dataProvider = new AppManagerProvider(app);
        this.appManagerProvider = dataProvider;
        // Needs modelProvider and viewProvider already set; moved above them, the factory would
        // receive null providers. DoubleCheck keeps one presenter per component.
        this.presenterProvider = DoubleCheck.provider(DocumentEditPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, dataProvider));
    }

    /**
     * Casts because the field is a raw Provider; the cast holds as long as presenterProvider is
     * built from DocumentEditPresenter_Factory.
     */
    private DocumentEditActivity injectActivity(DocumentEditActivity documentEditActivity) {
        ActivityPresenterInjector.injectPresenter(documentEditActivity, (DocumentEditPresenter) this.presenterProvider.get());
        return documentEditActivity;
    }

    /**
     * Adapter over the AppComponent's repositoryManager; the other adapters differ only in the
     * service they read.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            // A null answer from the AppComponent becomes a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The setter module takes the view and appComponent takes the parent; both must be called
     * before build.
     */
    private static final class Builder implements DocumentEditComponent.Builder {
        private DocumentEditView helpView;
        private AppComponent appComponent;

        @Override
        public DocumentEditComponent build() {
            // Throws IllegalStateException naming DocumentEditView if module was never called.
            Preconditions.checkBuilderRequirement(this.helpView, DocumentEditView.class);
            // Reached only once the view is set, so a missing AppComponent alone yields
            // IllegalStateException naming AppComponent.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerDocumentEditComponent(this.appComponent, this.helpView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Fails fast with NullPointerException on null; otherwise overwrites any earlier value
            // and returns this for chaining.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(DocumentEditView helpView) {
            // Same null rule as appComponent; a second call replaces the stored view.
            this.helpView = Preconditions.checkNotNull(helpView);
            return this;
        }
    }

    /**
     * Adds nothing beyond injectActivity; repeated calls on one component set the same memoized
     * presenter.
     */
    @Override
    public void inject(DocumentEditActivity documentEditActivity) {
        injectActivity(documentEditActivity);
    }
}
