/*
 * Wires and injects the single presenter of a BeginnerTutorialActivity. The Builder collects an
 * AppComponent and the tutorial view, each null-checked, and build() requires both. The
 * constructor memoizes a SelectDeviceModel and the presenter built on it, so inject() creates them
 * on its first call and reuses them after.
 */
package di;

import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SelectDeviceModel;
import com.welmelio.peripage.mvp.model.SelectDeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.BeginnerTutorialPresenter;
import com.welmelio.peripage.mvp.presenter.BeginnerTutorialPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;

import com.jess.arms.di.component.AppComponent;

import app.di.BeginnerTutorialComponent;

import contract.BeginnerTutorialView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one BeginnerTutorialActivity. Its model makes no requests, so it shares the
 * device selection screen's model.
 */
public final class DaggerBeginnerTutorialComponent implements BeginnerTutorialComponent {
    private final Provider<BeginnerTutorialPresenter> presenterProvider;

    private DaggerBeginnerTutorialComponent(AppComponent appComponent, BeginnerTutorialView view) {
        // Typed as SelectDeviceModel; the AppComponent method references supply its repository
        // manager, Gson and application whenever the factory asks.
        Provider<SelectDeviceModel> modelProvider = DoubleCheck.provider(SelectDeviceModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // Memoized, so every inject() from this component hands out one presenter over one model.
        this.presenterProvider = DoubleCheck.provider(BeginnerTutorialPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BeginnerTutorialActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements BeginnerTutorialComponent.Builder {
        private AppComponent appComponent;

        private BeginnerTutorialView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activityModule(BeginnerTutorialView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public BeginnerTutorialComponent build() {
            // The AppComponent is checked before the view, so with both missing the exception
            // names AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, BeginnerTutorialView.class);
            return new DaggerBeginnerTutorialComponent(appComponent, view);
        }
    }
}
