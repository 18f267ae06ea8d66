/*
 * Builds the object graph for one search-result fragment: the constructor chains app-level
 * services into a scoped model and a scoped presenter bound to the given view, and inject() hands
 * that presenter to the fragment. Only the Builder can create it, after both inputs are set.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongSearchResultModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchResultPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongSearchResultPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.WrongSearchResultFragment;
import contract.UpdateView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one WrongSearchResultFragment (one answer page of the question search).
 */
public final class FragmentComponentBuilder {
    private final Provider<WrongSearchResultPresenter> presenterProvider;

    private FragmentComponentBuilder(AppComponent appComponent, UpdateView view) {
        // The method references are providers that call the AppComponent on every get();
        // DoubleCheck caches the first model, so one instance of this class always yields the same
        // model.
        Provider modelProvider = DoubleCheck.provider(WrongSearchResultModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // Raw model provider plus the fixed view; nothing is created until inject() calls get().
        this.presenterProvider = DoubleCheck.provider(WrongSearchResultPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calling inject for several fragments from one instance gives them all the same presenter and
     * view binding.
     */
    public void inject(WrongSearchResultFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private UpdateView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(UpdateView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * appComponent is checked before view, so with neither set the error names AppComponent.
         */
        public FragmentComponentBuilder build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, UpdateView.class);
            return new FragmentComponentBuilder(appComponent, view);
        }
    }
}
