/*
 * Builds an EncourageActivity's presenter on a SelectDeviceModel. The constructor wires everything
 * in one step: AppComponent accessors become providers through method references, the model is
 * memoized, and the memoized presenter is kept as the only field. inject() hands that presenter to
 * the activity, the same instance each time for one component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SelectDeviceModel;
import com.welmelio.peripage.mvp.model.SelectDeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.EncouragePresenter;
import com.welmelio.peripage.mvp.presenter.EncouragePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.EncourageActivity;

import contract.EncourageView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one EncourageActivity: its presenter on its own model.
 */
public final class DaggerEncourageComponent {
    private final Provider<EncouragePresenter> presenterProvider;

    private DaggerEncourageComponent(AppComponent appComponent, EncourageView view) {
        // Each method reference calls the AppComponent accessor afresh on every get() and caches
        // nothing; only the model and presenter are memoized.
        Provider<SelectDeviceModel> modelProvider = DoubleCheck.provider(SelectDeviceModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(EncouragePresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call builds the model and presenter; later calls reuse them.
     */
    public void inject(EncourageActivity target) {
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private EncourageView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the EncourageView that the constructor wraps in a constant provider.
         */
        public Builder activityModule(EncourageView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * appComponent is checked before view, so with both unset the IllegalStateException names
         * AppComponent.
         */
        public DaggerEncourageComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, EncourageView.class);
            return new DaggerEncourageComponent(appComponent, view);
        }
    }
}
