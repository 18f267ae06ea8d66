/*
 * Builds the object graph for the document fragment, which receives two independent presenters.
 * The Builder takes an AppComponent, a DocUploadView and a PrintPreviewView, and build() checks
 * all three. initialize() wraps AppComponent lookups in adapter providers. It then builds a scoped
 * document model and DocumentPresenter over the DocUploadView, and separately a scoped fragment
 * model and CommonFragmentPresenter over the PrintPreviewView. Neither presenter factory takes the
 * other presenter, so each chain needs only its own model and view providers assigned first.
 * inject() sets both presenters on the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.DocumentModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DocumentFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DocumentFragmentMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.DocUploadView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDocumentComponent implements DocumentComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw-typed scoped model passed to the DocumentPresenter factory.
     */
    private Provider modelProvider;
    private Provider<DocUploadView> documentModuleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<DocumentPresenter> documentPresenterProvider;
    /**
     * Raw-typed scoped model for CommonFragmentPresenter, built by a different factory and so a
     * different object from the one behind modelProvider.
     */
    private Provider fragmentModelProvider;
    /**
     * Wraps the PrintPreviewView supplied to the builder, which becomes the view of
     * CommonFragmentPresenter.
     */
    private Provider<PrintPreviewView> fragmentModuleProvider;
    private Provider<CommonFragmentPresenter> commonFragmentPresenterProvider;

    private DaggerDocumentComponent(Builder builder) {

        initialize(builder);
    }

    public static DocumentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The adapters come first because both model factories and both presenter factories take them.
     * Within each chain, the model and view providers must be assigned before the presenter
     * factory that stores them.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(DocumentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.documentModuleProvider = InstanceFactory.create(builder.documentModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck makes DocumentPresenter one instance per component, created on the first
        // get().
        this.documentPresenterProvider = DoubleCheck.provider(DocumentPresenter_Factory.create(modelProvider, documentModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Second model chain over the same three adapters, feeding the CommonFragmentPresenter
        // factory below.
        this.fragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.fragmentModuleProvider = InstanceFactory.create(builder.fragmentModule);
        // Shares the error handler, application, image loader and app manager adapters with
        // DocumentPresenter but receives its own model and view.
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(fragmentModelProvider, fragmentModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Entry point for fragments; injecting two fragments with one component gives them the same
     * two presenter objects.
     */
    @Override
    public void inject(DocumentFragment fragment) {
        injectFragment(fragment);
    }

    private DocumentFragment injectFragment(DocumentFragment instance) {
        // The first get() on each scoped provider builds its presenter, so a null returned by the
        // AppComponent surfaces as a NullPointerException during this call.
        FragmentPresenterInjector.<DocumentPresenter>injectPresenter(instance, documentPresenterProvider.get());
        // The second presenter goes in through DocumentFragmentMembersInjector, separately from
        // the base fragment injector above.
        DocumentFragmentMembersInjector.injectPresenter(instance, commonFragmentPresenterProvider.get());
        return instance;
    }

    /**
     * fragmentModel() stores the DocUploadView as documentModule, and fragmentModule() stores the
     * PrintPreviewView.
     */
    private static final class Builder implements DocumentComponent.Builder {
        private DocUploadView documentModule;

        private PrintPreviewView fragmentModule;

        private AppComponent appComponent;

        @Override
        public DocumentComponent build() {
            // Construction is refused until all three inputs are set; the first one missing throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(documentModule, DocUploadView.class);
            Preconditions.checkBuilderRequirement(fragmentModule, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDocumentComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder fragmentModel(DocUploadView module) {
            // checkNotNull rejects a null DocUploadView immediately, so the later requirement
            // check fails only when this setter is never called.
            this.documentModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder fragmentModule(PrintPreviewView module) {
            this.fragmentModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapter kept by both model factories; it asks the AppComponent on each get() and caches
     * nothing.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message rather
            // than reaching a model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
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
     * The error handler, image loader and app manager adapters are each passed to both presenter
     * factories.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // No caching here: each presenter built asks the AppComponent for the app manager
            // again.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
