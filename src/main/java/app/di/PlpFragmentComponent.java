/*
 * Builds the graph for a PlpHomePopupFragment, which receives two presenters: a popup presenter
 * that works with a ResultListView and a common presenter that works with a PrintPreviewView. The
 * builder needs both views plus an AppComponent, and the constructor only wires providers, so
 * objects are made on the first inject(). The common presenter is memoized, and its provider is
 * also passed into the popup presenter's factory, so both paths draw from one provider. App-wide
 * services come from the AppComponent on every get().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.PlpHomePopupModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePopupPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePopupPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomePopupFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomePopupFragmentMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.PrintPreviewView;
import contract.ResultListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PlpFragmentComponent implements PlpHomePopupComponent {
    /**
     * These are raw Providers, so get() returns Object and injectFragment casts each result.
     * plpHomePopupModule serves the ResultListView and commonFragmentModule serves the
     * PrintPreviewView.
     */
    private Provider appManager;
    private Provider application;
    private Provider commonFragmentModule;
    private Provider commonPresenter;
    private Provider commonFragmentModel;
    private Provider imageLoader;
    private Provider gson;
    private Provider plpHomePopupModel;
    private Provider plpHomePopupModule;
    private Provider plpHomePopupPresenter;
    private Provider repositoryManager;
    private Provider rxErrorHandler;

    /**
     * The two views arrive in a fixed order, ResultListView then PrintPreviewView, which matches
     * what build() passes.
     */
    private PlpFragmentComponent(AppComponent appComponent, ResultListView resultListView, PrintPreviewView printPreviewView) {
        initialize(appComponent, resultListView, printPreviewView);
    }

    public static Builder builder() {
        return new PlpFragmentComponentBuilder();
    }

    /**
     * Every provider is assigned before it is passed to a factory. Each create call copies the
     * current field values, so a later assignment would leave that factory with null.
     */
    private void initialize(AppComponent appComponent, ResultListView resultListView, PrintPreviewView printPreviewView) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // The popup model and the common model below are two separate memoized objects, even
        // though both are built from the same repository manager, Gson and Application providers.
        this.plpHomePopupModel = DoubleCheck.provider(PlpHomePopupModel_Factory.create(this.repositoryManager, this.gson, this.application));
        // Supplies the ResultListView to the popup presenter only.
        this.plpHomePopupModule = InstanceFactory.create(resultListView);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.commonFragmentModel = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManager, this.gson, this.application));
        // Supplies the PrintPreviewView to the common presenter only.
        this.commonFragmentModule = InstanceFactory.create(printPreviewView);
        // This line must come before the popup presenter line, which takes this provider as its
        // last argument.
        this.commonPresenter = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentModel, this.commonFragmentModule, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
        // Memoized, so repeated inject() calls within one component give the fragment the same
        // popup presenter.
        this.plpHomePopupPresenter = DoubleCheck.provider(PlpHomePopupPresenter_Factory.create(this.plpHomePopupModel, this.plpHomePopupModule, this.rxErrorHandler, this.application, this.imageLoader, this.appManager, this.commonPresenter));
    }

    private PlpHomePopupFragment injectFragment(PlpHomePopupFragment plpHomePopupFragment) {
        // The popup presenter goes in through the shared fragment injector, while the common
        // presenter goes in through the fragment's own members injector.
        FragmentPresenterInjector.injectPresenter(plpHomePopupFragment, (PlpHomePopupPresenter) this.plpHomePopupPresenter.get());
        // Because commonPresenter is memoized, this is the same object that every other get() on
        // this component returns.
        PlpHomePopupFragmentMembersInjector.injectPresenter(plpHomePopupFragment, (CommonFragmentPresenter) this.commonPresenter.get());
        return plpHomePopupFragment;
    }

    /**
     * Fields are set in place on the given fragment, and the returned reference is dropped.
     */
    @Override
    public void inject(PlpHomePopupFragment plpHomePopupFragment) {
        injectFragment(plpHomePopupFragment);
    }

    /**
     * Holds the two views and the AppComponent until build(). Each setter throws
     * NullPointerException on null, returns this, and replaces any earlier value.
     */
    private static final class PlpFragmentComponentBuilder implements Builder {
        private ResultListView plpHomePopupModule;
        private PrintPreviewView commonFragmentModule;
        private AppComponent appComponent;

        @Override
        public PlpHomePopupComponent build() {
            // Checks run ResultListView, PrintPreviewView, then AppComponent, and the
            // IllegalStateException names the first one that is unset. Each build() makes an
            // independent component.
            Preconditions.checkBuilderRequirement(this.plpHomePopupModule, ResultListView.class);
            Preconditions.checkBuilderRequirement(this.commonFragmentModule, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new PlpFragmentComponent(this.appComponent, this.plpHomePopupModule, this.commonFragmentModule);
        }

        @Override
        public PlpFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * commonView() sets the PrintPreviewView used by the common presenter, and view() sets the
         * ResultListView used by the popup presenter.
         */
        @Override
        public PlpFragmentComponentBuilder commonView(PrintPreviewView printPreviewView) {
            this.commonFragmentModule = Preconditions.checkNotNull(printPreviewView);
            return this;
        }

        @Override
        public PlpFragmentComponentBuilder view(ResultListView resultListView) {
            this.plpHomePopupModule = Preconditions.checkNotNull(resultListView);
            return this;
        }
    }

    /**
     * Reads the repository manager from the AppComponent on each get() with no caching. A null
     * result throws NullPointerException carrying the message below.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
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
     * As with the other AppComponent-backed providers, this one is not memoized here, so it
     * returns whatever the AppComponent hands out at each call.
     */
    private static class AppManagerProvider implements Provider {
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
