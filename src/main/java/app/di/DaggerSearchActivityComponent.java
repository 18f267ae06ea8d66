/*
 * Builds the object graph for one SearchActivity and writes its presenters and adapter into it.
 * The nested builder collects a SearchResultView, a CallbackView and the app-wide AppComponent,
 * rejects nulls, and only then calls the private constructor, which wires every provider in
 * initialize. Providers that read from AppComponent look their value up on each get. Model,
 * presenter and adapter providers are wrapped by DoubleCheck, so each object is created once per
 * component and then reused. inject reads those cached objects and sets them on the activity
 * through three injector calls.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.SearchPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SearchPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;

import adapter.factory.SearchAdapterFactory;
import adapter.factory.SearchListFactory;
import app.di.SearchActivityInjector.SearchActivityComponentFactory;
import contract.CallbackView;
import contract.SearchResultView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchActivityComponent implements SearchActivityInjector {
  /**
   * Fields use the raw Provider type, so injectSearchActivity casts each value it reads; a
   * provider holding the wrong type fails with ClassCastException only when inject runs.
   */
  private Provider searchModel;

  private Provider searchModule;

  private Provider rxErrorHandlerProvider;

  private Provider appManagerProvider;

  private Provider configProvider;

  /**
   * Holds the cached provider built from SearchListFactory. The same provider object goes to both
   * the adapter factory and the search presenter factory, so anything they obtain from it is one
   * shared instance per component.
   */
  private Provider searchPresenter;

  private Provider commonPresenter;

  private Provider commonPresenterModule;

  private Provider commonModel;

  private Provider searchAdapter;

  /**
   * Supplies the SearchPresenter that inject sets on the activity; because it is scoped, repeated
   * inject calls on one component hand out the same presenter.
   */
  private Provider searchPresenterProvider;

  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Private, so instances come only from the builder, which has already checked that all three
   * arguments are set and non-null.
   */
  private DaggerSearchActivityComponent(AppComponent appComponentParam,
      SearchResultView searchModuleParam,
      CallbackView commonPresenterModuleParam) {

    initialize(appComponentParam, searchModuleParam, commonPresenterModuleParam);

  }

  /**
   * Each call returns a new, empty builder; no state is shared between builders or between the
   * components they build.
   */
  public static SearchActivityComponentFactory builder() {
    return new SearchActivityComponentBuilder();
  }

  /**
   * The order of assignments matters: each field is passed by value into later factory calls, so
   * reading a field before it is assigned would hand that factory a null provider. Unchecked
   * warnings are suppressed because raw Provider fields are passed to typed factory methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final SearchResultView searchModuleParam, final CallbackView commonPresenterModuleParam) {
    // The three AppComponent-backed providers come first because both model factories below take
    // them.
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so the search presenter sees one model for the
    // life of this component.
    this.searchModel = DoubleCheck.provider(
        com.welmelio.peripage.mvp.model.SearchModelFactory.create(this.repositoryProvider,
            this.gsonProvider, this.applicationProvider));
    // Wraps the view callback as a provider that returns that same object on every get.
    this.searchModule = InstanceFactory.create(searchModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.configProvider = new ImageLoaderProvider(appComponentParam);
    // Must be assigned before searchAdapter and searchPresenterProvider, which both take it as an
    // argument.
    this.searchPresenter = DoubleCheck.provider(SearchListFactory.getInstance());
    this.searchAdapter = DoubleCheck.provider(SearchAdapterFactory.create(searchPresenter));
    // Arguments follow the order of SearchPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager, adapter, and the SearchListFactory provider.
    this.searchPresenterProvider =
        DoubleCheck.provider(SearchPresenter_Factory.create(searchModel, searchModule,
        rxErrorHandlerProvider, applicationProvider, configProvider, appManagerProvider,
        searchAdapter, searchPresenter));
    // A second model and presenter pair, fed by the CallbackView instead of the search view but
    // reusing the same app-level providers.
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(repositoryProvider,
        gsonProvider, applicationProvider));
    this.commonPresenterModule = InstanceFactory.create(commonPresenterModuleParam);
    this.commonPresenter =
        DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, commonPresenterModule,
        rxErrorHandlerProvider, applicationProvider, configProvider, appManagerProvider));
  }

  @Override
  public void inject(SearchActivity activity) {
    // Calling inject more than once on one component sets the same cached instances again, since
    // every provider read during injection is scoped.
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity searchActivity) {
    // The first get here may build the presenter together with its model and the adapter; later
    // gets return the cached presenter.
    ActivityPresenterInjector.injectPresenter(searchActivity,
        (SearchPresenter) searchPresenterProvider.get());
    // The activity receives the same cached adapter instance whose provider was handed to the
    // presenter factory.
    com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivityInjector.injectSearchAdapter(
        searchActivity, (SearchAdapter) searchAdapter.get());
    // CommonPresenter is set through the activity's own injector, separately from the
    // SearchPresenter set above.
    com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivityInjector.injectPresenter(
        searchActivity, (CommonPresenter) commonPresenter.get());
    return searchActivity;
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value. build can
   * run more than once, and each call makes an independent component with its own cached objects.
   */
  private static final class SearchActivityComponentBuilder
      implements SearchActivityComponentFactory {
    private SearchResultView searchModule;

    private CallbackView commonPresenterModule;

    private AppComponent appComponent;

    private SearchActivityComponentBuilder() {
    }

    @Override
    public SearchActivityComponentBuilder searchResultView(SearchResultView searchModuleParam) {
      // A null argument is rejected here with NullPointerException, before build is reached.
      this.searchModule = Preconditions.checkNotNull(searchModuleParam);
      return this;
    }

    @Override
    public SearchActivityComponentBuilder callbackView(
        CallbackView commonPresenterModuleParam) {
      this.commonPresenterModule = Preconditions.checkNotNull(commonPresenterModuleParam);
      return this;
    }

    @Override
    public SearchActivityComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public SearchActivityInjector build() {
      // A setter that was never called makes build throw IllegalStateException naming the absent
      // type, before any provider is created.
      Preconditions.checkBuilderRequirement(searchModule, SearchResultView.class);
      Preconditions.checkBuilderRequirement(commonPresenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchActivityComponent(appComponent, searchModule, commonPresenterModule);
    }
  }

  /**
   * Looks the value up lazily: the AppComponent method runs on every get rather than at
   * construction, and a null result throws NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached here; whether the same Gson comes back on each get depends on AppComponent.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to both models and both presenters.
   */
  private static class ApplicationProvider implements Provider<Application> {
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

  /**
   * Shared by both presenter factories; the error handler is fetched afresh on each get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Assigned to the field named configProvider; supplies the ImageLoader to both presenters.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
