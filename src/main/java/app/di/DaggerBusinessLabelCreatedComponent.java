/*
 * Gives a BusinessLabelCreatedActivity two presenters: one built on the PrintProgressView and a
 * CommonPresenter built on the CallbackView. The constructor builds both chains at once from the
 * providers held by an AppProviders over the AppComponent, each chain with its own
 * DoubleCheck-cached model. inject hands the first presenter to the activity through
 * ActivityPresenterInjector and then the common presenter through
 * BusinessLabelCreatedActivityInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelCreatedModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCreatedPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCreatedPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivityInjector;

import contract.CallbackView;
import contract.PrintProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for BusinessLabelCreatedActivity (new label size): the size presenter and the common
 * presenter, each on its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerBusinessLabelCreatedComponent implements BusinessLabelCreatedComponent {
    private final Provider<BusinessLabelCreatedPresenter> createdPresenterProvider;
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerBusinessLabelCreatedComponent(AppComponent appComponent, PrintProgressView view, CallbackView listener) {
        // One AppProviders serves both chains, so the two models receive the same
        // repository-manager, Gson and application provider objects.
        AppProviders app = new AppProviders(appComponent);
        // Raw Provider; the type it yields comes only from
        // BusinessLabelCreatedModelFactory.create, and after construction it is reachable only
        // through createdPresenterProvider.
        Provider createdModelProvider = DoubleCheck.provider(BusinessLabelCreatedModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.createdPresenterProvider = DoubleCheck.provider(BusinessLabelCreatedPresenter_Factory.create(createdModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The common model is cached but stored nowhere else, so it is reachable only through this
        // presenter provider; the two chains share no model.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(listener), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static BusinessLabelCreatedComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BusinessLabelCreatedActivity activity) {
        // Each provider returns its cached presenter, built on the first get(), so repeated inject
        // calls hand out the same two instances.
        ActivityPresenterInjector.injectPresenter(activity, createdPresenterProvider.get());
        BusinessLabelCreatedActivityInjector.injectCommonPresenter(activity, commonPresenterProvider.get());
    }

    private static final class Builder implements BusinessLabelCreatedComponent.Builder {
        private AppComponent appComponent;
        private PrintProgressView view;
        private CallbackView listener;

        /**
         * Each setter rejects null at once with NullPointerException; calling one again keeps the
         * later value.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(PrintProgressView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder listener(CallbackView listener) {
            this.listener = Preconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public BusinessLabelCreatedComponent build() {
            // With several inputs unset, the first failing check is reported, in the order view,
            // listener, appComponent.
            Preconditions.checkBuilderRequirement(view, PrintProgressView.class);
            Preconditions.checkBuilderRequirement(listener, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelCreatedComponent(appComponent, view, listener);
        }
    }
}
