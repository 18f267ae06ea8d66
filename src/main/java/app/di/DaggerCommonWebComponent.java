/*
 * Builds the object graph for the common web activity, which receives two presenters. The Builder
 * takes an AppComponent, a CommonWebView and a CallbackView, and build() refuses to construct
 * unless all three are set. initialize() wires adapter providers over the AppComponent into two
 * scoped models, one per presenter. It then builds the CommonPresenter before the
 * CommonWebPresenter, because the latter's factory takes the former's provider. inject() sets both
 * presenter fields on the activity, and since both presenters are scoped, the CommonPresenter
 * reachable through that provider is the object the activity receives.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.CommonWebModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.CommonWebPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CommonWebPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CommonWebView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommonWebComponent implements CommonWebComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw-typed scoped model for the web presenter. It is kept apart from commonModelProvider, so
     * each presenter gets its own model object.
     */
    private Provider modelProvider;
    private Provider<CommonWebView> webModuleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Raw-typed scoped model that is passed solely to the CommonPresenter factory.
     */
    private Provider commonModelProvider;
    /**
     * Wraps the CallbackView, which becomes the view of CommonPresenter; the CommonWebView goes to
     * the web presenter instead.
     */
    private Provider<CallbackView> presenterModuleProvider;
    private Provider<CommonPresenter> commonPresenterProvider;
    private Provider<CommonWebPresenter> commonWebPresenterProvider;

    private DaggerCommonWebComponent(Builder builder) {

        initialize(builder);
    }

    public static CommonWebComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Two chains share the same adapters. The web model plus the CommonWebView produce the web
     * presenter, and the common model plus the CallbackView produce CommonPresenter.
     * commonPresenterProvider must be assigned before the web presenter factory is created,
     * because that factory stores the provider object; reversing the two would hand it null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(CommonWebModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.webModuleProvider = InstanceFactory.create(builder.webModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.presenterModuleProvider = InstanceFactory.create(builder.presenterModule);
        // DoubleCheck gives one CommonPresenter per component, and both the web presenter factory
        // and the second injection step draw from this same provider.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, presenterModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.commonWebPresenterProvider = DoubleCheck.provider(CommonWebPresenter_Factory.create(modelProvider, webModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenterProvider));
    }

    /**
     * Single injection entry point; repeated calls on one component reuse both cached presenters.
     */
    @Override
    public void inject(CommonWebActivity activity) {
        injectActivity(activity);
    }

    private CommonWebActivity injectActivity(CommonWebActivity instance) {
        // Whichever of the two get() calls first builds the CommonPresenter, the other receives
        // the cached instance, so the order of these two lines does not change which object is
        // injected.
        ActivityPresenterInjector.<CommonWebPresenter>injectPresenter(instance, commonWebPresenterProvider.get());
        // The second presenter is set through CommonWebActivityMembersInjector, separately from
        // the base injector used for the web presenter.
        CommonWebActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
        return instance;
    }

    /**
     * Holds three required inputs: cancellationView() stores the CommonWebView and callbackView()
     * stores the CallbackView.
     */
    private static final class Builder implements CommonWebComponent.Builder {
        private CommonWebView webModule;

        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public CommonWebComponent build() {
            // All three checks run before construction, and the first missing input throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(webModule, CommonWebView.class);
            Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCommonWebComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder callbackView(CallbackView presenterModule) {
            // A null CallbackView throws NullPointerException here, before build() is reached.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        @Override
        public Builder cancellationView(CommonWebView module) {
            this.webModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapter over the AppComponent, queried anew on each get(). Both model factories take this
     * same adapter instance.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of a null repository manager inside either model.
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
     * The error handler, image loader and app manager adapters are each shared by both presenter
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
            // Like each adapter here, this one performs no caching, so every presenter built asks
            // the AppComponent again.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
