/*
 * Control runs from the Builder through build() and the constructor into initialize(), and then
 * through inject() for each fragment. The Builder's two setters reject null immediately, and
 * build() refuses to construct until both inputs are present. initialize() assigns all providers
 * in one pass, wrapping the model and the presenter in DoubleCheck so the presenter is created on
 * the first injection and reused afterwards. The adapter providers keep only the AppComponent and
 * query it on each get().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddTextModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFragment;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddTextView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the add-text editor fragment: it wires one model and one presenter from
 * AppComponent and the EditorAddTextView given to the builder.
 */
public final class DaggerEditorAddTextComponent implements EditorAddTextComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw-typed scoped model, read solely by the presenter factory.
     */
    private Provider modelProvider;
    private Provider<EditorAddTextView> editorModuleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Scoped presenter; every get() after the first returns the same object.
     */
    private Provider<EditorAddTextPresenter> editorPresenterProvider;

    private DaggerEditorAddTextComponent(Builder builder) {

        initialize(builder);
    }

    public static EditorAddTextComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it, because the factories keep the
     * provider objects they receive; a factory created earlier would hold null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first model created, so the presenter built from this provider
        // shares one model per component.
        this.modelProvider = DoubleCheck.provider(EditorAddTextModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view given to view() is returned as-is by this provider; null was already rejected
        // by the builder.
        this.editorModuleProvider = InstanceFactory.create(builder.editorModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.editorPresenterProvider = DoubleCheck.provider(EditorAddTextPresenter_Factory.create(modelProvider, editorModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Injecting several fragments through one component hands all of them the same presenter.
     */
    @Override
    public void inject(EditorAddTextFragment fragment) {
        injectFragment(fragment);
    }

    private EditorAddTextFragment injectFragment(EditorAddTextFragment instance) {
        // This first get() builds both the model and the presenter, so any null from the
        // AppComponent adapters surfaces here as a NullPointerException.
        FragmentPresenterInjector.<EditorAddTextPresenter>injectPresenter(instance, editorPresenterProvider.get());
        return instance;
    }

    /**
     * Collects both required inputs in any order, and a repeated setter call replaces the earlier
     * value.
     */
    private static final class Builder implements EditorAddTextComponent.Builder {
        private EditorAddTextView editorModule;

        private AppComponent appComponent;

        @Override
        public EditorAddTextComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming EditorAddTextView or
            // AppComponent if either setter was never called.
            Preconditions.checkBuilderRequirement(editorModule, EditorAddTextView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEditorAddTextComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent throws NullPointerException here, so every adapter created later
            // holds a non-null reference.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorAddTextView module) {
            this.editorModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapter that forwards to the AppComponent on each get(); the model factory receives it along
     * with the Gson and Application adapters.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Turns a null return from the AppComponent into a NullPointerException with this
            // message, instead of passing null to the model.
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

    /**
     * The Application adapter is the one input shared by both the model factory and the presenter
     * factory.
     */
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
     * In this component, the error handler is wired into the presenter but not into the model.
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

    /**
     * Image loader adapter, passed solely to the presenter factory.
     */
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
            // Like the other adapters, this one re-queries the AppComponent on each call instead
            // of caching the app manager.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
