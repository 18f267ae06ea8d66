/*
 * Implements EditorLengthFragmentComponent compactly: the constructor builds the whole graph at
 * once from an AppProviders object made from the AppComponent and keeps only the scoped presenter
 * provider. inject() then hands that provider's presenter to the fragment through
 * FragmentPresenterInjector. The private Builder checks both arguments before the constructor
 * runs.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorLengthModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorLengthPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorLengthPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorLengthFragment;

import contract2.EditorLengthView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for EditorLengthFragment: the length presenter on its model, scoped, so one component
 * builds one.
 */
public final class EditorLengthComponent implements EditorLengthFragmentComponent {
    /**
     * The only state; it is final, so the graph is fixed once the constructor returns.
     */
    private final Provider<EditorLengthPresenter> presenterProvider;

    private EditorLengthComponent(AppComponent appComponent, EditorLengthView view) {
        // Its fields supply the app-level providers passed to both factories below.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(EditorLengthModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(EditorLengthPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static EditorLengthFragmentComponent.Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void inject(EditorLengthFragment instance) {
        // The first inject() builds the model and presenter; later injections from this component
        // receive that same presenter.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements EditorLengthFragmentComponent.Builder {
        private AppComponent appComponent;
        private EditorLengthView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorLengthView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public EditorLengthFragmentComponent build() {
            // The view is checked before the AppComponent, so a builder missing both throws
            // IllegalStateException naming EditorLengthView.
            Preconditions.checkBuilderRequirement(view, EditorLengthView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EditorLengthComponent(appComponent, view);
        }
    }
}
