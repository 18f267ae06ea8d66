/*
 * Builds the dependency graph for one RecognitionPrintActivity by hand. The constructor wires
 * scoped providers over the AppComponent's services: a recognition print model, a CommonPresenter
 * bound to the CallbackView, and a RecognitionPrintPresenter bound to the RecognitionPrintView
 * that also receives the CommonPresenter provider. inject then hands both presenters to the
 * activity. Callers go through builder, set all three inputs and call build; every provider caches
 * its first instance, so one component serves one activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.RecognitionPrintModel;
import com.welmelio.peripage.mvp.model.RecognitionPrintModelMembersInjector;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.RecognitionPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RecognitionPrintActivityInjector;

import contract.CallbackView;
import contract.RecognitionPrintView;
import contract.IRecognitionPrintModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one RecognitionPrintActivity: its print presenter, which also holds the
 * CommonPresenter, and that CommonPresenter for the activity itself.
 */
public final class RecognitionPrintComponent {
    private final Provider<RecognitionPrintPresenter> presenterProvider;

    private final Provider<CommonPresenter> commonPresenterProvider;

    private RecognitionPrintComponent(AppComponent appComponent, RecognitionPrintView view, CallbackView callbackView) {
        // On first get the lambda constructs the model over the repository manager and sets its
        // Gson and Application by hand; DoubleCheck returns that same model on every later call.
        Provider<IRecognitionPrintModel> modelProvider = DoubleCheck.provider(() -> {
            RecognitionPrintModel model = new RecognitionPrintModel(appComponent.repositoryManager());
            RecognitionPrintModelMembersInjector.injectGson(model, appComponent.gson());
            RecognitionPrintModelMembersInjector.injectApplication(model, appComponent.application());
            return model;
        });
        // Must be assigned before the print presenter, whose factory takes this provider; because
        // it is scoped, the CommonPresenter given to the print presenter and the one injected into
        // the activity are the same object.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(callbackView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // The AppComponent method references act as providers, so each get calls into the app
        // graph again, with no null check of their own.
        this.presenterProvider = DoubleCheck.provider(RecognitionPrintPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager, commonPresenterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The print presenter goes through ActivityPresenterInjector and the common presenter through
     * RecognitionPrintActivityInjector; a second activity injected from this component would get
     * these same instances, still bound to the first views.
     */
    public void inject(RecognitionPrintActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        RecognitionPrintActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private RecognitionPrintView view;

        private CallbackView callbackView;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RecognitionPrintView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder callbackView(CallbackView callbackView) {
            this.callbackView = Preconditions.checkNotNull(callbackView);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first unset input, so all three setters must run
         * first; the setters already reject null on the spot.
         */
        public RecognitionPrintComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, RecognitionPrintView.class);
            Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
            return new RecognitionPrintComponent(appComponent, view, callbackView);
        }
    }
}
