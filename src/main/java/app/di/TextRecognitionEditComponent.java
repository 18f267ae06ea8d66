/*
 * Supplies TextRecognitionEditActivity with two presenters: one built around an OcrEditView and a
 * CommonPresenter built around a CallbackView. Both model factories draw on the same three
 * AppComponent adapters, and the error-handler, image-loader and app-manager adapters are shared
 * by both presenter factories. The CommonPresenter provider is also passed into the main
 * presenter's factory and injected into the activity directly. Since that provider is memoized,
 * any CommonPresenter taken from it within one component is the same object.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.TextRecognitionEditModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivityInjector;
import contract.CallbackView;
import contract.OcrEditView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class TextRecognitionEditComponent implements TextRecognitionEditInjector {
    /**
     * Raw Provider fields; reads return Object and need casts, and the compiler does not check
     * that each factory gets the right one.
     */
    private Provider dataRepositoryProvider;

    private Provider gsonProvider;

    private Provider applicationProvider;

    /**
     * Memoized model for the OCR-edit presenter, distinct from commonModelProvider.
     */
    private Provider modelProvider;

    private Provider moduleInstance;

    private Provider rxErrorHandlerProvider;

    private Provider schedulerProvider;

    /**
     * Adapter for AppComponent.appManager(), shared by both presenter factories.
     */
    private Provider navigationHelperProvider;

    /**
     * Separate memoized model for CommonPresenter, built from the same repository, Gson and
     * application providers.
     */
    private Provider commonModelProvider;

    /**
     * Constant provider around the CallbackView given to the builder.
     */
    private Provider commonModuleInstance;

    /**
     * Memoized CommonPresenter provider; it is both a factory argument and a field injection
     * source.
     */
    private Provider commonPresenterProvider;

    private Provider presenterProvider;

    /**
     * Private; only build() calls it, after all three inputs have passed their checks.
     */
    private TextRecognitionEditComponent(AppComponent appComponentParam,
            OcrEditView moduleInstanceParam,
            CallbackView commonModuleParam) {

        initialize(appComponentParam, moduleInstanceParam, commonModuleParam);

    }

    public static TextRecognitionEditInjector.Builder builder() {
        return new TextRecognitionEditComponent.TextRecognitionEditBuilder();
    }

    /**
     * Order is required here. commonPresenterProvider must be assigned before presenterProvider
     * because it is the last argument of the main presenter factory; building it later would pass
     * null. The shared adapters must precede both model factories, and the model and view
     * providers must precede their presenter factories.
     */
    private void initialize(final AppComponent appComponentParam,
            final OcrEditView moduleInstanceParam,
            final CallbackView commonModuleParam) {

        this.dataRepositoryProvider = new TextRecognitionEditComponent.RepositoryManagerProvider(
                appComponentParam);

        this.gsonProvider = new TextRecognitionEditComponent.GsonProvider(
                appComponentParam);

        this.applicationProvider = new TextRecognitionEditComponent.ApplicationProvider(
                appComponentParam);

        // DoubleCheck: the first get() creates the OCR-edit model, and later gets on this
        // component return it.
        this.modelProvider = DoubleCheck.provider(
                TextRecognitionEditModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.moduleInstance = InstanceFactory.create(moduleInstanceParam);

        this.rxErrorHandlerProvider = new TextRecognitionEditComponent.RxErrorHandlerProvider(
                appComponentParam);

        this.schedulerProvider = new TextRecognitionEditComponent.ImageLoaderProvider(
                appComponentParam);

        this.navigationHelperProvider = new TextRecognitionEditComponent.AppManagerProvider(
                appComponentParam);

        // A second DoubleCheck over a different factory, so this model is a different instance
        // from modelProvider's, even though the inputs match.
        this.commonModelProvider = DoubleCheck.provider(
                CommonModelFactory.create(dataRepositoryProvider, gsonProvider,
                        applicationProvider));

        this.commonModuleInstance = InstanceFactory.create(commonModuleParam);

        // Common presenter arguments: common model, CallbackView, error handler, application,
        // image loader, app manager. The last four providers are the same objects the main
        // presenter receives.
        this.commonPresenterProvider = DoubleCheck
                .provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleInstance,
                        rxErrorHandlerProvider, applicationProvider, schedulerProvider,
                        navigationHelperProvider));

        // The seventh argument is the memoized CommonPresenter provider, which ties the main
        // presenter to the same CommonPresenter the activity receives directly.
        this.presenterProvider = DoubleCheck.provider(TextRecognitionEditPresenter_Factory.create(
                modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                schedulerProvider,
                navigationHelperProvider,
                commonPresenterProvider));
    }

    /**
     * Injects the main presenter first, then the CommonPresenter through a separate injector. Each
     * provider is memoized, so repeated injection with this component reuses both presenters.
     */
    private TextRecognitionEditActivity injectActivity(TextRecognitionEditActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,
                (TextRecognitionEditPresenter)presenterProvider.get());
        TextRecognitionEditActivityInjector
                .injectPresenter(instance,
                        (CommonPresenter)commonPresenterProvider.get());
        return instance;
    }


    @Override
    public void injectMembers(TextRecognitionEditActivity activity) {
        injectActivity(activity);
    }

    /**
     * Needs three inputs. Setters throw NullPointerException on null, and build throws
     * IllegalStateException for any input never set.
     */
    private static final class TextRecognitionEditBuilder
            implements TextRecognitionEditInjector.Builder {
        private OcrEditView moduleInstance;

        private CallbackView commonModule;

        private AppComponent appComponent;

        @Override
        public TextRecognitionEditInjector build() {
            // Checks run in the order view, CallbackView, AppComponent; the first missing one is
            // the one reported.
            Preconditions.checkBuilderRequirement(moduleInstance,
                    OcrEditView.class);
            Preconditions.checkBuilderRequirement(commonModule,
                    CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent,
                    AppComponent.class);
            // Each build yields a new component with its own pair of models and presenters.
            return new TextRecognitionEditComponent(appComponent, moduleInstance, commonModule);
        }

        @Override
        public TextRecognitionEditBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Despite its name, this setter supplies the CallbackView used by the CommonPresenter.
         */
        @Override
        public TextRecognitionEditBuilder presenterModule(CallbackView commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Supplies the OcrEditView that the main presenter receives.
         */
        @Override
        public TextRecognitionEditBuilder activityModule(OcrEditView moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on each get(), with no caching. A null result becomes
     * a NullPointerException with the message below. Both model factories use this adapter.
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
     * Forwards AppComponent.gson() for both model factories, rejecting a null result.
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
     * Forwards AppComponent.application(); all four factories take it.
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
     * Forwards AppComponent.rxErrorHandler() to both presenters, with the same null check.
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
     * Forwards AppComponent.imageLoader() to both presenter factories; a null result throws.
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
     * Forwards AppComponent.appManager(); a null result throws NullPointerException.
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
