/*
 * Builds the object graph that hands a ConsumableDetailsActivity its ConsumableDetailsPresenter.
 * The Builder collects a ConsumableDetailsView and the parent AppComponent, and build checks that
 * both are set before calling the private constructor. The constructor runs initialize once.
 * initialize chains adapters that read shared services from the AppComponent into a memoized model
 * provider, then combines that model, the view and the services into a memoized presenter
 * provider. inject then pulls the presenter and sets it on the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ConsumableDetailsModelFactory;
import com.welmelio.peripage.mvp.presenter.plp.ConsumableDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.plp.ConsumableDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.ConsumableDetailsActivity;

import com.jess.arms.di.component.AppComponent;
import contract.ConsumableDetailsView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerConsumableDetailsComponent implements ConsumableDetailsComponent {
    /**
     * Raw-typed provider fields, all assigned in initialize; because the type is raw,
     * injectActivity must cast the result of get to ConsumableDetailsPresenter.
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
     * Private, so a component can only come from Builder.build, after both inputs were checked as
     * set.
     */
    private DaggerConsumableDetailsComponent(AppComponent app, ConsumableDetailsView mileageView) {
        initialize(app, mileageView);
    }

    public static ConsumableDetailsComponent.Builder builder() {
        return new Builder();
    }

    // Creates the providers for the model, the view and the presenter.
    private void initialize(AppComponent app, ConsumableDetailsView mileageView) {
        // These adapters keep the AppComponent and ask it again on every get rather than storing
        // its answer.
        RepositoryManagerProvider apiServiceProvider = new RepositoryManagerProvider(app);
        this.repositoryManagerProvider = apiServiceProvider;
        this.gsonProvider = new GsonProvider(app);
        ApplicationProvider applicationProvider = new ApplicationProvider(app);
        this.applicationProvider = applicationProvider;
        // DoubleCheck memoizes: the model is made on the first get and that instance is returned
        // for the life of this component. This field must be assigned before the presenter factory
        // below reads it, or that factory would receive null.
        this.modelProvider = DoubleCheck.provider(ConsumableDetailsModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, applicationProvider));
        // Wraps the already-built view so every get returns that one object.
        this.viewProvider = InstanceFactory.create(mileageView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(app);
        this.imageLoaderProvider = new ImageLoaderProvider(app);
        AppManagerProvider dataProvider = new AppManagerProvider(app);
        this.appManagerProvider = dataProvider;
        // Also memoized, so calling inject twice on one component sets the same presenter both
        // times, while a component from a new Builder gets a fresh presenter.
        this.presenterProvider = DoubleCheck.provider(ConsumableDetailsPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, dataProvider));
    }

    /**
     * The first call triggers creation of the presenter; later calls on the same component reuse
     * it.
     */
    private ConsumableDetailsActivity injectActivity(ConsumableDetailsActivity consumableDetailsActivity) {
        ActivityPresenterInjector.injectPresenter(consumableDetailsActivity, (ConsumableDetailsPresenter) this.presenterProvider.get());
        return consumableDetailsActivity;
    }

    /**
     * Adapts the AppComponent's repositoryManager method to a Provider; the sibling adapters below
     * follow the same pattern for their own service.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            // A null from the AppComponent fails here with a NullPointerException carrying this
            // message, instead of passing null on to the model.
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
     * Collects the two required inputs; each setter returns this so calls chain, and calling one
     * twice keeps the last value.
     */
    private static final class Builder implements ConsumableDetailsComponent.Builder {
        private ConsumableDetailsView mileageView;
        private AppComponent appComponent;

        @Override
        public ConsumableDetailsComponent build() {
            // A never-set field throws IllegalStateException naming the missing type; the view is
            // checked first, so when both are missing the view is the one reported.
            Preconditions.checkBuilderRequirement(this.mileageView, ConsumableDetailsView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerConsumableDetailsComponent(this.appComponent, this.mileageView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is refused at once with NullPointerException, so build only has to catch a
            // field that was never set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ConsumableDetailsView mileageView) {
            this.mileageView = Preconditions.checkNotNull(mileageView);
            return this;
        }
    }

    /**
     * Public entry point; delegates to injectActivity and discards the returned activity.
     */
    @Override
    public void inject(ConsumableDetailsActivity consumableDetailsActivity) {
        injectActivity(consumableDetailsActivity);
    }
}
