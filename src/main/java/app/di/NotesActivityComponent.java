/*
 * Builds the object graph for a NotesActivity and writes its presenter, adapter and list into it.
 * A caller gets a builder, supplies an AppComponent and a LoadingView, and build() returns a
 * component whose constructor only wires providers, so the model, list, adapter and presenter are
 * created on the first inject(). Those four are memoized per component, so one component hands out
 * one instance of each. App-wide services are instead fetched from the AppComponent on every
 * request.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.NotesModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.NotesPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.NotesPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import java.util.List;

import adapter.factory.NotesAdapterFactory;
import adapter.factory.NotesListFactory;
import com.jess.arms.di.component.AppComponent;
import contract.LoadingView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class NotesActivityComponent implements NotesActivityInjector {
    /**
     * The fields are raw Providers, so each get() returns Object and injectNotesActivity casts
     * every result to the type the activity expects.
     */
    private Provider application;
    private Provider appManager;
    private Provider imageLoader;
    private Provider listProvider;
    private Provider notesAdapter;
    private Provider notesModel;
    private Provider notesModuleProvider;
    private Provider gson;
    private Provider notesPresenter;
    private Provider repositoryManager;
    private Provider rxErrorHandler;

    private NotesActivityComponent(AppComponent appComponent, LoadingView loadingView) {
        initialize(appComponent, loadingView);
    }

    public static NotesActivityInjector.ActivityComponentBuilder builder() {
        return new NotesActivityComponentBuilder();
    }

    /**
     * Assignment order matters here: each create call copies the current field values, so a
     * provider must be assigned before any line that passes it on, or that factory would keep
     * null.
     */
    private void initialize(AppComponent appComponent, LoadingView loadingView) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // Memoized: the model is built on the first get() and reused for the life of this
        // component, and a component from a new build() gets its own model.
        this.notesModel = DoubleCheck.provider(NotesModelFactory.create(this.repositoryManager, this.gson, this.application));
        // Returns the LoadingView given to the builder on every get(). The builder's null checks
        // mean it never holds null here.
        this.notesModuleProvider = InstanceFactory.create(loadingView);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // One memoized list feeds the adapter factory, the presenter factory and the activity's
        // list field.
        this.listProvider = DoubleCheck.provider(NotesListFactory.getInstance());
        this.notesAdapter = DoubleCheck.provider(NotesAdapterFactory.create(this.listProvider));
        // The presenter is assigned last because its factory takes eight providers set above. It
        // is memoized, so repeated inject() calls on one component hand out the same presenter.
        this.notesPresenter = DoubleCheck.provider(NotesPresenter_Factory.create(this.notesModel, this.notesModuleProvider, this.rxErrorHandler, this.application, this.imageLoader, this.appManager, this.notesAdapter, this.listProvider));
    }

    private NotesActivity injectNotesActivity(NotesActivity notesActivity) {
        // Reading the presenter first forces its creation before the adapter and list are fetched.
        // Those providers are memoized, so the activity gets the same adapter and list that any
        // other get() on this component returns.
        ActivityPresenterInjector.injectPresenter(notesActivity, (NotesPresenter) this.notesPresenter.get());
        NotesActivityMembersInjector.injectAdapter(notesActivity, (NotesAdapter) this.notesAdapter.get());
        NotesActivityMembersInjector.injectList(notesActivity, (List) this.listProvider.get());
        return notesActivity;
    }

    /**
     * Fields are set in place on an activity that already exists, so the value returned by
     * injectNotesActivity is not needed.
     */
    @Override
    public void inject(NotesActivity notesActivity) {
        injectNotesActivity(notesActivity);
    }

    /**
     * Setters reject null at once with NullPointerException and return this for chaining. A
     * repeated call replaces the earlier value.
     */
    private static final class NotesActivityComponentBuilder implements ActivityComponentBuilder {
        private LoadingView notesModule;
        private AppComponent appComponent;

        @Override
        public NotesActivityInjector build() {
            // LoadingView is checked before AppComponent, so when both are unset the
            // IllegalStateException names LoadingView. Each successful build() yields a separate
            // component with its own memoized objects.
            Preconditions.checkBuilderRequirement(this.notesModule, LoadingView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new NotesActivityComponent(this.appComponent, this.notesModule);
        }

        @Override
        public NotesActivityComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NotesActivityComponentBuilder view(LoadingView loadingView) {
            this.notesModule = Preconditions.checkNotNull(loadingView);
            return this;
        }
    }

    /**
     * Looks up the repository manager on the AppComponent at each get() instead of caching it. A
     * null result throws NullPointerException with the message below.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the other AppComponent-backed providers, this one is not wrapped in DoubleCheck, so
     * each call returns whatever the AppComponent hands out at that moment.
     */
    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
