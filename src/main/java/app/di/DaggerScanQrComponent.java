/*
 * Wires up ScanQrActivity with two independent presenters. The builder gathers an AppComponent, a
 * PresenterListView and a CallbackView. initialize() then builds two parallel chains: a ScanQr
 * model and presenter on the PresenterListView, and a common model and CommonPresenter on the
 * CallbackView. The chains share only the forwarding providers to the AppComponent. DoubleCheck
 * keeps one model and one presenter of each kind per component. inject() requests both presenters
 * and hands each to its own injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.ScanQrModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ScanQrPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ScanQrPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ScanQrActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ScanQrActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PresenterListView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerScanQrComponent implements ScanQrComponent {
  /**
   * Cached model for CommonPresenter, separate from the ScanQr model although built from the same
   * three providers.
   */
  private Provider commonModelProvider;

  private Provider modelProvider;

  private Provider<CallbackView> presenterModuleProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Returns the PresenterListView given to view(); only the ScanQr presenter consumes it.
   */
  private Provider<PresenterListView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ScanQrPresenter> presenterProvider;

  /**
   * One CommonPresenter per component, created on first request and injected into the activity.
   */
  private Provider<CommonPresenter> commonPresenterProvider;

  private DaggerScanQrComponent(
      AppComponent appComponent,
      PresenterListView scanQrModuleParam,
      CallbackView presenterModuleParam) {
    initialize(appComponent, scanQrModuleParam, presenterModuleParam);
  }

  public static ScanQrComponent.Builder builder() {
    return new ScanQrComponentBuilder();
  }

  /**
   * Each factory takes the provider fields as they are at that moment, so every provider a factory
   * needs is assigned above it. The ScanQr chain is built first; the common chain reuses the
   * rxErrorHandler, Application, ImageLoader and AppManager providers already set.
   */
  private void initialize(
      final AppComponent appComponent,
      final PresenterListView scanQrModuleParam,
      final CallbackView presenterModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model factory runs on the first get() only; later calls return the same model.
    this.modelProvider =
        DoubleCheck.provider(
            ScanQrModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(scanQrModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Takes nothing from the common chain, so it can be built before commonModelProvider exists.
    this.presenterProvider =
        DoubleCheck.provider(
            ScanQrPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the CallbackView passed to commonView() on every get().
    this.presenterModuleProvider = InstanceFactory.create(presenterModuleParam);
    // All six inputs are already assigned at this point, which the captured references require.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                presenterModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The ScanQr presenter is requested and injected first, then the CommonPresenter. Each first
   * get() builds that presenter's model and reads the AppComponent services it needs.
   */
  private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    // Uses the activity's own injector, so this presenter goes to a different member than the one
    // set just above.
    ScanQrActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ScanQrActivity activity) {
    injectScanQrActivity(activity);
  }

  /**
   * Collects three inputs in any order; setting one twice keeps the last value.
   */
  private static final class ScanQrComponentBuilder implements ScanQrComponent.Builder {
    private PresenterListView scanQrModule;

    private CallbackView presenterModule;

    private AppComponent appComponent;

    @Override
    public ScanQrComponent build() {
      // Each missing input produces IllegalStateException naming its class; the first unset one in
      // this order is reported.
      Preconditions.checkBuilderRequirement(scanQrModule, PresenterListView.class);
      Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScanQrComponent(appComponent, scanQrModule, presenterModule);
    }

    @Override
    public ScanQrComponentBuilder appComponent(AppComponent appComponent) {
      // A null AppComponent fails here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ScanQrComponentBuilder commonView(CallbackView presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    @Override
    public ScanQrComponentBuilder view(PresenterListView scanQrModule) {
      this.scanQrModule = Preconditions.checkNotNull(scanQrModule);
      return this;
    }
  }

  /**
   * Forwarding provider: each get() calls appComponent.repositoryManager() again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null return into a NullPointerException with this message.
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
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
