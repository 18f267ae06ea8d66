/*
 * Builds and injects the presenter of a TutorialFirstActivity. The builder collects the app
 * component and the view, and the constructor chains a memoized model from
 * SelectDeviceModelFactory into a memoized presenter. inject then sets that presenter on the
 * activity. No interface is implemented; newBuilder() starts the chain, and both setters must be
 * called before build.
 */
package di;

import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SelectDeviceModel;
import com.welmelio.peripage.mvp.model.SelectDeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.TutorialFirstPresenter;
import com.welmelio.peripage.mvp.presenter.TutorialFirstPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.TutorialFirstActivity;

import com.jess.arms.di.component.AppComponent;

import contract.TutorialFirstView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one TutorialFirstActivity. Its model makes no requests, so it shares the
 * device selection screen's model.
 */
public final class DaggerTutorialFirstComponent {
    private final Provider<TutorialFirstPresenter> presenterProvider;

    private DaggerTutorialFirstComponent(AppComponent appComponent, TutorialFirstView view) {
        // The model is built once per component, at the presenter's first creation; the app
        // component getters behind the method references are called then, not here.
        Provider<SelectDeviceModel> modelProvider = DoubleCheck.provider(SelectDeviceModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // Set once in the constructor and wrapped in DoubleCheck, so one component always yields
        // the same presenter.
        this.presenterProvider = DoubleCheck.provider(TutorialFirstPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(TutorialFirstActivity activity) {
        // Repeated calls reuse the first presenter; a new activity instance needs a new component
        // to get a presenter of its own.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private TutorialFirstView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(TutorialFirstView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails with IllegalStateException if either setter was skipped.
         */
        public DaggerTutorialFirstComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, TutorialFirstView.class);
            return new DaggerTutorialFirstComponent(appComponent, view);
        }
    }
}
