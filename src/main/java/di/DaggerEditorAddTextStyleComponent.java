/*
 * Wires one EditorAddTextStyleFragment to its presenter. The builder collects the app component
 * and the view. The constructor chains a memoized model provider into a memoized presenter
 * provider, and inject hands the fragment that presenter. Both setters must be called before
 * build, and build before inject.
 */
package di;

import app.di.AppProviders;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddTextStyleModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextStylePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextStylePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextStyleFragment;

import contract.EditorAddTextStyleView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for EditorAddTextStyleFragment: the text style presenter on its model, scoped, so one
 * component builds one.
 */
public final class DaggerEditorAddTextStyleComponent implements EditorAddTextStyleComponent {
    /**
     * Wrapped in DoubleCheck, so every inject call on this component hands out the same presenter,
     * created on the first get.
     */
    private final Provider<EditorAddTextStylePresenter> presenterProvider;

    private DaggerEditorAddTextStyleComponent(AppComponent appComponent, EditorAddTextStyleView view) {
        // Its fields are handed to the factories below as the app-wide dependencies of both the
        // model and the presenter.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(EditorAddTextStyleModelFactory.create(app.repositoryManager, app.gson, app.application));
        // The view is wrapped as a constant provider. The factory receives providers rather than
        // values, so neither model nor presenter exists until the first get.
        this.presenterProvider = DoubleCheck.provider(EditorAddTextStylePresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static EditorAddTextStyleComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EditorAddTextStyleFragment instance) {
        // The first call builds the model and the presenter; later calls, even for another
        // fragment instance, get the same presenter.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements EditorAddTextStyleComponent.Builder {
        private AppComponent appComponent;
        private EditorAddTextStyleView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorAddTextStyleView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public EditorAddTextStyleComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was skipped; here
            // the view is checked before the app component.
            Preconditions.checkBuilderRequirement(view, EditorAddTextStyleView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEditorAddTextStyleComponent(appComponent, view);
        }
    }
}
