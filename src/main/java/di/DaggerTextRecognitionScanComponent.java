/*
 * Builds and injects the presenter of a TextRecognitionScanFragment. The private Builder, handed
 * out by builder() as the interface type, collects the app component and the view. The constructor
 * chains a memoized scan model into a memoized presenter, and inject sets that presenter on the
 * fragment. Both setters must run before build.
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.TextRecognitionScanModel;
import com.welmelio.peripage.mvp.model.TextRecognitionScanModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionScanPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionScanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionScanFragment;

import app.di.TextRecognitionScanComponent;
import contract.TextRecognitionScanView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one TextRecognitionScanFragment: its presenter on the scan records model.
 */
public final class DaggerTextRecognitionScanComponent implements TextRecognitionScanComponent {
    private final Provider<TextRecognitionScanPresenter> presenterProvider;

    private DaggerTextRecognitionScanComponent(AppComponent appComponent, TextRecognitionScanView view) {
        // DoubleCheck makes the model a single instance per component, created when the presenter
        // is first built.
        Provider<TextRecognitionScanModel> modelProvider = DoubleCheck.provider(TextRecognitionScanModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(TextRecognitionScanPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static TextRecognitionScanComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TextRecognitionScanFragment fragment) {
        // The presenter is built on the first call, and every later inject gets the same one.
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    /**
     * Private, so callers only ever see the TextRecognitionScanComponent.Builder interface
     * returned by builder().
     */
    private static final class Builder implements TextRecognitionScanComponent.Builder {
        private AppComponent appComponent;

        private TextRecognitionScanView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder fragment(TextRecognitionScanView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TextRecognitionScanComponent build() {
            // Throws IllegalStateException naming the type whose setter was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, TextRecognitionScanView.class);
            return new DaggerTextRecognitionScanComponent(appComponent, view);
        }
    }
}
