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

/**
 * Builds the graph for NotesSearchActivity. Besides the presenter, it hands the activity an
 * adapter and a list that come from the same provider objects the presenter receives.
 */
public final class NotesSearchComponentImpl implements NotesSearchComponent {
  private id.a_2 managerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 modelProvider;

  private id.a_2 moduleInstance;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 configProvider;

  private id.a_2 appDataProvider;

  private id.a_2 notesListProvider;

  private id.a_2 adapterProvider;

  private id.a_2 presenterProvider;

  /**
   * Private so that instances come only from the Builder, which checks both inputs first.
   */
  private NotesSearchComponentImpl(i8.a_2 appComponentParam,
      NotesSearchView notesSearchViewParam) {
    initialize(appComponentParam, notesSearchViewParam);
  }

  public static NotesSearchComponent.Builder newBuilder() {
    return new NotesSearchComponentImpl.Builder();
  }

  /**
   * Order matters: factories get the provider fields as they are at the call. So the list provider
   * must exist before the adapter factory, and the adapter before the presenter, or null providers
   * would be passed in.
   */
  private void initialize(final i8.a_2 appComponentParam,
      final NotesSearchView notesSearchViewParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model shares the manager, Gson and application providers with the presenter.
    this.modelProvider = dagger.internal.a_2.b(NotesSearchModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.c_2.a(notesSearchViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // The list provider is built before the adapter because the adapter factory takes it as input.
    this.notesListProvider = dagger.internal.a_2.b(NotesSearchListFactory.getInstance());
    this.adapterProvider = dagger.internal.a_2.b(NotesSearchAdapterFactory.create(notesListProvider));
    // The presenter receives the same adapter and list provider objects that injection later reads
    // from for the activity.
    this.presenterProvider = dagger.internal.a_2.b(NotesSearchPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider, adapterProvider, notesListProvider));
  }

  /**
   * The presenter, adapter and list are set in this order. Adapter and list are read from the same
   * provider fields given to the presenter, not from new factories.
   */
  private NotesSearchActivity injectNotesSearchActivity(NotesSearchActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (NotesSearchPresenter) presenterProvider.get());
    NotesSearchActivityMembersInjector.injectAdapter(instance, (NotesSearchAdapter) adapterProvider.get());
    // The list is cast to a raw List, so its element type is not checked here.
    NotesSearchActivityMembersInjector.injectList(instance, (List) notesListProvider.get());
    return instance;
  }

  @Override
  public void inject(NotesSearchActivity activity) {
    injectNotesSearchActivity(activity);
  }

  /**
   * Both the app component and the view must be set before build(), or its checks reject the call.
   */
  private static final class Builder implements NotesSearchComponent.Builder {
    private i8.a_2 appComponent;

    private NotesSearchView notesSearchView;

    @Override
    public NotesSearchComponent build() {
      dagger.internal.d_2.a(notesSearchView, NotesSearchView.class);
      dagger.internal.d_2.a(appComponent, i8.a_2.class);
      return new NotesSearchComponentImpl(appComponent, notesSearchView);
    }

    @Override
    public NotesSearchComponentImpl.Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = (i8.a_2) dagger.internal.d_2.b(appComponent);
      return this;
    }

    /**
     * The setter is named for a module but takes the NotesSearchView, which becomes moduleInstance
     * in initialize().
     */
    @Override
    public NotesSearchComponentImpl.Builder notesSearchModule(
        NotesSearchView notesSearchView) {
      this.notesSearchView = (NotesSearchView) dagger.internal.d_2.b(notesSearchView);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() call and keeps no copy of its own. A null result
   * is meant to fail with the message below.
   */
  private static class ManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return (o8.h_2) dagger.internal.d_2.c(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.d_2.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    RxErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.d_2.c(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) dagger.internal.d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppDataProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) dagger.internal.d_2.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
