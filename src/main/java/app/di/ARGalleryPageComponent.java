/*
 * Builds the dependency graph for the AR gallery page fragment by hand. The builder requires the
 * app component and the page view. The constructor chains a scoped model into a scoped presenter,
 * and inject hands that presenter to the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.ARGalleryPageModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPagePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPagePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ARGalleryPageFragment;
import contract.ARGalleryPageView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one ARGalleryPageFragment (one photo and video of the AR gallery).
 */
public final class ARGalleryPageComponent {
    /**
     * One presenter per component: DoubleCheck keeps the first instance it builds.
     */
    private final Provider<ARGalleryPagePresenter> presenterProvider;

    private ARGalleryPageComponent(AppComponent appComponent, ARGalleryPageView view) {
        // The method references defer each app component call to when a provider is asked, not to
        // construction.
        Provider modelProvider = DoubleCheck.provider(ARGalleryPageModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(ARGalleryPagePresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Repeated calls inject the same presenter instance, because presenterProvider is scoped.
     */
    public void inject(ARGalleryPageFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ARGalleryPageView view;

        /**
         * A null argument throws NullPointerException here rather than at build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ARGalleryPageView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first unset input, with the app component
         * checked first.
         */
        public ARGalleryPageComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ARGalleryPageView.class);
            return new ARGalleryPageComponent(appComponent, view);
        }
    }
}
