/*
 * Wires and injects the two presenters of an ARAlbumActivity. The Builder collects an
 * AppComponent, the album view and a CallbackView, null-checking each as it arrives, and build()
 * insists that all three are present. The constructor feeds AppComponent method references into
 * the model and presenter factories and memoizes each through DoubleCheck, so objects are created
 * only when inject() first asks for them.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARAlbumModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARAlbumPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARAlbumPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARAlbumActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARAlbumActivityMembersInjector;
import contract.ARAlbumView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one ARAlbumActivity: the cloud album presenter and the CommonPresenter for
 * printing and login.
 */
public final class DaggerARAlbumComponent {
    private final Provider<ARAlbumPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerARAlbumComponent(AppComponent appComponent, ARAlbumView view, CallbackView commonView) {
        // Kept raw so it can be passed to the presenter factory without a type argument; memoized,
        // so the presenter gets one model for the life of this component.
        Provider modelProvider = DoubleCheck.provider(ARAlbumModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(ARAlbumPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // A separate memoized model backs the CommonPresenter, which reports to the CallbackView
        // rather than the album view.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ARAlbumActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        // The album presenter goes in through the base injector and the CommonPresenter through
        // the activity's own members injector; both come from memoized providers, so repeated
        // injection reuses them.
        ARAlbumActivityMembersInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ARAlbumView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ARAlbumView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder printView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        /**
         * Fails with an exception naming the first unset input, checked in the order app
         * component, view, callback view.
         */
        public DaggerARAlbumComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ARAlbumView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new DaggerARAlbumComponent(appComponent, view, commonView);
        }
    }
}
