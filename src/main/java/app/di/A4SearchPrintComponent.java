/*
 * Builds by hand the dependency graph for the A4 search print screen. The builder checks that the
 * app component and both views are set. The constructor wires two scoped model-presenter chains
 * from them, and injectActivity hands one presenter of each chain to the activity. Both chains
 * read the shared app services through method references to the same app component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4SearchPrintModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4SearchPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4SearchPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4SearchPrintActivityInjector;
import contract.CallbackView;
import contract.A4SearchPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one A4SearchPrintActivity: its presenter and the CommonPresenter for the
 * print records.
 */
public final class A4SearchPrintComponent {
    /**
     * Scoped by DoubleCheck, so every get() on one component returns the same presenter.
     */
    private final Provider<A4SearchPrintPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private A4SearchPrintComponent(AppComponent appComponent, A4SearchPrintView view, CallbackView commonView) {
        // Raw Provider; DoubleCheck builds the model at most once per component, the first time
        // something asks this provider for it.
        Provider modelProvider = DoubleCheck.provider(A4SearchPrintModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // The method references call the app component on each get() and add no null check of
        // their own, unlike AppProviders.
        this.presenterProvider = DoubleCheck.provider(A4SearchPrintPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // The common chain gets its own model instance and the separate CallbackView, so it shares
        // nothing with the search presenter except the app services.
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
     * Both calls read this component's scoped providers, so injecting twice, or into two
     * activities, hands out the same two presenter instances.
     */
    public void injectActivity(A4SearchPrintActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        A4SearchPrintActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private A4SearchPrintView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null never reaches build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder termsView(A4SearchPrintView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Throws IllegalStateException if any setter was skipped; the checks run in a fixed order,
         * so with several missing the app component is named first.
         */
        public A4SearchPrintComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, A4SearchPrintView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new A4SearchPrintComponent(appComponent, view, commonView);
        }
    }
}
