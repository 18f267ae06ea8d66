/*
 * Given an AppComponent and two view callbacks, creates two presenters and sets them on an
 * A4PhotoPrintActivity. The builder null-checks each input, build() confirms all three were set,
 * and the constructor's initialize call chains AppComponent lookups into two model factories and
 * then two presenter factories. Both models and both presenters are wrapped in DoubleCheck, so
 * within one component instance each is created lazily on the first inject and reused afterwards.
 * The AppComponent lookup providers are shared by both presenter graphs.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4PhotoPrintModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivityInjector;

import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

// Wires the photo print and common presenters of A4PhotoPrintActivity from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerA4PhotoPrintComponent implements A4PhotoPrintComponent {
  // Looks up the IRepositoryManager on every get(); both model factories take it.
  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  // DoubleCheck caches the first model it builds, so this component holds at most one photo print
  // model, made on the first presenter request rather than at construction.
  private Provider a4PhotoPrintModelProvider;

  // Wraps the A4PhotoPrintView given to the builder; every get() returns that same instance.
  private Provider a4PhotoPrintModule;

  private Provider errorHandlerProvider;

  // Holds an ImageLoaderProvider, so get() yields the AppComponent's ImageLoader.
  private Provider appConfigProvider;

  // Holds an AppManagerProvider, so get() yields the AppComponent's AppManager.
  private Provider deviceInfoProvider;

  // Caching provider: every inject on this component hands out the same A4PhotoPrintPresenter.
  private Provider a4PhotoPrintPresenterProvider;

  // Separate caching provider for the common model, built from the same three lookups as the photo
  // print model but as its own instance.
  private Provider commonModelProvider;

  private Provider commonPresenterModule;

  private Provider commonPresenterProvider;

  // Reached only from Builder.build(), after all three inputs have been checked non-null.
  private DaggerA4PhotoPrintComponent(AppComponent appComponent, contract.A4PhotoPrintView a4Module, CallbackView commonModule) {

    initialize(appComponent, a4Module, commonModule);

  }

  // Set appComponent, view and commonView in any order, then call build().
  public static A4PhotoPrintComponent.Builder builder() {
    return new DaggerA4PhotoPrintComponent.Builder();
  }

  // Order matters: each create() call captures the provider fields as they stand at that moment,
  // so lookups and view wrappers must be assigned before the factories that take them, or a
  // factory would receive a null provider. Nothing is built here; objects are made only when
  // inject calls get().
  private void initialize(AppComponent appComponent, contract.A4PhotoPrintView a4Module, CallbackView commonModule) {
    this.repositoryProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.a4PhotoPrintModelProvider = DoubleCheck.provider(A4PhotoPrintModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.a4PhotoPrintModule = InstanceFactory.create(a4Module);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new ImageLoaderProvider(appComponent);
    this.deviceInfoProvider = new AppManagerProvider(appComponent);
    this.a4PhotoPrintPresenterProvider = DoubleCheck.provider(A4PhotoPrintPresenter_Factory.create(a4PhotoPrintModelProvider, a4PhotoPrintModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.commonPresenterModule = InstanceFactory.create(commonModule);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonPresenterModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  // The first get() on each presenter provider also builds its model; the casts are needed because
  // the fields are raw Providers. The photo print presenter goes through the shared activity
  // injector, the common presenter through the activity's own injector.
  private A4PhotoPrintActivity injectA4PhotoPrintActivity(A4PhotoPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (A4PhotoPrintPresenter) a4PhotoPrintPresenterProvider.get());
    A4PhotoPrintActivityInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  // For example, injecting two activities from one component gives both the same two presenters; a
  // new component is needed for new presenters.
  @Override
  public void inject(A4PhotoPrintActivity activity) {
    injectA4PhotoPrintActivity(activity);
  }

  // Each setter rejects null at once with a NullPointerException, and calling a setter again
  // replaces the earlier value.
  private static final class Builder implements A4PhotoPrintComponent.Builder {
    private contract.A4PhotoPrintView a4PhotoPrintModule;

    private CallbackView commonPresenterModule;

    private AppComponent appComponent;

    /**
     * Throws IllegalStateException for the first unset input, checked in the order view,
     * commonView, appComponent.
     */
    @Override
    public A4PhotoPrintComponent build() {
      Preconditions.checkBuilderRequirement(a4PhotoPrintModule, contract.A4PhotoPrintView.class);
      Preconditions.checkBuilderRequirement(commonPresenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerA4PhotoPrintComponent(appComponent, a4PhotoPrintModule, commonPresenterModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(CallbackView commonModule) {
      this.commonPresenterModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(contract.A4PhotoPrintView a4Module) {
      this.a4PhotoPrintModule = Preconditions.checkNotNull(a4Module);
      return this;
    }
  }

  // This class and the five after it each ask the AppComponent on every get() with no caching; a
  // null result throws NullPointerException carrying the message below.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
