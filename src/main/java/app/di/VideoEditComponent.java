/*
 * Wires two presenters for one VideoEditActivity from an AppComponent and two views: a
 * VideoEditPresenter over the VideoEditView, and a CommonPresenter over the CallbackView. Each
 * presenter and each model sits behind its own scoped provider, so nothing is built until inject
 * runs, and repeated injects reuse the same objects. The two presenters share the AppComponent's
 * services but not a model.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.VideoEditModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.VideoEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.VideoEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.VideoEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.VideoEditActivityInjector;
import contract.VideoEditView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one VideoEditActivity: the upload presenter and the CommonPresenter for
 * cover compression.
 */
public final class VideoEditComponent {
    /**
     * Scoped; this presenter reports to the VideoEditView.
     */
    private final Provider<VideoEditPresenter> presenterProvider;

    /**
     * Scoped; this presenter reports to the CallbackView, a different view from the one
     * presenterProvider's presenter uses.
     */
    private final Provider<CommonPresenter> commonPresenterProvider;

    private VideoEditComponent(AppComponent appComponent, VideoEditView view, CallbackView commonView) {
        // This raw Provider holds the VideoEditModel factory and feeds only presenterProvider.
        Provider modelProvider = DoubleCheck.provider(VideoEditModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(VideoEditPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // Gets its own scoped CommonModel rather than sharing the video model.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VideoEditActivity activity) {
        // Two injector helpers set two different presenter fields, and each get() creates its
        // presenter on first use.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        VideoEditActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private VideoEditView view;

        private CallbackView commonView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoEditView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Takes the CallbackView that the CommonPresenter reports to; if it is left unset, build()
         * fails.
         */
        public Builder activity(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        public VideoEditComponent build() {
            // All three checks run before construction: a setter that was never called throws
            // IllegalStateException, and the setter has already refused null.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, VideoEditView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new VideoEditComponent(appComponent, view, commonView);
        }
    }
}
