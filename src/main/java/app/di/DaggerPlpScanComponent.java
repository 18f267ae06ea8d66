/*
 * Builds the scoped presenter for PlpScanActivity from an AppComponent and a PlpScanView. The
 * constructor reads the AppComponent-backed providers from an AppProviders holder and wraps the
 * model and the presenter in memoized providers. It keeps only the presenter provider, since
 * nothing else is read after construction. inject() pulls that presenter, which builds the model
 * on first use.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.PlpScanModelFactory;
import com.welmelio.peripage.mvp.presenter.plp.PlpScanPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpScanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpScanActivity;

import contract.PlpScanView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for PlpScanActivity: the scan presenter on its model, scoped, so one component builds
 * one.
 */
public final class DaggerPlpScanComponent implements PlpScanComponent {
    private final Provider<PlpScanPresenter> presenterProvider;

    private DaggerPlpScanComponent(AppComponent appComponent, PlpScanView view) {
        // The same holder supplies application to both the model factory and the presenter
        // factory.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(PlpScanModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(PlpScanPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static PlpScanComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PlpScanActivity instance) {
        // The first call builds the model and presenter; later injections from this component
        // reuse both.
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements PlpScanComponent.Builder {
        private AppComponent appComponent;
        private PlpScanView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(PlpScanView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PlpScanComponent build() {
            // The view is checked before the AppComponent, so with both unset the exception names
            // PlpScanView.
            Preconditions.checkBuilderRequirement(view, PlpScanView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPlpScanComponent(appComponent, view);
        }
    }
}
