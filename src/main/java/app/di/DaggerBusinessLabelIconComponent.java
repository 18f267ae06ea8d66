/*
 * Gives a BusinessLabelIconActivity an icon presenter built on a BusinessLabelIconView and a
 * CommonPresenter built on a CallbackView. The constructor wires both chains in one pass from an
 * AppProviders over the AppComponent, each chain with its own DoubleCheck-cached model, and keeps
 * only the two cached presenter providers. inject passes the icon presenter to
 * ActivityPresenterInjector and the common presenter to BusinessLabelIconActivityInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelIconModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelIconPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelIconPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelIconActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelIconActivityInjector;

import contract.BusinessLabelIconView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for BusinessLabelIconActivity: the icon presenter and the common presenter, each on
 * its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerBusinessLabelIconComponent implements BusinessLabelIconComponent {
    private final Provider<BusinessLabelIconPresenter> iconPresenterProvider;
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerBusinessLabelIconComponent(AppComponent appComponent, BusinessLabelIconView view, CallbackView commonView) {
        // Both chains draw their AppComponent services from this one AppProviders, so the same
        // provider objects appear in both factory calls.
        AppProviders app = new AppProviders(appComponent);
        // Kept only as a local: after construction the icon model is reachable only through
        // iconPresenterProvider.
        Provider iconModelProvider = DoubleCheck.provider(BusinessLabelIconModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.iconPresenterProvider = DoubleCheck.provider(BusinessLabelIconPresenter_Factory.create(iconModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The inline DoubleCheck gives the common presenter a model of its own, cached like the
        // icon model but never shared with it.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static BusinessLabelIconComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BusinessLabelIconActivity activity) {
        // A second inject on this component hands out the same two presenters, both having been
        // cached on the first call.
        ActivityPresenterInjector.injectPresenter(activity, iconPresenterProvider.get());
        BusinessLabelIconActivityInjector.injectCommonPresenter(activity, commonPresenterProvider.get());
    }

    private static final class Builder implements BusinessLabelIconComponent.Builder {
        private AppComponent appComponent;
        private CallbackView commonView;
        private BusinessLabelIconView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * commonView supplies the CallbackView that becomes the common presenter's view argument.
         */
        @Override
        public Builder commonView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public Builder view(BusinessLabelIconView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public BusinessLabelIconComponent build() {
            // If several inputs are missing, the view check fails first, then commonView, then
            // appComponent.
            Preconditions.checkBuilderRequirement(view, BusinessLabelIconView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelIconComponent(appComponent, view, commonView);
        }
    }
}
