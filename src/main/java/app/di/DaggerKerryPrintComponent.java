/*
 * Supplies KerryPrintActivity with two presenters, each with its own model and view. The builder
 * takes the AppComponent, a KerryPrintView through settingsView2(...) and a CallbackView through
 * callbackView(...). initialize() builds forwarding providers over the parent, then the Kerry
 * model and presenter, then the common model and presenter; all four are cached per component.
 * injectKerryPrintActivity() stores the Kerry presenter through ActivityPresenterInjector and the
 * common presenter through KerryPrintActivityInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.KerryPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.KerryPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.KerryPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryPrintActivityInjector;

import contract.CallbackView;
import contract.KerryPrintView;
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
 * Injects two presenters into KerryPrintActivity: a KerryPrintPresenter using KerryPrintView and a
 * CommonPresenter using CallbackView.
 */
public final class DaggerKerryPrintComponent implements KerryPrintComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Kerry model, cached by DoubleCheck and used only by the Kerry presenter.
   */
  private Provider modelProvider;

  private Provider<KerryPrintView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Kerry presenter, cached so that repeated injections through this component reuse it.
   */
  private Provider<KerryPrintPresenter> kerryPresenterProvider;

  /**
   * Model from CommonModelFactory for the common presenter. It is independent of modelProvider.
   */
  private Provider commonModelProvider;

  /**
   * Serves the CallbackView given to the builder.
   */
  private Provider<CallbackView> commonModuleInstanceProvider;

  /**
   * Cached common presenter. Unlike the home component, neither presenter receives the other's
   * provider.
   */
  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Private constructor, reached only after build() has confirmed all three inputs.
   */
  private DaggerKerryPrintComponent(
      AppComponent appComponent, KerryPrintView kerryPrintModule, CallbackView commonModule) {
    initialize(appComponent, kerryPrintModule, commonModule);

  }

  public static KerryPrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Shared providers come first because both presenter chains capture them. Here the Kerry chain
   * can be built before the common chain, since neither presenter factory takes the other's
   * provider.
   */
  private void initialize(
      final AppComponent appComponent,
      final KerryPrintView kerryPrintModuleParam,
      final CallbackView commonModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Nothing is created yet. The first get() on kerryPresenterProvider triggers this model.
    this.modelProvider =
        DoubleCheck.provider(
            KerryPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(kerryPrintModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The error handler, Application, image loader and app manager providers passed here are the
    // same objects the common presenter receives below.
    this.kerryPresenterProvider =
        DoubleCheck.provider(
            KerryPrintPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // A second, separately cached model built from the same three parent providers.
    this.commonModelProvider =
        DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModuleInstanceProvider = InstanceFactory.create(commonModuleParam);
    // The same six-argument shape as the Kerry presenter, but with the common model and the
    // CallbackView.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The Kerry presenter is fetched and set first, then the common one. Each get() builds its
   * presenter and model only on the first injection.
   */
  private KerryPrintActivity injectKerryPrintActivity(KerryPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, kerryPresenterProvider.get());
    KerryPrintActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  /**
   * Repeated calls on one component give the activity the same two presenter instances.
   */
  @Override
  public void inject(KerryPrintActivity activity) {

    injectKerryPrintActivity(activity);
  }

  /**
   * Holds three inputs. Each build() yields a component with fresh caches for both presenters and
   * both models.
   */
  private static final class Builder implements KerryPrintComponent.Builder {
    private KerryPrintView kerryPrintModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public KerryPrintComponent build() {
      // Throws IllegalStateException for whichever of the three inputs is missing, checked in this
      // order.
      Preconditions.checkBuilderRequirement(kerryPrintModule, KerryPrintView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKerryPrintComponent(appComponent, kerryPrintModule, commonModule);
    }

    /**
     * Takes the KerryPrintView despite the method name. Null fails here with NullPointerException.
     */
    @Override
    public Builder settingsView2(KerryPrintView kerryPrintModule) {
      this.kerryPrintModule = Preconditions.checkNotNull(kerryPrintModule);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      // Stores the common presenter's view. Null fails immediately, and a repeat call overwrites
      // the earlier value.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Required by build(). Null is rejected here.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.repositoryManager() again, with no caching at this level.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the parent returns null, at the first
      // model creation.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Re-reads the parent on each get() and feeds both model factories.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Used by both models and both presenters. It forwards on each get() and rejects null.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Forwards on each get() and is shared by both presenters.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Forwards to appComponent.imageLoader() on each get() and is shared by both presenters.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Forwards to appComponent.appManager() on each get(). It is the last argument to both
      // presenter factories.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
