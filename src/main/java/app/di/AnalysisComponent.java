/*
 * Builds the analysis fragment's dependency graph by hand and exposes it only through the
 * AnalysisFragmentComponent interface. The private builder returned by builder() checks its two
 * inputs. The constructor chains a scoped model into a scoped presenter, and inject places that
 * presenter in the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.AnalysisModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.AnalysisPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.AnalysisPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.AnalysisFragment;
import contract.AnalysisView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one AnalysisFragment (one analysis page of WrongAnalysisActivity).
 */
public final class AnalysisComponent implements AnalysisFragmentComponent {
    /**
     * Scoped with DoubleCheck, so the fragment always gets the one presenter this component built.
     */
    private final Provider<AnalysisPresenter> presenterProvider;

    private AnalysisComponent(AppComponent appComponent, AnalysisView view) {
        Provider modelProvider = DoubleCheck.provider(AnalysisModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(AnalysisPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    /**
     * Returns the interface type, so callers can't reach this class's Builder or constructor
     * directly.
     */
    public static AnalysisFragmentComponent.AnalysisFragmentComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(AnalysisFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    /**
     * Setters override the interface methods with a narrower Builder return type, which Java's
     * covariant returns allow.
     */
    private static final class Builder implements AnalysisFragmentComponent.AnalysisFragmentComponentBuilder {
        private AppComponent appComponent;

        private AnalysisView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(AnalysisView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Fails with IllegalStateException if either input is unset; otherwise each call returns a
         * new component, so each build has its own presenter.
         */
        @Override
        public AnalysisFragmentComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, AnalysisView.class);
            return new AnalysisComponent(appComponent, view);
        }
    }
}
