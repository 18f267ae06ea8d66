/*
 * Builds A4PhotoRotateActivity's presenter from an AppComponent and the screen's
 * A4PhotoRotateView, then injects it. The constructor reads the shared objects through one
 * AppProviders bundle, wraps both the model factory and the presenter factory in DoubleCheck, and
 * keeps only the presenter provider. inject() hands that presenter to ActivityPresenterInjector.
 * Callers reach the class only through builder(), which is typed as
 * A4PhotoRotateComponent.Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4PhotoRotateModelFactory;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoRotatePresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoRotatePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoRotateActivity;

import contract.A4PhotoRotateView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for A4PhotoRotateActivity: the crop/rotate presenter on its model, scoped, so one
 * component builds one.
 */
public final class PhotoRotateComponent implements A4PhotoRotateComponent {
    /**
     * The only state kept; the model provider is held only by the presenter factory.
     */
    private final Provider<A4PhotoRotatePresenter> presenterProvider;

    private PhotoRotateComponent(AppComponent appComponent, A4PhotoRotateView view) {
        // One AppProviders per component; its application provider goes to both the model and the
        // presenter.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(A4PhotoRotateModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(A4PhotoRotatePresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    /**
     * Returns the private Builder under the interface type, so callers see only that interface's
     * setters.
     */
    public static A4PhotoRotateComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(A4PhotoRotateActivity instance) {
        // Every call hands over the same scoped presenter.
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements A4PhotoRotateComponent.Builder {
        private AppComponent appComponent;
        private A4PhotoRotateView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(A4PhotoRotateView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public A4PhotoRotateComponent build() {
            // The view is checked before the app component; if either is missing, build() throws.
            Preconditions.checkBuilderRequirement(view, A4PhotoRotateView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PhotoRotateComponent(appComponent, view);
        }
    }
}
