/*
 * Implements EditorEmojiZoomComponent compactly: the constructor builds the whole graph at once
 * from an AppProviders object made from the AppComponent and keeps only the scoped presenter
 * provider. inject() then hands that provider's presenter to the fragment through
 * FragmentPresenterInjector. The private Builder checks both arguments before the constructor
 * runs.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddEmojiZoomModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiZoomPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiZoomPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiZoomFragment;

import contract.EditorAddEmojiZoomView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for EditorAddEmojiZoomFragment: the emoji size presenter on its model, scoped, so one
 * component builds one.
 */
public final class EditorEmojiZoomComponentImpl implements EditorEmojiZoomComponent {
    /**
     * The only state; it is final, so the graph is fixed once the constructor returns.
     */
    private final Provider<EditorAddEmojiZoomPresenter> presenterProvider;

    private EditorEmojiZoomComponentImpl(AppComponent appComponent, EditorAddEmojiZoomView view) {
        // Its fields supply the app-level providers passed to both factories below.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(EditorAddEmojiZoomModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(EditorAddEmojiZoomPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static EditorEmojiZoomComponent.Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void inject(EditorAddEmojiZoomFragment instance) {
        // The first inject() builds the model and presenter; later injections from this component
        // receive that same presenter.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements EditorEmojiZoomComponent.Builder {
        private AppComponent appComponent;
        private EditorAddEmojiZoomView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(EditorAddEmojiZoomView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public EditorEmojiZoomComponent build() {
            // The view is checked before the AppComponent, so a builder missing both throws
            // IllegalStateException naming EditorAddEmojiZoomView.
            Preconditions.checkBuilderRequirement(view, EditorAddEmojiZoomView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EditorEmojiZoomComponentImpl(appComponent, view);
        }
    }
}
