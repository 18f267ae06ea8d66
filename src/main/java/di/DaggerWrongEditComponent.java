/*
 * Builds the graph for a WrongEditActivity: a CommonPresenter over the CallbackView, and a
 * WrongEditPresenter over the WrongEditView that also takes the CommonPresenter provider. The same
 * memoized provider feeds both the presenter and the activity, so they share one CommonPresenter
 * instance. The constructor must build the CommonPresenter provider first, and the builder needs
 * all three setters before build.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.TextRecognitionEditModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongEditActivityMembersInjector;

import contract.CallbackView;
import contract.WrongEditView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongEditActivity. The AI handwriting removal uses the same erase model
 * as the scan editor; the CommonPresenter goes to both the presenter and the activity.
 */
public final class DaggerWrongEditComponent {
    private final Provider<WrongEditPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerWrongEditComponent(AppComponent appComponent, WrongEditView view, CallbackView commonView) {
        // Assigned first because the WrongEditPresenter factory below reads this final field;
        // reading it earlier would not compile.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // The TextRecognitionEditModelFactory model, memoized so the presenter gets one instance.
        Provider modelProvider = DoubleCheck.provider(TextRecognitionEditModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // The presenter receives the provider rather than a CommonPresenter, so it can fetch it
        // later; DoubleCheck makes that the same instance the activity receives.
        this.presenterProvider = DoubleCheck.provider(WrongEditPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager, commonPresenterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WrongEditActivity activity) {
        // Both gets return the memoized instances, so the CommonPresenter handed to the activity
        // is the one the presenter can also reach.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        WrongEditActivityMembersInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private WrongEditView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(WrongEditView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder commonView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Throws IllegalStateException for the first skipped setter in this order.
         */
        public DaggerWrongEditComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WrongEditView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new DaggerWrongEditComponent(appComponent, view, commonView);
        }
    }
}
