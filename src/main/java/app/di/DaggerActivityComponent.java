/*
 * Wires one WrongSearchActivity to two presenters. The question search presenter runs over a
 * scoped search model and the QuestionsView, and the CommonPresenter runs over its own scoped
 * common model and the CallbackView. Unlike its siblings, it implements no component interface,
 * and its public Builder is used directly. The constructor builds both graphs up front, and inject
 * hands each presenter to its own injector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.WrongSearchModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongSearchActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongSearchActivityMembersInjector;
import contract.CallbackView;
import contract.QuestionsView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongSearchActivity: the question search presenter and the
 * CommonPresenter.
 */
public final class DaggerActivityComponent {
    private final Provider<WrongSearchPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerActivityComponent(AppComponent appComponent, QuestionsView view, CallbackView commonView) {
        // Method references such as appComponent::repositoryManager serve as Provider instances,
        // since Provider has the single method get(), and each get() calls the accessor again. The
        // receiver is bound here, and build() has already ruled out a null appComponent.
        Provider modelProvider = DoubleCheck.provider(WrongSearchModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(WrongSearchPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // The common model is scoped separately, so it never shares an instance with the search
        // model.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WrongSearchActivity activity) {
        // The first inject creates both presenters; repeat calls on the same component reuse them.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        WrongSearchActivityMembersInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private QuestionsView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(QuestionsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * activity(...) is the setter for the CallbackView that the common presenter receives.
         */
        public Builder activity(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        public DaggerActivityComponent build() {
            // Checks run appComponent, then view, then commonView, so the IllegalStateException
            // names the first unset input in that order.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, QuestionsView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new DaggerActivityComponent(appComponent, view, commonView);
        }
    }
}
