/*
 * Builds the object graph for the business-label preview activity. A Builder collects an
 * AppComponent and a ResultView, build() checks both, and the constructor wires every provider
 * once through initialize(). Small adapter providers pull shared objects such as the repository
 * manager, Gson and Application from the AppComponent and feed a scoped model factory. The model,
 * the view and further AppComponent objects then feed a scoped presenter factory. inject() hands
 * that presenter to the activity, so the builder steps and build() must come before any injection.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelPreviewModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPreviewPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPreviewPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelPreviewActivity;

import com.jess.arms.di.component.AppComponent;
import contract.ResultView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBusinessLabelPreviewComponent implements BusinessLabelPreviewComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw-typed provider of the preview model; within this component it is read solely by the
     * presenter factory.
     */
    private Provider modelProvider;
    private Provider<ResultView> moduleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Wrapped in DoubleCheck, so one presenter exists per component instance: it is created on the
     * first get() and that same object is returned on every later get().
     */
    private Provider<BusinessLabelPreviewPresenter> presenterProvider;

    private DaggerBusinessLabelPreviewComponent(Builder builder) {

        initialize(builder);
    }

    public static BusinessLabelPreviewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory keeps the provider objects it is handed, not
     * the fields. Placing the presenter factory above the model provider, for example, would pass
     * it a null modelProvider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first model built, so every later get() on modelProvider in this
        // component returns that same object.
        this.modelProvider = DoubleCheck.provider(BusinessLabelPreviewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory returns the ResultView that was given to the builder; the builder has
        // already rejected null.
        this.moduleProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(BusinessLabelPreviewPresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Injection entry point. Calling it for two activities on one component gives both the same
     * presenter, because presenterProvider is scoped.
     */
    @Override
    public void inject(BusinessLabelPreviewActivity activity) {
        injectActivity(activity);
    }

    private BusinessLabelPreviewActivity injectActivity(BusinessLabelPreviewActivity instance) {
        // The first get() here is what builds the model and the presenter, so a null from an
        // AppComponent adapter surfaces during injection rather than in build().
        ActivityPresenterInjector.<BusinessLabelPreviewPresenter>injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and a repeated
     * call overwrites the earlier value.
     */
    private static final class Builder implements BusinessLabelPreviewComponent.Builder {
        private ResultView module;

        private AppComponent appComponent;

        @Override
        public BusinessLabelPreviewComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type, so a
            // forgotten view() or appComponent() call fails here instead of deep inside a factory.
            Preconditions.checkBuilderRequirement(module, ResultView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelPreviewComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once, so the builder never stores a
            // null AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ResultView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapter that forwards to the AppComponent on each get() without caching; the other five
     * adapter classes below follow the same pattern.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // If the AppComponent returns null, checkNotNull throws NullPointerException with this
            // message instead of letting null reach the model or the presenter.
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
     * Application is passed both to the model factory and to the presenter factory, each time
     * through this one adapter.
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
     * In this component, the error handler is wired into the presenter factory but not into the
     * model factory.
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

    /**
     * Like the other adapters, this one keeps only the AppComponent and asks it for the app
     * manager on each call.
     */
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
