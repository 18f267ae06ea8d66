/*
 * Wires and injects the two presenters of an A4HomeFragment. The Builder stores an AppComponent
 * and two views, rejecting null at each setter, and build() refuses to run until all three are
 * set. The constructor turns the AppComponent's services into providers and feeds them, with each
 * view, into model and presenter factories. Every result is wrapped in DoubleCheck, so nothing is
 * created until inject() first asks, and later requests get the same object. inject() fetches both
 * presenters and stores each through its own injector helper.
 */
package di;

import app.di.AppProviders;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.A4HomeModel_Factory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4HomePresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4HomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragmentInjector;

import contract.CommonFragmentSwapView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for A4HomeFragment: the A4 home presenter and the common fragment presenter, each on
 * its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerA4HomeComponent implements A4HomeComponent {
    /**
     * Memoized: the first get() builds the presenter along with its model, and later calls return
     * that same presenter.
     */
    private final Provider<A4HomePresenter> a4HomePresenterProvider;
    private final Provider<CommonFragmentPresenter> commonPresenterProvider;

    private DaggerA4HomeComponent(AppComponent appComponent, CommonFragmentSwapView view, PrintPreviewView commonView) {
        // Bundles the AppComponent's services as fields such as app.repositoryManager and
        // app.gson, which every factory below receives.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider a4HomeModelProvider = DoubleCheck.provider(A4HomeModel_Factory.create(app.repositoryManager, app.gson, app.application));
        // InstanceFactory returns the given view on every get(), so the presenter talks to the
        // exact object passed to the builder.
        this.a4HomePresenterProvider = DoubleCheck.provider(A4HomePresenter_Factory.create(a4HomeModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The common model is memoized inline and used only by this presenter, so the two
        // presenters never hold the same model object.
        this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(
                DoubleCheck.provider(CommonFragmentModel_Factory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static A4HomeComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(A4HomeFragment fragment) {
        // Each get() returns the memoized presenter, so injecting the same fragment twice, or a
        // second fragment, hands out the same two objects.
        FragmentPresenterInjector.injectPresenter(fragment, a4HomePresenterProvider.get());
        A4HomeFragmentInjector.injectPresenter(fragment, commonPresenterProvider.get());
    }

    private static final class Builder implements A4HomeComponent.Builder {
        private AppComponent appComponent;
        private PrintPreviewView commonView;
        private CommonFragmentSwapView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonView(PrintPreviewView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public Builder view(CommonFragmentSwapView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public A4HomeComponent build() {
            // Missing inputs fail here with an exception naming the unset type, before any
            // provider is built; a setter called twice keeps its last value.
            Preconditions.checkBuilderRequirement(view, CommonFragmentSwapView.class);
            Preconditions.checkBuilderRequirement(commonView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerA4HomeComponent(appComponent, view, commonView);
        }
    }
}
