/*
 * Builds the objects one WrongCropActivity needs by hand, in the Dagger style. The Builder
 * collects the AppComponent and two view roles, the constructor wires the providers once, and
 * inject hands the activity its crop presenter and a CommonPresenter. DoubleCheck wrapping makes
 * each provider yield a single instance per component, so repeated inject calls on the same
 * component give the same presenters.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.WrongCropModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCropPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCropPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCropActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCropActivityMembersInjector;
import contract.CallbackView;
import contract.RegionView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongCropActivity: its crop presenter and the CommonPresenter for the
 * search switch, login and compression.
 */
public final class ActivityComponent {
    private final Provider<WrongCropPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    /**
     * The crop model goes only to the crop presenter, and the CommonPresenter gets its own
     * CommonModel, so the two presenters never share a model.
     */
    private ActivityComponent(AppComponent appComponent, RegionView view, CallbackView commonView) {
        // The method references defer each AppComponent lookup until a factory first asks for the
        // value, so nothing is fetched while the constructor runs.
        Provider modelProvider = DoubleCheck.provider(WrongCropModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // InstanceFactory wraps the given RegionView, so the presenter receives that exact view
        // object.
        this.presenterProvider = DoubleCheck.provider(WrongCropPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Call this only on a built component; the base presenter is injected first, then the
     * CommonPresenter through the activity's own injector.
     */
    public void inject(WrongCropActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        WrongCropActivityMembersInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private RegionView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects a null argument at once, before build is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RegionView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Every setter must have been called first; checkBuilderRequirement throws for a missing
         * one, so a partly filled builder never yields a component.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, RegionView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new ActivityComponent(appComponent, view, commonView);
        }
    }
}
