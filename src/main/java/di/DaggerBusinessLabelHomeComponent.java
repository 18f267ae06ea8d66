/*
 * Wires and injects the two presenters of a BusinessLabelHomeFragment. The Builder collects the
 * home view, a print preview view and an AppComponent, and build() requires all three. The
 * constructor builds the common fragment presenter's provider first and passes that provider into
 * the home presenter's factory. Each is wrapped in DoubleCheck, so inject() yields one home
 * presenter and one common presenter per component, created on first use.
 */
package di;

import app.di.AppProviders;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelHomeModel_Factory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelHomePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelHomeFragmentInjector;

import contract.BusinessLabelHomeView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for BusinessLabelHomeFragment (PB home): the draft presenter and the common fragment
 * presenter, each on its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerBusinessLabelHomeComponent implements BusinessLabelHomeComponent {
    /**
     * Final, and assigned after commonPresenterProvider, since the home factory is given that
     * provider.
     */
    private final Provider<BusinessLabelHomePresenter> homePresenterProvider;
    private final Provider<CommonFragmentPresenter> commonPresenterProvider;

    private DaggerBusinessLabelHomeComponent(AppComponent appComponent, BusinessLabelHomeView view, PrintPreviewView commonView) {
        // Collects the AppComponent's services, read through its fields below by both model
        // factories and both presenter factories.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider homeModelProvider = DoubleCheck.provider(BusinessLabelHomeModel_Factory.create(app.repositoryManager, app.gson, app.application));
        // Must be assigned before the home presenter provider below, which receives it; the common
        // model is memoized inline and used by this presenter alone.
        this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(
                DoubleCheck.provider(CommonFragmentModel_Factory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The home presenter also holds the common presenter, so the two share one instance.
        this.homePresenterProvider = DoubleCheck.provider(BusinessLabelHomePresenter_Factory.create(homeModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager,
                commonPresenterProvider));
    }

    public static BusinessLabelHomeComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BusinessLabelHomeFragment fragment) {
        // The home presenter goes through the base fragment injector and the common presenter
        // through the fragment's own injector; repeated inject() calls reuse both.
        FragmentPresenterInjector.injectPresenter(fragment, homePresenterProvider.get());
        BusinessLabelHomeFragmentInjector.injectPresenter(fragment, commonPresenterProvider.get());
    }

    private static final class Builder implements BusinessLabelHomeComponent.Builder {
        private AppComponent appComponent;
        private BusinessLabelHomeView view;
        private PrintPreviewView commonView;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(BusinessLabelHomeView view) {
            // Rejects null at once with an exception, so a bad view fails here rather than when
            // the presenter is built.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder commonView(PrintPreviewView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public BusinessLabelHomeComponent build() {
            // Checks run in the order view, print preview view, then AppComponent; the first
            // missing one is named in the exception.
            Preconditions.checkBuilderRequirement(view, BusinessLabelHomeView.class);
            Preconditions.checkBuilderRequirement(commonView, PrintPreviewView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelHomeComponent(appComponent, view, commonView);
        }
    }
}
