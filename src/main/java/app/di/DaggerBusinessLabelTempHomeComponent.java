/*
 * Supplies a BusinessLabelTempHomeFragment with its presenter. The Builder takes an AppComponent
 * and a BusinessLabelTempHomeView, and build passes them to the constructor, which runs initialize
 * once. initialize wraps each AppComponent service in a delegate provider and the view in a
 * constant provider, then chains them into a DoubleCheck-cached model and presenter. inject
 * fetches the cached presenter and hands it to the fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelTempHomeModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempHomePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTempHomeFragment;
import contract.BusinessLabelTempHomeView;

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
 * Holds the wiring for one BusinessLabelTempHomeFragment: its model and presenter are built once per component.
 */
public final class DaggerBusinessLabelTempHomeComponent implements BusinessLabelTempHomeComponent {
    /**
     * repositoryManagerProvider and gsonProvider reach the presenter only through the model.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Raw Provider whose yielded type comes only from BusinessLabelTempHomeModel_Factory.create;
     * it is cached, so there is one model per component.
     */
    private Provider modelProvider;

    /**
     * Returns the same view object on every get(); the presenter factory takes it as its second
     * argument.
     */
    private Provider<BusinessLabelTempHomeView> viewProvider;

    /**
     * errorHandlerProvider, imageLoaderProvider and appManagerProvider go only to the presenter.
     */
    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * The one field inject reads; caching here means repeated inject calls share a presenter and,
     * through it, a model.
     */
    private Provider<BusinessLabelTempHomePresenter> presenterProvider;

    /**
     * Reached only from Builder.build, once both inputs have passed checkBuilderRequirement.
     */
    private DaggerBusinessLabelTempHomeComponent(AppComponent appComponent, BusinessLabelTempHomeView view) {
        initialize(appComponent, view);
    }

    public static BusinessLabelTempHomeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order: the model reads the first three, the presenter
     * all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final BusinessLabelTempHomeView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck runs the factory only on the first get() and returns the cached model
        // afterwards; no model exists until then.
        this.modelProvider = DoubleCheck.provider(BusinessLabelTempHomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory.create rejects null; the builder guarantees view is set, so this does
        // not throw here.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Arguments follow the presenter factory's parameter order: model, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(BusinessLabelTempHomePresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The first call builds the presenter, and with it the model; every later call, for any
     * fragment, receives that same presenter.
     */
    @Override
    public void inject(BusinessLabelTempHomeFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    /**
     * Each setter throws NullPointerException on null at once; calling one twice keeps the later
     * value.
     */
    private static final class Builder implements BusinessLabelTempHomeComponent.Builder {
        private BusinessLabelTempHomeView view;

        private AppComponent appComponent;

        @Override
        public BusinessLabelTempHomeComponent build() {
            // When both are missing, the view check throws IllegalStateException first, so the
            // error names BusinessLabelTempHomeView.
            Preconditions.checkBuilderRequirement(view, BusinessLabelTempHomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelTempHomeComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * This setter supplies the view that the constructor needs; build fails without it.
         */
        @Override
        public Builder setBusinessLabelTempHomeModule(BusinessLabelTempHomeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * These providers ask the AppComponent again on every get(); none caches.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null repository manager throws NullPointerException with the message below, so the
         * model factory never receives null from this provider.
         */
        @Override
        public IRepositoryManager get() {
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

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Supplies the presenter's third argument.
         */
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

        /**
         * Supplies the presenter's last argument; a null AppManager fails here rather than inside
         * the presenter.
         */
        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
