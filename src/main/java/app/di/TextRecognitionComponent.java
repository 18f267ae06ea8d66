/*
 * Builds the graph behind one TextRecognitionActivity: the builder collects an AppComponent and a
 * CallbackView, build() wires a scoped CommonPresenter over a scoped common model, and inject
 * hands that presenter to the activity. Nothing is created until inject first calls get(), and
 * method references to the AppComponent defer its accessors until then.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivityInjector;

import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one TextRecognitionActivity. The records tabs bring their own presenters, so
 * the activity itself only needs the shared CommonPresenter (camera, album, compression).
 */
public final class TextRecognitionComponent {
    /**
     * Scoped provider: every get() returns the one presenter built on the first call.
     */
    private final Provider<CommonPresenter> commonPresenterProvider;

    private TextRecognitionComponent(AppComponent appComponent, CallbackView view) {
        // The nested model provider is scoped as well; the view goes in as a fixed instance, and
        // the AppComponent accessors are read only when the factory runs.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(TextRecognitionActivity activity) {
        // Calling inject twice hands the same presenter both times.
        TextRecognitionActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private CallbackView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CallbackView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public TextRecognitionComponent build() {
            // Throws IllegalStateException if a setter was never called; the setters have already
            // refused null.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CallbackView.class);
            return new TextRecognitionComponent(appComponent, view);
        }
    }
}
