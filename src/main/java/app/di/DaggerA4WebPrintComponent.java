/*
 * Builds the object graph for the A4 web print activity. A builder collects the app-wide component
 * and two views, initialize wires the providers, and inject hands two presenters to the activity:
 * an A4 web print presenter and a common presenter. Shared services come through small adapters
 * that query AppComponent on each get() and reject null: repository manager, Gson, Application,
 * error handler, image loader and app manager. Each model and presenter is wrapped in DoubleCheck,
 * so one component instance creates it once and reuses it for later injections.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4WebPrintModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4WebPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4WebPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WebPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WebPrintActivityInjector;

import contract.CallbackView;
import contract.WebPrintView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerA4WebPrintComponent implements A4WebPrintComponent {
  /**
   * Despite its name, this holds the repository manager provider, which both models read.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider a4WebPrintModelProvider;

  private Provider moduleProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from the app component to both presenters.
   */
  private Provider serviceProvider;

  /**
   * Supplies the AppManager, which both presenter factories share.
   */
  private Provider repositoryProvider;

  private Provider a4WebPrintPresenterProvider;

  private Provider commonModelProvider;

  private Provider commonModuleProvider;

  private Provider commonPresenterProvider;

  /**
   * Private, so instances come only from Builder, which has already checked all three arguments.
   */
  private DaggerA4WebPrintComponent(
      AppComponent appComponentParam,
      WebPrintView a4WebPrintModuleParam,
      CallbackView commonPresenterModuleParam) {

    initialize(appComponentParam, a4WebPrintModuleParam, commonPresenterModuleParam);
  }

  public static A4WebPrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider objects as they stand when create runs,
   * so a field assigned after the factory that uses it would reach that factory as null.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final WebPrintView a4WebPrintModuleParam,
      final CallbackView commonPresenterModuleParam) {

    this.configProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);

    // The local and the field refer to the same ApplicationProvider. The first pair of factories
    // gets the local and the common pair gets the field.
    ApplicationProvider applicationProviderLocal = new ApplicationProvider(appComponentParam);
    this.applicationProvider = applicationProviderLocal;
    // Makes the web print model from the repository manager, Gson and Application. DoubleCheck
    // creates it on the first get() and returns that same object afterwards.
    this.a4WebPrintModelProvider =
        DoubleCheck.provider(
            A4WebPrintModelFactory.create(
                configProvider, gsonProvider, applicationProviderLocal));

    // Wraps the supplied view so the presenter factory can take it as a provider; every get()
    // yields that same view.
    this.moduleProvider = InstanceFactory.create(a4WebPrintModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.serviceProvider = new ImageLoaderProvider(appComponentParam);

    AppManagerProvider repositoryProviderLocal = new AppManagerProvider(appComponentParam);
    this.repositoryProvider = repositoryProviderLocal;
    // The arguments follow the factory's create signature: model, view, error handler,
    // Application, image loader, app manager.
    this.a4WebPrintPresenterProvider =
        DoubleCheck.provider(
            A4WebPrintPresenter_Factory.create(
                a4WebPrintModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProviderLocal,
                serviceProvider,
                repositoryProviderLocal));

    // A second, separate model and presenter pair for callbacks. It is built from the same
    // app-wide providers but uses its own view.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.create(commonPresenterModuleParam);
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                serviceProvider,
                repositoryProvider));
  }

  /**
   * The raw Provider fields return Object, hence the casts. Because both presenters are cached,
   * injecting another activity through the same component hands it the same two instances.
   */
  private A4WebPrintActivity injectActivity(A4WebPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(
        instance, (A4WebPrintPresenter) a4WebPrintPresenterProvider.get());
    // The common presenter goes through the activity's own injector, apart from the base presenter
    // slot.
    A4WebPrintActivityInjector.injectPresenter(
        instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(A4WebPrintActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter rejects null at once and returns this for chaining; build() fails if any input was
   * never set.
   */
  private static final class Builder implements A4WebPrintComponent.Builder {
    private WebPrintView a4WebPrintModule;

    private CallbackView commonPresenterModule;

    private AppComponent appComponent;

    @Override
    public A4WebPrintComponent build() {
      checkBuilderRequirements();
      return new DaggerA4WebPrintComponent(appComponent, a4WebPrintModule, commonPresenterModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonPresenterModule) {
      this.commonPresenterModule = Preconditions.checkNotNull(commonPresenterModule);
      return this;
    }

    @Override
    public Builder webPrintView(WebPrintView a4WebPrintModule) {
      this.a4WebPrintModule = Preconditions.checkNotNull(a4WebPrintModule);
      return this;
    }

    /**
     * Each check throws IllegalStateException naming the missing type, so a forgotten setter fails
     * at build() instead of surfacing later as a null.
     */
    private void checkBuilderRequirements() {
      Preconditions.checkBuilderRequirement(a4WebPrintModule, WebPrintView.class);
      Preconditions.checkBuilderRequirement(commonPresenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    }
  }

  /**
   * Each adapter below keeps the app component and asks it again on every get(). checkNotNull
   * turns a null answer into a NullPointerException carrying the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
