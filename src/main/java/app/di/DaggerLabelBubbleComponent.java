/*
 * Assembles the dependencies for a LabelBubbleFragment. The Builder requires a FragmentSortView, a
 * PrintPreviewView and the AppComponent, and build() passes them to a private constructor that
 * wires everything once in initialize(). Six nested providers pull the repository manager, Gson,
 * Application, error handler, ImageLoader and AppManager from the AppComponent. These feed two
 * cached repositories and two cached presenters, one for LabelBubble and one common, that do not
 * depend on each other. inject() takes one instance of each presenter and gives both to the
 * fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.LabelBubbleModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelBubblePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelBubblePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelBubbleFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelBubbleFragmentMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.FragmentSortView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLabelBubbleComponent implements LabelBubbleComponent {
    /**
     * The fields are raw Providers, so values from get() are Object and are cast where used. Only
     * initialize() assigns them.
     */
    private Provider applicationProvider;

    private Provider commonFragmentPresenterProvider;

    private Provider commonModule;

    private Provider commonRepository;

    private Provider configProvider;

    private Provider dataServiceProvider;

    private Provider errorHandlerProvider;

    private Provider gsonProvider;

    private Provider holderProvider;

    private Provider labelBubbleModule;

    private Provider labelBubblePresenterProvider;

    private Provider labelBubbleRepository;

    /**
     * Only Builder.build() calls this, after confirming all three arguments are non-null.
     */
    private DaggerLabelBubbleComponent(AppComponent appComponent, FragmentSortView labelBubbleModuleInstance, PrintPreviewView commonModuleInstance) {
        this.initialize(appComponent, labelBubbleModuleInstance, commonModuleInstance);
    }

    /**
     * A fresh Builder per call keeps components from sharing partly filled state.
     */
    public static LabelBubbleComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Every provider is assigned before the factory call that consumes it; swapping such lines
     * would pass null into that factory. The two presenter chains are independent, so their
     * relative order does not matter.
     */
    private void initialize(final AppComponent appComponent, final FragmentSortView labelBubbleModuleInstance, final PrintPreviewView commonModuleInstance) {
        this.holderProvider = new HolderProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck builds the repository lazily on the first get() and returns that instance
        // from then on, once per component.
        this.labelBubbleRepository = DoubleCheck.provider(LabelBubbleModelFactory.create(holderProvider, gsonProvider, applicationProvider));
        // The FragmentSortView given to the Builder; InstanceFactory returns this same object on
        // every get().
        this.labelBubbleModule = InstanceFactory.create(labelBubbleModuleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // Uses the same error handler, Application, ImageLoader and AppManager providers as the
        // common presenter; only its repository and view differ.
        this.labelBubblePresenterProvider = DoubleCheck.provider(LabelBubblePresenter_Factory.create(labelBubbleRepository, labelBubbleModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
        // A separate repository, built from the same repository manager, Gson and Application
        // providers as labelBubbleRepository.
        this.commonRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(holderProvider, gsonProvider, applicationProvider));
        this.commonModule = InstanceFactory.create(commonModuleInstance);
        this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
    }

    private LabelBubbleFragment injectLabelBubbleFragment(LabelBubbleFragment instance) {
        // Raw Provider fields force these casts. Since both are DoubleChecks, injecting several
        // fragments through one component gives them all the same two presenters.
        FragmentPresenterInjector.injectPresenter(instance, (LabelBubblePresenter) labelBubblePresenterProvider.get());
        LabelBubbleFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
        return instance;
    }

    /**
     * Changes the given fragment in place; there is no return value.
     */
    @Override

    public void inject(LabelBubbleFragment labelBubbleFragment) {
        injectLabelBubbleFragment(labelBubbleFragment);
    }

    /**
     * Each setter throws NullPointerException immediately on null; a repeated call overwrites the
     * earlier value.
     */
    private static final class Builder implements LabelBubbleComponent.Builder {
        private PrintPreviewView commonModule;

        private AppComponent appComponent;

        private FragmentSortView labelBubbleModule;

        /**
         * The order of the checks decides which gap is reported. With only the PrintPreviewView
         * set, the IllegalStateException names FragmentSortView first. Each successful build()
         * yields a new component with its own presenters.
         */
        @Override

        public LabelBubbleComponent build() {
            Preconditions.checkBuilderRequirement(labelBubbleModule, FragmentSortView.class);
            Preconditions.checkBuilderRequirement(commonModule, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLabelBubbleComponent(appComponent, labelBubbleModule, commonModule);
        }

        @Override

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the PrintPreviewView that becomes commonModule for the common presenter.
         */
        @Override

        public Builder commonView(PrintPreviewView module) {
            this.commonModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override

        public Builder view(FragmentSortView module) {
            this.labelBubbleModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls appComponent.repositoryManager() afresh on every get(). A null result throws
     * NullPointerException with the message shown.
     */
    private static class HolderProvider implements Provider {
        private final AppComponent appComponent;

        HolderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's Gson; both repositories are built from this provider.
     */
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
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to imageLoader(), so get() returns an ImageLoader; both presenter factories take
     * it.
     */
    private static class DataServiceProvider implements Provider {
        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to appManager() on every get().
     */
    private static class ConfigProvider implements Provider {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
