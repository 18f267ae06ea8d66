/*
 * Wires the emoji-picking editor fragment to a single presenter in Dagger's generated style. A
 * builder collects the AppComponent and an EditorAddEmojiShowView. The constructor builds a
 * memoized model and presenter from AppComponent services, and inject hands that presenter to the
 * fragment. No common presenter is involved in this graph. The builder must be given both inputs
 * before build. After that, every inject call on one component reuses the same presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddEmojiShowModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiShowPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiShowPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiShowFragment;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddEmojiShowView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class EditorAddEmojiShowComponentImpl implements EditorAddEmojiShowComponent {
    private Provider<EditorAddEmojiShowPresenter> editorAddEmojiShowPresenterProvider;
    private Provider<EditorAddEmojiShowView> editorAddEmojiShowView;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Raw-typed provider for the emoji show model; memoized in initialize, so one model per
     * component.
     */
    private Provider editorAddEmojiShowModelProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * The fileListViewParam argument carries the EditorAddEmojiShowView, already null-checked by
     * the builder.
     */
    private EditorAddEmojiShowComponentImpl(AppComponent appComponent, EditorAddEmojiShowView fileListViewParam) {
        initialize(appComponent, fileListViewParam);
    }

    public static EditorAddEmojiShowComponent.EditorAddEmojiShowComponentBuilder builder() {
        return new EditorAddEmojiShowComponentImplBuilder();
    }

    /**
     * Providers are assigned before the factories that capture them; moving one below its first
     * use would pass null into a factory.
     */
    private void initialize(final AppComponent appComponent, final EditorAddEmojiShowView fileListViewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes model creation lazy and single for this component.
        this.editorAddEmojiShowModelProvider = DoubleCheck.provider(EditorAddEmojiShowModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.editorAddEmojiShowView = InstanceFactory.create(fileListViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized presenter over the model, view and four AppComponent services; it is built on
        // the first get in the injector.
        this.editorAddEmojiShowPresenterProvider = DoubleCheck.provider(EditorAddEmojiShowPresenter_Factory.create(this.editorAddEmojiShowModelProvider, this.editorAddEmojiShowView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * The first get triggers model and presenter construction. Any null service from the
     * AppComponent surfaces here as a NullPointerException.
     */
    private EditorAddEmojiShowFragment injectEditorAddEmojiShowFragment(EditorAddEmojiShowFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, this.editorAddEmojiShowPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(EditorAddEmojiShowFragment editorAddEmojiShowFragment) {
        injectEditorAddEmojiShowFragment(editorAddEmojiShowFragment);
    }

    /**
     * The setters are setComponent for the AppComponent and setEditorAddEmojiShowView for the
     * view. Both reject null immediately, and build throws IllegalStateException if either was
     * never set, checking the view first.
     */
    private static final class EditorAddEmojiShowComponentImplBuilder implements EditorAddEmojiShowComponent.EditorAddEmojiShowComponentBuilder {
        private EditorAddEmojiShowView editorAddEmojiShowView;
        private AppComponent appComponent;

        @Override
        public EditorAddEmojiShowComponent build() {
            Preconditions.checkBuilderRequirement(this.editorAddEmojiShowView, EditorAddEmojiShowView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new EditorAddEmojiShowComponentImpl(appComponent, editorAddEmojiShowView);
        }

        @Override
        public EditorAddEmojiShowComponentImplBuilder setComponent(AppComponent editorAddEmojiShowComponent) {
            this.appComponent = Preconditions.checkNotNull(editorAddEmojiShowComponent);
            return this;
        }

        @Override
        public EditorAddEmojiShowComponentImplBuilder setEditorAddEmojiShowView(EditorAddEmojiShowView editorAddEmojiShowView) {
            this.editorAddEmojiShowView = Preconditions.checkNotNull(editorAddEmojiShowView);
            return this;
        }
    }

    /**
     * Adapts AppComponent.gson to a Provider. It queries on every get without caching and rejects
     * null with the given message.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the image loader.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the repository manager, used only by the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the Application, given to both the model and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the app manager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the error handler, used only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
