/*
 * Wires and injects the two presenters of an A4WrongPrintActivity. The Builder takes an
 * AppComponent, the activity's view and a CallbackView, and build() checks all three before the
 * constructor runs. The constructor passes AppComponent method references as providers into the
 * model and presenter factories and memoizes each with DoubleCheck. inject() then sets the main
 * presenter and the CommonPresenter through two injector helpers.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4WrongPrintModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4WrongPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4WrongPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivityInjector;
import contract.CallbackView;
import contract.A4WrongPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one A4WrongPrintActivity: its presenter and the CommonPresenter for the
 * print records.
 */
public final class DaggerA4WrongPrintComponent {
    private final Provider<A4WrongPrintPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerA4WrongPrintComponent(AppComponent appComponent, A4WrongPrintView view, CallbackView commonView) {
        // Each method reference such as appComponent::gson is a Provider that calls the
        // AppComponent anew on every get(); the model itself is built once, on first request.
        Provider modelProvider = DoubleCheck.provider(A4WrongPrintModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // The view is wrapped so that get() always returns the instance given to the builder.
        this.presenterProvider = DoubleCheck.provider(A4WrongPrintPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // CommonPresenter gets a model of its own and the CallbackView, not the activity's
        // A4WrongPrintView.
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
     * Both providers are memoized, so every activity injected from this component receives the
     * same pair of presenters.
     */
    public void inject(A4WrongPrintActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        A4WrongPrintActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    /**
     * Public and returning the concrete component, so callers reach inject() without an interface;
     * every setter throws on null at once.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private A4WrongPrintView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(A4WrongPrintView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Throws if any input was never set, so a half-built graph is never constructed.
         */
        public DaggerA4WrongPrintComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, A4WrongPrintView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new DaggerA4WrongPrintComponent(appComponent, view, commonView);
        }
    }
}
