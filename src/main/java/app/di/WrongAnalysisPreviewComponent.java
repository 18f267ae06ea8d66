/*
 * Builds the presenter graph for one WrongAnalysisPreviewActivity: the builder gathers an
 * AppComponent and a WrongAnalysisPreviewView, the constructor wires a scoped model into a scoped
 * presenter, and inject hands that presenter to the activity. No object is created until inject
 * calls get().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongAnalysisPreviewModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPreviewPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongAnalysisPreviewPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongAnalysisPreviewActivity;
import contract.WrongAnalysisPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongAnalysisPreviewActivity.
 */
public final class WrongAnalysisPreviewComponent {
    /**
     * Every get() after the first returns the same presenter.
     */
    private final Provider<WrongAnalysisPreviewPresenter> presenterProvider;

    private WrongAnalysisPreviewComponent(AppComponent appComponent, WrongAnalysisPreviewView view) {
        // AppComponent accessors go in as method references, so they run only when the model is
        // first built.
        Provider modelProvider = DoubleCheck.provider(WrongAnalysisPreviewModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // The view is wrapped as a fixed instance; the presenter also takes the error handler,
        // application, image loader and app manager.
        this.presenterProvider = DoubleCheck.provider(WrongAnalysisPreviewPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WrongAnalysisPreviewActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private WrongAnalysisPreviewView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Takes the view the presenter reports to; a null argument throws NullPointerException at
         * once.
         */
        public Builder activity(WrongAnalysisPreviewView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public WrongAnalysisPreviewComponent build() {
            // Throws IllegalStateException if either setter was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WrongAnalysisPreviewView.class);
            return new WrongAnalysisPreviewComponent(appComponent, view);
        }
    }
}
