/*
 * Gives WrongStickerActivity two presenters: one tied to a WrongStickerView and a CommonPresenter
 * tied to a CallbackView. The builder checks three inputs, and initialize builds two independent
 * model-to-presenter chains that share the same AppComponent adapters. injectActivity then places
 * both presenters into the activity through two injectors. Unlike a chain where one presenter
 * feeds another, the main presenter factory here does not receive the CommonPresenter provider, so
 * the two chains meet only in the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.WrongStickerModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongStickerPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongStickerPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongStickerActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongStickerActivityMembersInjector;
import contract.CallbackView;
import contract.WrongStickerView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class WrongStickerComponent implements WrongStickerInjector {
    /**
     * Raw Provider fields: reads need casts, and factory arguments are not type-checked.
     */
    private Provider dataRepositoryProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Memoized model for the WrongStickerPresenter.
     */
    private Provider modelProvider;

    private Provider moduleInstance;

    private Provider rxErrorHandlerProvider;

    /**
     * ImageLoader adapter, passed in the fifth slot of both presenter factories.
     */
    private Provider schedulerProvider;

    private Provider navigationHelperProvider;

    private Provider presenterProvider;

    /**
     * Memoized model for CommonPresenter, separate from modelProvider.
     */
    private Provider commonModelProvider;

    /**
     * Constant provider around the builder's CallbackView.
     */
    private Provider commonModuleInstance;

    /**
     * Memoized CommonPresenter provider, read only by injectActivity.
     */
    private Provider commonPresenterProvider;

    /**
     * Private; only build() calls it, once all three inputs are set.
     */
    private WrongStickerComponent(AppComponent appComponentParam,
            WrongStickerView moduleInstanceParam,
            CallbackView commonModuleParam) {

        initialize(appComponentParam, moduleInstanceParam, commonModuleParam);

    }

    public static WrongStickerInjector.Builder builder() {
        return new WrongStickerComponent.WrongStickerBuilder();
    }

    /**
     * The shared adapters are created first because both model factories and both presenter
     * factories read them. Within each chain, the model and view must be assigned before their
     * presenter factory. The common chain comes after the main presenter, which works because
     * nothing above depends on it.
     */
    private void initialize(final AppComponent appComponentParam,
            final WrongStickerView moduleInstanceParam,
            final CallbackView commonModuleParam) {

        this.dataRepositoryProvider = new WrongStickerComponent.RepositoryManagerProvider(
                appComponentParam);

        this.gsonProvider = new WrongStickerComponent.GsonProvider(
                appComponentParam);

        this.applicationProvider = new WrongStickerComponent.ApplicationProvider(
                appComponentParam);

        // DoubleCheck makes the first get() create the model and keeps that instance for the rest
        // of this component's life.
        this.modelProvider = DoubleCheck.provider(
                WrongStickerModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.moduleInstance = InstanceFactory.create(moduleInstanceParam);

        this.rxErrorHandlerProvider = new WrongStickerComponent.RxErrorHandlerProvider(
                appComponentParam);

        this.schedulerProvider = new WrongStickerComponent.ImageLoaderProvider(
                appComponentParam);

        this.navigationHelperProvider = new WrongStickerComponent.AppManagerProvider(
                appComponentParam);

        // Arguments: model, view, error handler, application, image loader, app manager. The
        // CommonPresenter is not among them.
        this.presenterProvider = DoubleCheck.provider(WrongStickerPresenter_Factory.create(
                modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                schedulerProvider,
                navigationHelperProvider));

        // A separate memoized model from the same three inputs, so the CommonPresenter's model is
        // not the object modelProvider returns.
        this.commonModelProvider = DoubleCheck.provider(
                CommonModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.commonModuleInstance = InstanceFactory.create(commonModuleParam);

        // CommonPresenter arguments mirror the main presenter's, but with the common model and the
        // CallbackView.
        this.commonPresenterProvider = DoubleCheck
                .provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleInstance,
                        rxErrorHandlerProvider, applicationProvider, schedulerProvider,
                        navigationHelperProvider));
    }

    /**
     * Builds, or reuses, the main presenter first and then the CommonPresenter. Because both
     * providers are memoized, a second injection with this component sets the same two objects.
     */
    private WrongStickerActivity injectActivity(WrongStickerActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,
                (WrongStickerPresenter)presenterProvider.get());
        WrongStickerActivityMembersInjector
                .injectPresenter(instance,
                        (CommonPresenter)commonPresenterProvider.get());
        return instance;
    }


    @Override
    public void injectMembers(WrongStickerActivity activity) {
        injectActivity(activity);
    }

    /**
     * Three inputs are required. Setters throw NullPointerException on null, build throws
     * IllegalStateException for any input left unset, and a repeated setter call replaces the
     * earlier value.
     */
    private static final class WrongStickerBuilder
            implements WrongStickerInjector.Builder {
        private WrongStickerView moduleInstance;

        private CallbackView commonModule;

        private AppComponent appComponent;

        @Override
        public WrongStickerInjector build() {
            // Checks run view, CallbackView, AppComponent; the first missing input is the one
            // reported.
            Preconditions.checkBuilderRequirement(moduleInstance,
                    WrongStickerView.class);
            Preconditions.checkBuilderRequirement(commonModule,
                    CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent,
                    AppComponent.class);
            // A new component per build, with its own two models and two presenters.
            return new WrongStickerComponent(appComponent, moduleInstance, commonModule);
        }

        @Override
        public WrongStickerBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Despite its name, this setter supplies the CallbackView for the CommonPresenter chain.
         */
        @Override
        public WrongStickerBuilder activity(CallbackView commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Supplies the WrongStickerView given to the main presenter.
         */
        @Override
        public WrongStickerBuilder view(WrongStickerView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on each get() and keeps nothing. A null result raises
     * a NullPointerException with the message below. Both model factories share this adapter.
     */
    private static class RepositoryManagerProvider
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions
                    .checkNotNull(appComponent.repositoryManager(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.gson() to both model factories and rejects a null result.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions
                    .checkNotNull(appComponent.gson(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.application(); all four factories receive it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions
                    .checkNotNull(appComponent.application(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.rxErrorHandler() to both presenter factories, with the same null
     * check.
     */
    private static class RxErrorHandlerProvider
            implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions
                    .checkNotNull(appComponent.rxErrorHandler(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.imageLoader() per get(); a null result throws.
     */
    private static class ImageLoaderProvider
            implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions
                    .checkNotNull(appComponent.imageLoader(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.appManager() per get(); a null result throws NullPointerException.
     */
    private static class AppManagerProvider
            implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions
                    .checkNotNull(appComponent.appManager(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }
}
