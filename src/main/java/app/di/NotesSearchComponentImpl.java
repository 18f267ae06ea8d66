/*
 * Wires a NotesSearchActivity with its presenter, adapter and list, all from one per-component
 * graph. The Builder collects an AppComponent and a NotesSearchView. initialize() sets uncached
 * adapters over the app component, then cached model, list, adapter and presenter providers. The
 * adapter factory, the presenter factory and the activity's list field all draw on one cached list
 * provider, so they share a single list object. inject() fills the presenter, adapter and list
 * fields in that order.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.NotesSearchModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.NotesSearchPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.NotesSearchPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesSearchActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesSearchActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import contract.NotesSearchView;
import adapter.factory.NotesSearchAdapterFactory;
import adapter.factory.NotesSearchListFactory;
import java.util.List;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class NotesSearchComponentImpl implements NotesSearchComponent {
  private Provider managerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  /**
   * Wraps the NotesSearchView from the builder; every get() returns that object.
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Yields the app component's ImageLoader via AppConfigProvider.
   */
  private Provider configProvider;

  /**
   * Yields the app component's AppManager via AppDataProvider.
   */
  private Provider appDataProvider;

  /**
   * Cached list: the first get() makes it through NotesSearchListFactory, and later calls return
   * the same object, so the adapter, presenter and activity share one list.
   */
  private Provider notesListProvider;

  /**
   * Cached adapter built over notesListProvider; the presenter and the activity receive the same
   * adapter instance.
   */
  private Provider adapterProvider;

  private Provider presenterProvider;

  private NotesSearchComponentImpl(AppComponent appComponentParam,
      NotesSearchView notesSearchViewParam) {
    initialize(appComponentParam, notesSearchViewParam);
  }

  public static NotesSearchComponent.Builder newBuilder() {
    return new NotesSearchComponentImpl.Builder();
  }

  /**
   * Order is required because every create() keeps provider references as they are at call time.
   * notesListProvider must be set before the adapter factory, and both before the presenter
   * factory, which also needs the model, view and app-component adapters.
   */
  private void initialize(final AppComponent appComponentParam,
      final NotesSearchView notesSearchViewParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = dagger.internal.DoubleCheck.provider(NotesSearchModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.InstanceFactory.create(notesSearchViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // Wrapping in DoubleCheck gives one list per component instance.
    this.notesListProvider = dagger.internal.DoubleCheck.provider(NotesSearchListFactory.getInstance());
    this.adapterProvider = dagger.internal.DoubleCheck.provider(NotesSearchAdapterFactory.create(notesListProvider));
    // Takes eight providers: the usual six, then the adapter and the list, in that order.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(NotesSearchPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider, adapterProvider, notesListProvider));
  }

  private NotesSearchActivity injectNotesSearchActivity(NotesSearchActivity instance) {
    // Whichever get() runs first creates the cached object, so the adapter and list handed to the
    // activity below are the same ones the presenter's providers yield.
    ActivityPresenterInjector.injectPresenter(instance, (NotesSearchPresenter) presenterProvider.get());
    NotesSearchActivityMembersInjector.injectAdapter(instance, (NotesSearchAdapter) adapterProvider.get());
    // The cast to raw List matches the raw provider; the element type is not checked here.
    NotesSearchActivityMembersInjector.injectList(instance, (List) notesListProvider.get());
    return instance;
  }

  @Override
  public void inject(NotesSearchActivity activity) {
    injectNotesSearchActivity(activity);
  }

  private static final class Builder implements NotesSearchComponent.Builder {
    private AppComponent appComponent;

    private NotesSearchView notesSearchView;

    @Override
    public NotesSearchComponent build() {
      // Throws IllegalStateException if view() was skipped, then likewise for appComponent(); the
      // view is checked first.
      dagger.internal.Preconditions.checkBuilderRequirement(notesSearchView, NotesSearchView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NotesSearchComponentImpl(appComponent, notesSearchView);
    }

    @Override
    public NotesSearchComponentImpl.Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NotesSearchComponentImpl.Builder view(
        NotesSearchView notesSearchView) {
      // Fails fast with NullPointerException on a null view.
      this.notesSearchView = (NotesSearchView) dagger.internal.Preconditions.checkNotNull(notesSearchView);
      return this;
    }
  }

  private static class ManagerProvider implements Provider {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads repositoryManager() from the app component on each get() and throws
      // NullPointerException with the message if it is null; the other nested providers do the
      // same for their own method.
      return (IRepositoryManager) dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return (ImageLoader) dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements Provider {
    private final AppComponent appComponent;

    AppDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return (AppManager) dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
