/*
 * Assembles the dependency graph that gives KerryEditActivity its presenter. builder() collects an
 * AppComponent and a KerryShipmentView, and build() checks both and hands them to the private
 * constructor. initialize() then turns them into a chain of providers: thin wrappers that forward
 * to the app component, an instance provider for the view, and a scoped model and a scoped
 * presenter built on those. After construction, inject() is the only entry point. It pulls the
 * presenter from its scoped provider and passes it to ActivityPresenterInjector. Every provider
 * field is written once in initialize and only read afterwards.
 */
package app.di;

import android.app.Application;

import contract.KerryShipmentView;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.KerryEditModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.KerryEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.KerryEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Builds the graph for KerryEditActivity. It needs only the app component and one per-screen
 * object, and has no common presenter.
 */
public final class DaggerKerryEditComponent implements KerryEditComponent {
  /**
   * Private; instances come only from builder(), which checks that both inputs are set.
   */
  private DaggerKerryEditComponent(AppComponent appComponentParam, KerryShipmentView kerryEditModuleParam) {

    // All provider wiring happens here, once per component instance, so later inject() calls build
    // no new providers.
    initialize(appComponentParam, kerryEditModuleParam);
  }

  public static KerryEditComponent.Builder builder() {
    // Each call returns a new builder with no inputs set, so two screens never share builder
    // state.
    return new KerryEditComponentBuilder();
  }

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Declared without a type argument, so passing it to KerryEditPresenter_Factory.create is an
   * unchecked conversion; the annotation on initialize suppresses the warning.
   */
  private Provider kerryEditModelProvider;

  /**
   * Despite its name, this holds the KerryShipmentView set through the builder's view() method,
   * not a module object.
   */
  private Provider<KerryShipmentView> kerryEditModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Because this is a DoubleCheck wrapper, every inject() on one component yields one presenter;
   * injecting two activities with the same component gives both the same object.
   */
  private Provider<KerryEditPresenter> kerryEditPresenterProvider;

  /**
   * Factories capture provider fields when they are created. Keep every assignment above the first
   * factory that reads it, or that factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam, final KerryShipmentView kerryEditModuleParam) {

    // These wrappers query the app component on every get(); nothing is cached here.
    this.repositoryManagerProvider = new KerryEditRepositoryManagerProvider(appComponentParam);
    // Creating these wrappers calls nothing on the app component; only their get() methods do.
    this.gsonProvider = new KerryEditGsonProvider(appComponentParam);
    this.applicationProvider = new KerryEditApplicationProvider(appComponentParam);
    // Scoped: one model per component instance, reused on every later get().
    this.kerryEditModelProvider =
        DoubleCheck.provider(
            KerryEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the exact object given to setKerryEditModule.
    this.kerryEditModuleProvider = InstanceFactory.create(kerryEditModuleParam);
    // These three are assigned after the model provider because only the presenter factory takes
    // them; the model factory uses just the repository manager, Gson and Application wrappers.
    this.errorHandlerProvider = new KerryEditErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new KerryEditImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new KerryEditAppManagerProvider(appComponentParam);
    // Scoped presenter that receives the same model and app-level providers built above.
    this.kerryEditPresenterProvider =
        DoubleCheck.provider(
            KerryEditPresenter_Factory.create(
                kerryEditModelProvider,
                kerryEditModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Only the base presenter field is set. The first get() builds the presenter and its model.
   */
  private KerryEditActivity injectKerryEditActivity(KerryEditActivity instance) {
    // Later calls on this component return the cached presenter, so re-injecting the same activity
    // hands it the identical object again.
    ActivityPresenterInjector.injectPresenter(instance, kerryEditPresenterProvider.get());
    // inject() discards this return value.
    return instance;
  }

  @Override
  public void inject(KerryEditActivity activity) {
    // Getting a fresh presenter needs a fresh component; a second inject() here reuses the cached
    // one.
    injectKerryEditActivity(activity);
  }

  /**
   * build() throws IllegalStateException if either setter was not called. The setters throw
   * NullPointerException on null.
   */
  private static final class KerryEditComponentBuilder implements KerryEditComponent.Builder {
    /**
     * Named as a module but holds the screen's KerryShipmentView; it stays null until view() is
     * called.
     */
    private KerryShipmentView kerryEditModule;

    private AppComponent appComponent;

    @Override
    public KerryEditComponent build() {
      // The view is checked before the app component, so when both are missing the exception names
      // KerryShipmentView.
      Preconditions.checkBuilderRequirement(kerryEditModule, KerryShipmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() returns a separate component with its own scoped model and presenter, even
      // when called twice on the same builder.
      return new DaggerKerryEditComponent(appComponent, kerryEditModule);
    }

    @Override
    public KerryEditComponentBuilder appComponent(final AppComponent appComponent) {
      // Calling a setter again replaces the earlier value; only the last value reaches build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public KerryEditComponentBuilder view(final KerryShipmentView kerryEditModule) {
      this.kerryEditModule = Preconditions.checkNotNull(kerryEditModule);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.repositoryManager(). A null result throws NullPointerException with the message
   * below.
   */
  private static class KerryEditRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    KerryEditRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The message is the same in all six wrappers; the wrapper's get() in the stack trace shows
      // which accessor returned null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.gson().
   */
  private static class KerryEditGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    KerryEditGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.application().
   */
  private static class KerryEditApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    KerryEditApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.rxErrorHandler().
   */
  private static class KerryEditErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    KerryEditErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.imageLoader().
   */
  private static class KerryEditImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    KerryEditImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.appManager().
   */
  private static class KerryEditAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    KerryEditAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
