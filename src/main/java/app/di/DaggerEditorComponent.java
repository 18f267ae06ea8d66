/*
 * Assembles the presenter for an EditorFragment from an AppComponent and a CommonListView. The
 * constructor does all the wiring at once: AppProviders supplies the shared AppComponent-backed
 * providers, a memoized model feeds a memoized presenter, and only the presenter provider is kept.
 * inject() fetches that presenter, so every fragment injected through one component shares it.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorFragment;

import contract.CommonListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for EditorFragment (the label editor frame panel): the frame presenter on its model,
 * scoped, so one component builds one.
 */
public final class DaggerEditorComponent implements EditorFragmentComponent {
    /**
     * The model provider is reachable only through this presenter's factory and is not kept as a
     * field.
     */
    private final Provider<EditorPresenter> presenterProvider;

    private DaggerEditorComponent(AppComponent appComponent, CommonListView view) {
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(EditorModel_Factory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(EditorPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static EditorFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EditorFragment instance) {
        // The first get() runs the presenter factory; later calls return that same presenter.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Private, so callers reach it only through builder(), typed as the
     * EditorFragmentComponent.Builder interface.
     */
    private static final class Builder implements EditorFragmentComponent.Builder {
        private AppComponent appComponent;
        private CommonListView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CommonListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * view is checked before appComponent, so with both unset the IllegalStateException names
         * CommonListView.
         */
        @Override
        public EditorFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, CommonListView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEditorComponent(appComponent, view);
        }
    }
}
