/*
 * Gives an ImageFreePieceActivity two presenters: an ImageFreePiecePresenter built on an
 * ImageFreePieceView, and a CommonPresenter built on a CallbackView. The Builder gathers both
 * views and the AppComponent, and build checks each one. The private constructor runs initialize,
 * which wires adapters over the AppComponent into two memoized models. It then builds the common
 * presenter and finally the image presenter, which also receives the common presenter's provider.
 * inject sets the image presenter and then the common presenter on the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.ImageFreePieceModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePiecePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePiecePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ImageFreePieceView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerImageFreePieceComponent implements ImageFreePieceComponent {
    /**
     * The first eight fields feed the image presenter; commonModelProvider, commonModuleProvider
     * and commonPresenterProvider form the second chain, whose presenter both the activity and the
     * image presenter receive.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider modelProvider;
    private Provider viewProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider commonModelProvider;
    private Provider commonModuleProvider;
    private Provider commonPresenterProvider;
    private Provider presenterProvider;

    /**
     * Private; only Builder.build reaches it, with stickerPanelView and commonModule already
     * checked as set.
     */
    private DaggerImageFreePieceComponent(AppComponent app, ImageFreePieceView stickerPanelView, CallbackView commonModule) {
        initialize(app, stickerPanelView, commonModule);
    }

    /**
     * A new Builder per call, so each component holds its own memoized models and presenters.
     */
    public static ImageFreePieceComponent.Builder builder() {
        return new Builder();
    }

    // Creates the providers for both presenters; the common presenter is shared with the image presenter.
    private void initialize(AppComponent app, ImageFreePieceView stickerPanelView, CallbackView commonModule) {
        // The adapters keep the AppComponent and query it on every get rather than caching its
        // answers.
        RepositoryManagerProvider apiServiceProvider = new RepositoryManagerProvider(app);
        this.repositoryManagerProvider = apiServiceProvider;
        this.gsonProvider = new GsonProvider(app);
        ApplicationProvider applicationProvider = new ApplicationProvider(app);
        this.applicationProvider = applicationProvider;
        // Memoized by DoubleCheck: one image model per component, made on first get.
        this.modelProvider = DoubleCheck.provider(ImageFreePieceModelFactory.create(apiServiceProvider, this.gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(stickerPanelView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(app);
        this.imageLoaderProvider = new ImageLoaderProvider(app);
        AppManagerProvider dataProvider = new AppManagerProvider(app);
        this.appManagerProvider = dataProvider;
        // Built from the same local adapters as the image model but as a separate memoized
        // instance.
        this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(apiServiceProvider, this.gsonProvider, applicationProvider));
        // The CallbackView instance serves as the common presenter's second argument, in the place
        // the other presenter gives its view.
        this.commonModuleProvider = InstanceFactory.create(commonModule);
        // Must be assigned before the next line reads it; if the order were swapped, the image
        // presenter would get a null provider.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(this.commonModelProvider, this.commonModuleProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
        // Since commonPresenterProvider is memoized, the common presenter the image presenter
        // obtains is the same instance injectActivity sets on the activity.
        this.presenterProvider = DoubleCheck.provider(ImageFreePiecePresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonPresenterProvider));
    }

    /**
     * The first call creates both presenters through their memoized providers; later calls on the
     * same component set the same instances again.
     */
    private ImageFreePieceActivity injectActivity(ImageFreePieceActivity imageFreePieceActivity) {
        ActivityPresenterInjector.injectPresenter(imageFreePieceActivity, (ImageFreePiecePresenter) this.presenterProvider.get());
        // The raw provider makes this cast necessary; it holds while commonPresenterProvider is
        // built from CommonPresenter_Factory.
        ImageFreePieceActivityInjector.injectPresenter(imageFreePieceActivity, (CommonPresenter) this.commonPresenterProvider.get());
        return imageFreePieceActivity;
    }

    /**
     * Adapter over the AppComponent's repositoryManager; the sibling adapters differ only in the
     * service they read.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            // A null from the AppComponent turns into a NullPointerException with this message.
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
     * The setter names do not match the types: presenterModule takes the CallbackView and
     * extraModule the ImageFreePieceView.
     */
    private static final class Builder implements ImageFreePieceComponent.Builder {
        private ImageFreePieceView stickerPanelView;
        private CallbackView commonModule;
        private AppComponent appComponent;

        @Override
        public ImageFreePieceComponent build() {
            // The checks run in this order, so a missing ImageFreePieceView is reported before a
            // missing CallbackView or AppComponent; each throws IllegalStateException naming the
            // type.
            Preconditions.checkBuilderRequirement(this.stickerPanelView, ImageFreePieceView.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerImageFreePieceComponent(this.appComponent, this.stickerPanelView, this.commonModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null fails at once with NullPointerException; otherwise the value replaces any
            // earlier one and this is returned for chaining.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder presenterModule(CallbackView commonModule) {
            // Same null rule; the CallbackView stored here becomes the single instance behind
            // commonModuleProvider.
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        @Override
        public Builder extraModule(ImageFreePieceView stickerPanelView) {
            // Same null rule; the ImageFreePieceView stored here becomes the single instance
            // behind viewProvider.
            this.stickerPanelView = Preconditions.checkNotNull(stickerPanelView);
            return this;
        }
    }

    /**
     * Public entry point; delegates to injectActivity and discards the returned activity.
     */
    @Override
    public void inject(ImageFreePieceActivity imageFreePieceActivity) {
        injectActivity(imageFreePieceActivity);
    }
}
