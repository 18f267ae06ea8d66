/*
 * Assembles the objects behind the business-label menu home fragment, wired by hand in Dagger's
 * style. A builder collects the AppComponent and two view instances. The constructor then wires
 * providers once, and inject hands the fragment two presenters: one for the label menu and one for
 * common fragment work. App-wide services (repository manager, Gson, Application, error handler,
 * image loader, app manager) are fetched from the AppComponent through small adapter providers.
 * Models and presenters are memoized per component, so every inject call on one component reuses
 * the same objects.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelMenuHomeModel_Factory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuHomePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuHomeFragmentInjector;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelMenuHomeView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class BusinessLabelMenuHomeComponentImpl implements BusinessLabelMenuHomeComponent {
    /**
     * Holds the BusinessLabelMenuHomeView passed to the builder; get returns that same object
     * every time.
     */
    private Provider<BusinessLabelMenuHomeView> businessLabelMenuHomeView;
    private Provider<BusinessLabelMenuHomePresenter> businessLabelMenuHomePresenterProvider;
    private Provider<PrintPreviewView> commonFragmentView;
    private Provider<CommonFragmentPresenter> commonFragmentPresenterProvider;
    /**
     * Raw-typed provider for the label-menu model; it is memoized once initialize wraps it, so at
     * most one model exists per component.
     */
    private Provider businessLabelModelProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider commonFragmentModelProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;

    /**
     * Private, so instances come only from the builder, which has already rejected null for all
     * three arguments.
     */
    private BusinessLabelMenuHomeComponentImpl(AppComponent appComponent, BusinessLabelMenuHomeView businessLabelMenuHomeViewParam, PrintPreviewView commonFragmentViewParam) {
        initialize(appComponent, businessLabelMenuHomeViewParam, commonFragmentViewParam);
    }

    public static BusinessLabelMenuHomeComponent.BusinessLabelMenuHomeComponentBuilder builder() {
        return new BusinessLabelMenuHomeComponentImplBuilder();
    }

    /**
     * Order matters here: each factory create call captures the current field values. Every
     * provider a factory depends on must therefore be assigned above it, or that factory would
     * receive a null provider.
     */
    private void initialize(final AppComponent appComponent, final BusinessLabelMenuHomeView businessLabelMenuHomeViewParam, final PrintPreviewView commonFragmentViewParam) {
        // These adapters only keep the AppComponent; nothing is fetched from it until a model or
        // presenter is first built.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck caches the first result, so the model is built lazily on first get and then
        // shared.
        this.businessLabelModelProvider = DoubleCheck.provider(BusinessLabelMenuHomeModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.businessLabelMenuHomeView = InstanceFactory.create(businessLabelMenuHomeViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized, so one presenter serves every fragment injected through this component rather
        // than one per fragment.
        this.businessLabelMenuHomePresenterProvider = DoubleCheck.provider(BusinessLabelMenuHomePresenter_Factory.create(this.businessLabelModelProvider, this.businessLabelMenuHomeView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
        // A second model and presenter pair, attached to the PrintPreviewView instead of the
        // label-menu view but sharing the same service adapters.
        this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.commonFragmentView = InstanceFactory.create(commonFragmentViewParam);
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentModelProvider, this.commonFragmentView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * Sets two presenters on the same fragment: the label-menu presenter through the base fragment
     * injector, then the common presenter through the fragment's own injector. The first get on
     * each memoized provider triggers construction. If the AppComponent returns null for a
     * service, it surfaces here as a NullPointerException.
     */
    private BusinessLabelMenuHomeFragment injectBusinessLabelMenuHomeFragment(BusinessLabelMenuHomeFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, this.businessLabelMenuHomePresenterProvider.get());
        BusinessLabelMenuHomeFragmentInjector.injectPresenter(instance, this.commonFragmentPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BusinessLabelMenuHomeFragment businessLabelMenuHomeFragment) {
        injectBusinessLabelMenuHomeFragment(businessLabelMenuHomeFragment);
    }

    /**
     * Each setter rejects null at once with a NullPointerException. Build throws
     * IllegalStateException for any input never set, so a component cannot exist without all
     * three.
     */
    private static final class BusinessLabelMenuHomeComponentImplBuilder implements BusinessLabelMenuHomeComponent.BusinessLabelMenuHomeComponentBuilder {
        private BusinessLabelMenuHomeView businessLabelMenuHomeView;
        private PrintPreviewView commonFragmentView;
        private AppComponent appComponent;

        @Override
        public BusinessLabelMenuHomeComponent build() {
            Preconditions.checkBuilderRequirement(this.businessLabelMenuHomeView, BusinessLabelMenuHomeView.class);
            Preconditions.checkBuilderRequirement(this.commonFragmentView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // Every build call creates a fresh component, so memoized models and presenters are
            // shared within one component but not across builds.
            return new BusinessLabelMenuHomeComponentImpl(appComponent, businessLabelMenuHomeView, commonFragmentView);
        }

        @Override
        public BusinessLabelMenuHomeComponentImplBuilder appComponent(AppComponent businessLabelMenuHomeComponent) {
            this.appComponent = Preconditions.checkNotNull(businessLabelMenuHomeComponent);
            return this;
        }

        @Override
        public BusinessLabelMenuHomeComponentImplBuilder commonFragmentView(PrintPreviewView commonFragmentView) {
            this.commonFragmentView = Preconditions.checkNotNull(commonFragmentView);
            return this;
        }

        @Override
        public BusinessLabelMenuHomeComponentImplBuilder businessLabelMenuHomeView(BusinessLabelMenuHomeView businessLabelMenuHomeView) {
            this.businessLabelMenuHomeView = Preconditions.checkNotNull(businessLabelMenuHomeView);
            return this;
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler to a Provider. It asks the AppComponent again on every
     * get and does not cache, turning a null result into a NullPointerException with the given
     * message.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for Gson: one AppComponent call per get, and null is rejected.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the image loader; both presenter factories receive this one adapter.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the repository manager, which both model factories receive.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the Application, passed to both model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the app manager, the last of the six AppComponent services this graph
     * reads.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
