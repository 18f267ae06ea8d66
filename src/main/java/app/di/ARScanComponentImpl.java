/*
 * Assembles the dependencies of ARScanActivity. A caller creates it through builder(), supplying a
 * ConfigPresenterView, a CallbackView and an AppComponent, and build() wires all providers in a
 * single initialize() pass. Application-wide services are fetched from the AppComponent on each
 * request. The scan model, the common model and both presenters are cached per component by
 * DoubleCheck. inject() then assigns the scan presenter and the common presenter to the activity.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARScanModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARScanPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARScanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARScanActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARScanActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ConfigPresenterView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Same wiring as the A4 component, for ARScanActivity. Its view module is a ConfigPresenterView
 * rather than an A4ImagePrintView.
 */
public final class ARScanComponentImpl implements ARScanComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<ConfigPresenterView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ARScanPresenter> aRScanPresenterProvider;

  private Provider commonModelProvider;

  private Provider<CallbackView> commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Private, so the checks in Builder.build() are the only guard; initialize() receives values
   * already known to be non-null.
   */
  private ARScanComponentImpl(ConfigPresenterView aRScanModuleParam, CallbackView commonModuleParam, AppComponent appComponent) {

    initialize(aRScanModuleParam, commonModuleParam, appComponent);

  }

  public static ARScanComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order because each create() call stores the provider references it
   * is given. Moving a factory above a provider it takes would freeze a null into that factory.
   */
  private void initialize(final ConfigPresenterView aRScanModuleParam, final CallbackView commonModuleParam, final AppComponent appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The scan model is built on the first get(), which the scan presenter factory triggers, and
    // the same object is returned from then on.
    this.modelProvider = DoubleCheck.provider(ARScanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // InstanceFactory returns this exact ConfigPresenterView on every get(), so the scan presenter
    // talks to the object that was passed to the builder.
    this.moduleProvider = InstanceFactory.create((ConfigPresenterView) aRScanModuleParam);

    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // The scan presenter and the common presenter below each take their own model and view
    // provider. They share the error handler, application, image loader and app manager providers.
    this.aRScanPresenterProvider = DoubleCheck.provider(ARScanPresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.commonModuleProvider = InstanceFactory.create((CallbackView) commonModuleParam);

    // This presenter is cached apart from the scan presenter, so the activity ends up holding two
    // distinct presenter objects, one bound to each view interface.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * The scan presenter goes through the shared ActivityPresenterInjector, while the members
   * injector's injectPresenter receives the CommonPresenter. Repeated calls on one component
   * deliver the same cached pair.
   */
  private ARScanActivity injectARScanActivity(ARScanActivity instance) {
    ActivityPresenterInjector.injectPresenter((ARScanActivity) instance, aRScanPresenterProvider.get());
    ARScanActivityMembersInjector.injectPresenter((ARScanActivity) instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(final ARScanActivity aRScanActivity) {
    injectARScanActivity(aRScanActivity);
  }

  /**
   * A later setter call overwrites the earlier value; no state is shared between Builder
   * instances.
   */
  private static final class Builder implements ARScanComponent.Builder {
    private ConfigPresenterView aRScanModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public ARScanComponent build() {
      // If any input is missing, build() throws IllegalStateException before any provider exists.
      // The first unset input, checked in the order view, callback view, app component, is the one
      // reported.
      checkBuilderRequirement(aRScanModule, ConfigPresenterView.class);
      checkBuilderRequirement(commonModule, CallbackView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new ARScanComponentImpl(aRScanModule, commonModule, appComponent);
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      // A null argument fails here with NullPointerException, so build() only ever sees unset
      // fields, never explicit nulls.
      this.commonModule = checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(ConfigPresenterView aRScanModule) {
      this.aRScanModule = checkNotNull(aRScanModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Forwards to AppComponent.repositoryManager() on every get() without caching, and throws
   * NullPointerException if that returns null. Each sibling provider below does the same for its
   * own AppComponent method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
