/*
 * Wires TattooHomeFragment's two presenters from the shared AppComponent services and two views
 * supplied by the caller. The Builder collects the AppComponent, a TattooHomeView and a
 * PrintPreviewView, and refuses to build until all three are set. It then hands them to the
 * private constructor, which composes each model and presenter as a cached DoubleCheck provider.
 * inject() pulls both presenters and places them into the fragment through two separate injector
 * helpers, so repeated calls on one component deliver the same two instances.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.TattooHomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooHomePresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooHomeFragmentMembersInjector;

import contract.PrintPreviewView;
import contract.TattooHomeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for TattooHomeFragment: the tattoo home presenter and the common fragment presenter,
 * each on its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerTattooHomeComponent implements TattooHomeComponent {
    private final Provider<TattooHomePresenter> homePresenterProvider;
    private final Provider<CommonFragmentPresenter> commonPresenterProvider;

    private DaggerTattooHomeComponent(AppComponent appComponent, TattooHomeView view, PrintPreviewView commonView) {
        // AppProviders is built once here, so both presenter chains below read the very same
        // provider objects for each app-wide service.
        AppProviders app = new AppProviders(appComponent);
        // The home model provider is kept in a local only because the home presenter reads it; the
        // common model below is built inline and is a separate instance.
        Provider homeModelProvider = DoubleCheck.provider(TattooHomeModelFactory.create(app.repositoryManager, app.gson, app.application));
        // Argument order must match TattooHomePresenter_Factory.create: model, view, error
        // handler, application, image loader, app manager. The view goes in through
        // InstanceFactory, so every get() returns the same TattooHomeView.
        this.homePresenterProvider = DoubleCheck.provider(TattooHomePresenter_Factory.create(homeModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(
                DoubleCheck.provider(CommonFragmentModel_Factory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static TattooHomeComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TattooHomeFragment fragment) {
        // The tattoo presenter goes through the shared fragment injector, and the common presenter
        // goes through the fragment-specific one. Because both providers are DoubleCheck-wrapped,
        // a second fragment injected from this component gets the very same presenters, still
        // bound to the views passed at build time.
        FragmentPresenterInjector.injectPresenter(fragment, homePresenterProvider.get());
        TattooHomeFragmentMembersInjector.injectPresenter(fragment, commonPresenterProvider.get());
    }

    private static final class Builder implements TattooHomeComponent.Builder {
        private AppComponent appComponent;
        private TattooHomeView view;
        private PrintPreviewView commonView;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException right away, so a null never reaches
            // build(). A repeated call overwrites the earlier value; the other two setters behave
            // the same.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder listView(TattooHomeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder printPreviewView(PrintPreviewView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public TattooHomeComponent build() {
            // The checks run view, commonView, appComponent in that order, so when several are
            // missing the IllegalStateException names TattooHomeView first.
            Preconditions.checkBuilderRequirement(view, TattooHomeView.class);
            Preconditions.checkBuilderRequirement(commonView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTattooHomeComponent(appComponent, view, commonView);
        }
    }
}
