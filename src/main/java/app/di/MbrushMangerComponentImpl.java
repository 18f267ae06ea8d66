/*
 * Wires the brush-manager screen with one model and one presenter. A builder takes the
 * AppComponent and an MbrushView, and the component turns them into memoized providers. App
 * services reach the graph through six adapter providers that re-query the AppComponent on each
 * get(). The model is built from the repository manager, Gson and Application, and the presenter
 * from that model, the view and three further app services. inject hands the presenter to the
 * activity, creating it and the model on the first call.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.MbrushMangerModelFactory;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushMangerPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushMangerPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushMangerActivity;

import com.jess.arms.di.component.AppComponent;
import contract.MbrushView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns its own graph; building a second component yields a second presenter and
 * model.
 */
public final class MbrushMangerComponentImpl implements MbrushMangerComponent {

    private Provider<AppManager> appManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<Application> applicationProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    /**
     * Wraps the MbrushView supplied through the builder's view(...) method; every get() returns
     * that same object.
     */
    private Provider<MbrushView> moduleInstance;
    /**
     * Raw memoized provider for the brush model; the model is created on the first get() and
     * reused after that.
     */
    private Provider mbrushModel;
    /**
     * Memoized, so repeated inject calls on this component hand every activity the same presenter
     * instance.
     */
    private Provider<MbrushMangerPresenter> mbrushMangerPresenter;

    /**
     * Private; only Builder.build() calls it, after both arguments have been checked.
     */
    private MbrushMangerComponentImpl(AppComponent appComponent, MbrushView mbrushModuleParam) {

        initialize(appComponent, mbrushModuleParam);

    }

    /**
     * Returns a new builder; appComponent(...) and view(...) must both be called before build().
     */
    public static MbrushMangerComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent, MbrushView mbrushModuleParam) {
        // Providers are assigned in dependency order, because each factory keeps the provider
        // fields as they are at the moment it is created, and a later assignment would not reach
        // it.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider defers model construction to the first get() and then caches the
        // result.
        mbrushModel = DoubleCheck.provider(MbrushMangerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        moduleInstance = InstanceFactory.create(mbrushModuleParam);
        errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Built last because its factory takes every provider assigned above.
        mbrushMangerPresenter = DoubleCheck.provider(MbrushMangerPresenter_Factory.create(mbrushModel, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The presenter.get() call is what first constructs the presenter and, through its factory,
     * the model.
     */
    private MbrushMangerActivity injectMbrushMangerActivity(MbrushMangerActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, mbrushMangerPresenter.get());
        return instance;
    }

    @Override
    public void inject(MbrushMangerActivity activity) {
        // The activity's presenter is set as a side effect; nothing is returned.
        injectMbrushMangerActivity(activity);
    }

    /**
     * Setters can be called in any order; null is rejected at the setter and an unset value at
     * build().
     */
    private static final class Builder implements MbrushMangerComponent.Builder {
        private MbrushView mbrushModule;
        private AppComponent appComponent;

        @Override
        public MbrushMangerComponent build() {
            // The view is checked first, so a builder with nothing set reports MbrushView as
            // missing.
            Preconditions.checkBuilderRequirement(mbrushModule,MbrushView.class);
            Preconditions.checkBuilderRequirement(appComponent,AppComponent.class);
            return new MbrushMangerComponentImpl(appComponent,mbrushModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MbrushView mbrushModule) {
            this.mbrushModule = Preconditions.checkNotNull(mbrushModule);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, asking the component again on every
     * get().
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // Turns a null result into a NullPointerException with this message.
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern for AppComponent.gson().
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.application(); both the model and the presenter take it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.rxErrorHandler() for the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.imageLoader() for the presenter.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.appManager() for the presenter.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
