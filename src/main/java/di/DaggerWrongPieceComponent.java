/*
 * Builds and injects the presenter of a WrongPieceActivity. The builder collects the app component
 * and the view, and the constructor chains a memoized WrongPieceModel_Factory model into a
 * memoized presenter. inject then sets that presenter on the activity. Both setters must be called
 * before build.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongPieceModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongPieceActivity;
import contract.WrongPieceView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongPieceActivity.
 */
public final class DaggerWrongPieceComponent {
    private final Provider<WrongPiecePresenter> presenterProvider;

    private DaggerWrongPieceComponent(AppComponent appComponent, WrongPieceView view) {
        // The getters behind the method references run when the model is first built, not here;
        // DoubleCheck keeps that model for the component's life.
        Provider modelProvider = DoubleCheck.provider(WrongPieceModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(WrongPiecePresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WrongPieceActivity activity) {
        // The first call builds the model and the presenter; later calls get the same presenter.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private WrongPieceView view;

        /**
         * Null is rejected with NullPointerException at once, not at build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(WrongPieceView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called.
         */
        public DaggerWrongPieceComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WrongPieceView.class);
            return new DaggerWrongPieceComponent(appComponent, view);
        }
    }
}
