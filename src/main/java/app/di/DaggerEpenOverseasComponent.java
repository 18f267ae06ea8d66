/*
 * Builds what an EpenOverseasFragment needs: an EpenOverseasPresenter driven by an
 * EpenOverseasView, and a CommonFragmentPresenter driven by a PrintPreviewView. The Builder takes
 * both views and the AppComponent, and build checks all three. The constructor then runs
 * initialize, where adapters over the AppComponent feed two memoized models. The common presenter
 * is built from its model and the PrintPreviewView; the overseas presenter is built from its own
 * model and view plus the common presenter's provider. inject sets both presenters on the fragment
 * through two injector calls.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.EpenOverseasModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.epen.EpenOverseasPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenOverseasPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenOverseasFragment;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenOverseasFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.EpenOverseasView;
import contract.PrintPreviewView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEpenOverseasComponent implements EpenOverseasComponent {
    /**
     * The first eight fields serve the overseas presenter; the three commonFragment fields form a
     * second chain that feeds both the fragment and the overseas presenter.
     */
    private Provider repositoryManagerProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider modelProvider;
    private Provider viewProvider;
    private Provider rxErrorHandlerProvider;
    private Provider imageLoaderProvider;
    private Provider appManagerProvider;
    private Provider commonFragmentModelProvider;
    private Provider commonFragmentViewProvider;
    private Provider commonFragmentPresenterProvider;
    private Provider presenterProvider;

    /**
     * Private; Builder.build calls it only after confirming both views and the AppComponent were
     * set.
     */
    private DaggerEpenOverseasComponent(AppComponent app, EpenOverseasView epenDetailView, PrintPreviewView printPreviewView) {
        initialize(app, epenDetailView, printPreviewView);
    }

    /**
     * Each call returns a new Builder, so every component and its memoized presenters are
     * independent.
     */
    public static EpenOverseasComponent.Builder builder() {
        return new Builder();
    }

    // Creates the providers for both presenters; the common fragment presenter is shared with the overseas presenter.
    private void initialize(AppComponent app, EpenOverseasView epenDetailView, PrintPreviewView printPreviewView) {
        // The adapters ask the AppComponent on every get and keep no result of their own.
        RepositoryManagerProvider apiServiceProvider = new RepositoryManagerProvider(app);
        this.repositoryManagerProvider = apiServiceProvider;
        this.gsonProvider = new GsonProvider(app);
        ApplicationProvider applicationProvider = new ApplicationProvider(app);
        this.applicationProvider = applicationProvider;
        // Memoized model for the overseas presenter, built once on first get.
        this.modelProvider = DoubleCheck.provider(EpenOverseasModelFactory.create(apiServiceProvider, this.gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(epenDetailView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(app);
        this.imageLoaderProvider = new ImageLoaderProvider(app);
        AppManagerProvider dataProvider = new AppManagerProvider(app);
        this.appManagerProvider = dataProvider;
        // A separate memoized model for the common presenter, built from the same three adapters;
        // the two models are distinct instances.
        this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The common presenter gets the PrintPreviewView, not the EpenOverseasView; swapping the two
        // would give each presenter the wrong view.
        this.commonFragmentViewProvider = InstanceFactory.create(printPreviewView);
        // Must come before the overseas presenter line, which passes this field; moved after it,
        // the overseas presenter would receive a null provider.
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentModelProvider, this.commonFragmentViewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
        // Because the common presenter provider is memoized, any instance the overseas presenter
        // takes from it is the same one injectFragment sets on the fragment.
        this.presenterProvider = DoubleCheck.provider(EpenOverseasPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonFragmentPresenterProvider));
    }

    /**
     * Sets the overseas presenter through the shared FragmentPresenterInjector, then the common
     * presenter through the fragment's own members injector; both come from memoized providers, so
     * repeat calls reuse them.
     */
    private EpenOverseasFragment injectFragment(EpenOverseasFragment epenOverseasFragment) {
        FragmentPresenterInjector.injectPresenter(epenOverseasFragment, (EpenOverseasPresenter) this.presenterProvider.get());
        // The raw provider requires this cast; it holds while commonFragmentPresenterProvider is
        // built from CommonFragmentPresenter_Factory.
        EpenOverseasFragment_MembersInjector.injectPresenter(epenOverseasFragment, (CommonFragmentPresenter) this.commonFragmentPresenterProvider.get());
        return epenOverseasFragment;
    }

    /**
     * Adapter from the AppComponent's repositoryManager method to a Provider; the sibling adapters
     * follow the same pattern for their own service.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching a model.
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
     * Collects three required inputs; setters return this for chaining, and a repeated call
     * replaces the earlier value.
     */
    private static final class Builder implements EpenOverseasComponent.Builder {
        private EpenOverseasView epenDetailView;
        private PrintPreviewView printPreviewView;
        private AppComponent appComponent;

        @Override
        public EpenOverseasComponent build() {
            // Checked in this order, so a missing EpenOverseasView is reported before the other two.
            Preconditions.checkBuilderRequirement(this.epenDetailView, EpenOverseasView.class);
            // Reported only if the EpenOverseasView was set; a missing PrintPreviewView throws
            // IllegalStateException naming it.
            Preconditions.checkBuilderRequirement(this.printPreviewView, PrintPreviewView.class);
            // Checked last, so a missing AppComponent is reported only when both views are
            // present.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerEpenOverseasComponent(this.appComponent, this.epenDetailView, this.printPreviewView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonView(PrintPreviewView printPreviewView) {
            // commonView stores the view for the common presenter; null fails here with
            // NullPointerException.
            this.printPreviewView = Preconditions.checkNotNull(printPreviewView);
            return this;
        }

        @Override
        public Builder view(EpenOverseasView epenDetailView) {
            // view stores the view for the overseas presenter, under the same null rule.
            this.epenDetailView = Preconditions.checkNotNull(epenDetailView);
            return this;
        }
    }

    /**
     * Public entry point; delegates to injectFragment and discards its return value.
     */
    @Override
    public void inject(EpenOverseasFragment epenOverseasFragment) {
        injectFragment(epenOverseasFragment);
    }
}
