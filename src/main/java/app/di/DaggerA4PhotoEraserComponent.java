/*
 * Wires one A4PhotoEraserActivity to an eraser presenter built over a scoped eraser model and the
 * given A4PhotoEraserView. builder() yields the Builder, and build() checks both inputs and runs
 * the constructor, which assembles the whole graph at once. inject hands the presenter to
 * ActivityPresenterInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4PhotoEraserModelFactory;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEraserPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEraserPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEraserActivity;

import contract.A4PhotoEraserView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for A4PhotoEraserActivity: the eraser presenter on its model, scoped, so one component
 * builds one.
 */
public final class DaggerA4PhotoEraserComponent implements A4PhotoEraserComponent {
    private final Provider<A4PhotoEraserPresenter> presenterProvider;

    private DaggerA4PhotoEraserComponent(AppComponent appComponent, A4PhotoEraserView view) {
        // AppProviders supplies the six provider arguments that both factories draw on; its
        // Application provider feeds both the model and the presenter.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(A4PhotoEraserModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(A4PhotoEraserPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static A4PhotoEraserComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(A4PhotoEraserActivity instance) {
        // The first call creates the model and presenter; later calls on this component return the
        // same presenter.
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters chain and reject null with NullPointerException. build() checks the view before
     * appComponent, so with neither set the IllegalStateException names A4PhotoEraserView.
     */
    private static final class Builder implements A4PhotoEraserComponent.Builder {
        private AppComponent appComponent;
        private A4PhotoEraserView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(A4PhotoEraserView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public A4PhotoEraserComponent build() {
            Preconditions.checkBuilderRequirement(view, A4PhotoEraserView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerA4PhotoEraserComponent(appComponent, view);
        }
    }
}
