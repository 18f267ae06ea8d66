/*
 * Wires and injects the single presenter of an ARDraftsActivity. The Builder collects an
 * AppComponent and the drafts view, rejecting null, and build() requires both. The constructor
 * feeds AppComponent method references into the model and presenter factories, memoizing each, so
 * inject() creates the presenter on its first call and reuses it afterwards.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARDraftsModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.ARDraftsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARDraftsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARDraftsActivity;
import contract.ARDraftsView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one ARDraftsActivity.
 */
public final class DaggerARDraftsComponent {
    private final Provider<ARDraftsPresenter> presenterProvider;

    private DaggerARDraftsComponent(AppComponent appComponent, ARDraftsView view) {
        // Each method reference is a Provider that calls the AppComponent again whenever the
        // factory asks; the resulting model is kept once made.
        Provider modelProvider = DoubleCheck.provider(ARDraftsModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(ARDraftsPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the base presenter field is set; this activity takes no CommonPresenter.
     */
    public void inject(ARDraftsActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ARDraftsView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ARDraftsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both inputs must be set, or this throws before any provider exists.
         */
        public DaggerARDraftsComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ARDraftsView.class);
            return new DaggerARDraftsComponent(appComponent, view);
        }
    }
}
