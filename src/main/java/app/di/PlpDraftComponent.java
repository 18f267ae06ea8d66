/*
 * Builds two presenters for PlpDraftActivity from an AppComponent and two views of the screen,
 * then injects both. The constructor first makes the scoped common presenter over its own scoped
 * common model and the CallbackView, then the scoped draft presenter over its own scoped draft
 * model and the PlpDraftView, passing commonPresenterProvider as its last argument. inject() sets
 * the draft presenter through ActivityPresenterInjector and the common presenter through
 * PlpDraftPresenterBinder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PlpDraftModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpDraftPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpDraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpDraftActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpDraftPresenterBinder;

import contract.CallbackView;
import contract.PlpDraftView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for PlpDraftActivity: the draft presenter and the common presenter. The draft
 * presenter is given the same common presenter as the activity. Both are scoped, so one component
 * builds one of each.
 */
public final class PlpDraftComponent {
    private final Provider<CommonPresenter> commonPresenterProvider;
    private final Provider<PlpDraftPresenter> presenterProvider;

    private PlpDraftComponent(AppComponent appComponent, PlpDraftView view, CallbackView callbackView) {
        AppProviders app = new AppProviders(appComponent);
        // Must be assigned first: the draft presenter factory below reads this final field, which
        // cannot be read before it is assigned.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(callbackView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The draft model is separate from the common model; each DoubleCheck gives one instance
        // per component.
        this.presenterProvider = DoubleCheck.provider(PlpDraftPresenter_Factory.create(
                DoubleCheck.provider(PlpDraftModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager,
                commonPresenterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both get() calls return the scoped instances, so repeated calls set the same two objects.
     */
    public void inject(PlpDraftActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        PlpDraftPresenterBinder.injectCommonPresenter(activity, commonPresenterProvider.get());
    }

    /**
     * All three setters must be called, and each rejects null at once; build() checks the activity
     * view, then the callback view, then the app component, and throws on the first one missing.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private PlpDraftView activityView;
        private CallbackView callbackView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityView(PlpDraftView activityView) {
            this.activityView = Preconditions.checkNotNull(activityView);
            return this;
        }

        public Builder callbackView(CallbackView callbackView) {
            this.callbackView = Preconditions.checkNotNull(callbackView);
            return this;
        }

        public PlpDraftComponent build() {
            Preconditions.checkBuilderRequirement(activityView, PlpDraftView.class);
            Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PlpDraftComponent(appComponent, activityView, callbackView);
        }
    }
}
