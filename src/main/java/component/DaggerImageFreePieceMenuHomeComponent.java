/*
 * Builds the presenters for ImageFreePieceMenuHomeFragment and injects them into it. The Builder
 * collects the app component and the two views, rejects nulls, and refuses to build until all
 * three are set. The constructor turns the app component into shared providers and builds one
 * model for each presenter. It wraps every model and presenter in DoubleCheck, so each is created
 * once and then reused. inject then puts both presenters into the fragment, so repeated calls hand
 * out the same two instances.
 */
package component;

import app.di.AppProviders;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.ImageFreePieceMenuHomeModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuHomePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ImageFreePieceMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ImageFreePieceMenuHomeFragmentMembersInjector;

import contract.ImageFreePieceMenuView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for ImageFreePieceMenuHomeFragment: the menu presenter and the common fragment
 * presenter, each on its own model and view.
 */
public final class DaggerImageFreePieceMenuHomeComponent {
    /**
     * DoubleCheck makes get() build the menu presenter on first use and return that same instance
     * afterwards.
     */
    private final Provider<ImageFreePieceMenuHomePresenter> menuPresenterProvider;
    private final Provider<CommonFragmentPresenter> commonPresenterProvider;

    private DaggerImageFreePieceMenuHomeComponent(AppComponent appComponent, ImageFreePieceMenuView menuView, PrintPreviewView commonView) {
        // Reads the app-level bindings once, so both models and both presenters share the same
        // repository manager, Gson, error handler and other providers.
        AppProviders app = new AppProviders(appComponent);
        // Each presenter gets its own model; this one is created on the first get and kept for the
        // life of the component.
        Provider menuModelProvider = DoubleCheck.provider(ImageFreePieceMenuHomeModel_Factory.create(app.repositoryManager, app.gson, app.application));
        // InstanceFactory hands back the exact view given to the builder; the argument order has
        // to match the factory's create signature.
        this.menuPresenterProvider = DoubleCheck.provider(ImageFreePieceMenuHomePresenter_Factory.create(menuModelProvider,
                InstanceFactory.create(menuView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // This model is a separate instance from the menu model, although it is built from the
        // same app providers.
        Provider commonModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(app.repositoryManager, app.gson, app.application));
        this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonModelProvider,
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    /**
     * This is the only way to create a component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public void inject(ImageFreePieceMenuHomeFragment fragment) {
        // The menu presenter is set through the shared base injector, and the common presenter
        // through the fragment's own members injector.
        FragmentPresenterInjector.injectPresenter(fragment, menuPresenterProvider.get());
        ImageFreePieceMenuHomeFragmentMembersInjector.injectPresenter(fragment, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ImageFreePieceMenuView menuView;
        private PrintPreviewView commonView;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException, so a null argument fails here rather than
            // at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder imageFreePieceMenuView(ImageFreePieceMenuView menuView) {
            this.menuView = Preconditions.checkNotNull(menuView);
            return this;
        }

        public Builder printPreviewView(PrintPreviewView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        public DaggerImageFreePieceMenuHomeComponent build() {
            // Each check throws IllegalStateException naming the missing type when its setter was
            // never called.
            Preconditions.checkBuilderRequirement(menuView, ImageFreePieceMenuView.class);
            Preconditions.checkBuilderRequirement(commonView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerImageFreePieceMenuHomeComponent(appComponent, menuView, commonView);
        }
    }
}
