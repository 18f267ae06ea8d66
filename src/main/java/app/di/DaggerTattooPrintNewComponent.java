/*
 * Builds and injects the presenter for TattooPrintNewActivity. The Builder takes the AppComponent
 * and a TattooPrintNewView, and build() checks that both are present. initialize() wraps each
 * AppComponent service in a small lookup provider, feeds three of them into a cached model, and
 * feeds all of them plus the view into a cached presenter. inject() retrieves that presenter and
 * hands it to ActivityPresenterInjector; since the presenter is cached, every activity injected
 * from one component receives the same presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TattooPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintNewPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintNewPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import contract.TattooPrintNewView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds the wiring for one TattooPrintNewActivity: its model and presenter are built once per component.
 */
public final class DaggerTattooPrintNewComponent implements TattooPrintNewComponent {
    /**
     * The fields are filled once in initialize() and never reassigned; each holds a provider, not
     * the service itself.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Left as a raw type, so passing it to the typed presenter factory draws unchecked warnings,
     * which initialize() suppresses.
     */
    private Provider modelProvider;

    /**
     * Wraps the view given to the builder; InstanceFactory returns that same object on every
     * get().
     */
    private Provider<TattooPrintNewView> viewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<TattooPrintNewPresenter> presenterProvider;

    /**
     * Private, so instances come only through builder().build(), which has already rejected
     * missing arguments.
     */
    private DaggerTattooPrintNewComponent(AppComponent appComponent, TattooPrintNewView view) {
        initialize(appComponent, view);
    }

    public static TattooPrintNewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order: the model reads the first three, the presenter
     * all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final TattooPrintNewView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // This must come after the three providers it reads, because create() captures the field
        // values as they are at that moment; moved earlier, it would receive nulls. DoubleCheck
        // defers building the model until the presenter's first get() asks for it.
        this.modelProvider = DoubleCheck.provider(TattooPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Argument order must match TattooPrintNewPresenter_Factory.create: model, view, error
        // handler, application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(TattooPrintNewPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(TattooPrintNewActivity activity) {
        // The first inject() triggers construction of the model and the presenter. Calling
        // inject() again, even for another activity, hands over the same presenter.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * Each call to build() yields a new, independent component with its own model and presenter.
     */
    private static final class Builder implements TattooPrintNewComponent.Builder {
        private TattooPrintNewView view;

        private AppComponent appComponent;

        @Override
        public TattooPrintNewComponent build() {
            // The view is checked before the AppComponent, so if both are missing the
            // IllegalStateException names TattooPrintNewView.
            Preconditions.checkBuilderRequirement(view, TattooPrintNewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTattooPrintNewComponent(appComponent, view);
        }

        @Override
        public Builder applicationComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException instead of waiting for build();
            // calling it again replaces the earlier value. activity() below behaves the same.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activity(TattooPrintNewView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * These providers ask the AppComponent again on every get(); none caches.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Stores the AppComponent rather than the service, so the lookup happens at get() time,
         * when a factory first needs it.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying this message,
            // raised while the model or presenter is being built.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as RepositoryManagerProvider; only the model factory reads it, never the
     * presenter.
     */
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
     * Shared by both the model factory and the presenter factory.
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
     * This and the two classes below feed only the presenter factory; the model never sees them.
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
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
