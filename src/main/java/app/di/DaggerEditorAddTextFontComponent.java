/*
 * Supplies an EditorAddTextFontFragment with its EditorAddTextFontPresenter. The Builder takes the
 * view and the parent AppComponent, and build rejects either one if it is missing. The private
 * constructor then runs initialize, which wires adapters over the AppComponent into a memoized
 * model and a memoized presenter. inject hands that presenter to FragmentPresenterInjector. It is
 * the fragment counterpart of the activity components, with the same provider chain and the same
 * build checks.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddTextFontModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextFontPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextFontPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFontFragment;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddTextFontView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one presenter for a single fragment from an EditorAddTextFontView and the parent
 * AppComponent's shared services.
 */
public final class DaggerEditorAddTextFontComponent implements EditorAddTextFontComponent {
    /**
     * Raw Provider fields filled only by initialize; injectFragment reads presenterProvider and
     * casts its result.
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
     * Private; reached only from Builder.build once both inputs passed their checks.
     */
    private DaggerEditorAddTextFontComponent(AppComponent app, EditorAddTextFontView presenterListView2) {
        initialize(app, presenterListView2);
    }

    /**
     * Returns a fresh Builder each time, so each call starts a new, independent component.
     */
    public static EditorAddTextFontComponent.Builder builder() {
        return new Builder();
    }

    // Creates the providers for the model, the view and the presenter.
    private void initialize(AppComponent app, EditorAddTextFontView presenterListView2) {
        // Each adapter holds the AppComponent and calls it anew on every get, with no caching of
        // its own.
        RepositoryManagerProvider apiServiceProvider = new RepositoryManagerProvider(app);
        this.repositoryManagerProvider = apiServiceProvider;
        this.gsonProvider = new GsonProvider(app);
        ApplicationProvider applicationProvider = new ApplicationProvider(app);
        this.applicationProvider = applicationProvider;
        // DoubleCheck memoizes, so the model is created once on first use and shared by every
        // later get on this component.
        this.modelProvider = DoubleCheck.provider(EditorAddTextFontModelFactory.create(apiServiceProvider, this.gsonProvider, applicationProvider));
        // Wraps the supplied view; every get returns that same object.
        this.viewProvider = InstanceFactory.create(presenterListView2);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(app);
        this.imageLoaderProvider = new ImageLoaderProvider(app);
        AppManagerProvider dataProvider = new AppManagerProvider(app);
        this.appManagerProvider = dataProvider;
        // Must follow the model and view lines, since it reads their fields; placed earlier it
        // would receive nulls. Memoized like the model, giving one presenter per component.
        this.presenterProvider = DoubleCheck.provider(EditorAddTextFontPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, dataProvider));
    }

    /**
     * The first call creates the presenter; calling inject again on the same component sets the
     * identical instance on the fragment.
     */
    private EditorAddTextFontFragment injectFragment(EditorAddTextFontFragment editorAddTextFontFragment) {
        FragmentPresenterInjector.injectPresenter(editorAddTextFontFragment, (EditorAddTextFontPresenter) this.presenterProvider.get());
        return editorAddTextFontFragment;
    }

    /**
     * Turns the AppComponent's repositoryManager method into a Provider; the sibling adapters
     * repeat this for gson, application, rxErrorHandler, imageLoader and appManager.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message rather than passing null to the model.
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
     * Holds the view and parent until build; setters return this for chaining, and the last value
     * set wins.
     */
    private static final class Builder implements EditorAddTextFontComponent.Builder {
        private EditorAddTextFontView presenterListView2;
        private AppComponent appComponent;

        @Override
        public EditorAddTextFontComponent build() {
            // Throws IllegalStateException naming EditorAddTextFontView if moduleInstance was never
            // called.
            Preconditions.checkBuilderRequirement(this.presenterListView2, EditorAddTextFontView.class);
            // Checked after the view, so this fires only when the view was set but the
            // AppComponent was not.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerEditorAddTextFontComponent(this.appComponent, this.presenterListView2);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Refuses null with NullPointerException at once, so build sees only a set or a
            // never-set field.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorAddTextFontView presenterListView2) {
            // Same null rule as appComponent; the stored view becomes the instance the view
            // provider returns.
            this.presenterListView2 = Preconditions.checkNotNull(presenterListView2);
            return this;
        }
    }

    /**
     * Public entry point; delegates to injectFragment and ignores its return value.
     */
    @Override
    public void inject(EditorAddTextFontFragment editorAddTextFontFragment) {
        injectFragment(editorAddTextFontFragment);
    }
}
