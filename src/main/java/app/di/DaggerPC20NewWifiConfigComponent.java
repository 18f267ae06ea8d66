/*
 * Wires up PC20NewWifiConfigActivity. A builder collects an AppComponent, a PC20NewWifiConfigView
 * and a CallbackView, and build() passes them to initialize(), which chains providers from
 * app-level services up to two presenters. Nested providers forward each request to the
 * AppComponent. DoubleCheck wraps the models and presenters, so each is made once per component
 * and then reused. The PC20NewWifiConfigPresenter is built with the same cached CommonPresenter
 * that inject() later hands to the activity, so both hold one shared instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PC20NewWifiConfigModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.PC20NewWifiConfigPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PC20NewWifiConfigPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20NewWifiConfigActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20NewWifiConfigActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PC20NewWifiConfigView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerPC20NewWifiConfigComponent implements PC20NewWifiConfigComponent {
  /**
   * Cached model behind CommonPresenter. It is built from the same repository-manager, Gson and
   * Application providers as modelProvider, but it is a separate instance.
   */
  private Provider commonModelProvider;

  private Provider modelProvider;

  /**
   * Returns the CallbackView given to commonView() on every get(); it is the view argument of
   * CommonPresenter.
   */
  private Provider<CallbackView> presenterModuleProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PC20NewWifiConfigView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Holds one CommonPresenter per component, used both as a constructor input of the PC20
   * presenter and as the value injected into the activity.
   */
  private Provider<CommonPresenter> commonPresenterProvider;

  private Provider<PC20NewWifiConfigPresenter> pc20PresenterProvider;

  private DaggerPC20NewWifiConfigComponent(
      AppComponent appComponent,
      PC20NewWifiConfigView wifiConfigModuleParam,
      CallbackView presenterModuleParam) {
    initialize(appComponent, wifiConfigModuleParam, presenterModuleParam);
  }

  public static PC20NewWifiConfigComponent.Builder builder() {
    return new PC20NewWifiConfigComponentBuilder();
  }

  /**
   * Order matters here. Each factory keeps the provider references it receives at create time, so
   * a field that is still null when a factory is built would stay null inside that factory. The
   * app-level providers come first, then the models, then CommonPresenter, and the PC20 presenter
   * comes last because it takes commonPresenterProvider.
   */
  private void initialize(
      final AppComponent appComponent,
      final PC20NewWifiConfigView wifiConfigModuleParam,
      final CallbackView presenterModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck calls the factory only on the first get() and returns that same model on every
    // later call; nothing is built during initialize().
    this.modelProvider =
        DoubleCheck.provider(
            PC20NewWifiConfigModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(wifiConfigModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenterModuleProvider = InstanceFactory.create(presenterModuleParam);
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                presenterModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // This must come after commonPresenterProvider is assigned, or the factory would capture null
    // instead of the shared CommonPresenter provider.
    this.pc20PresenterProvider =
        DoubleCheck.provider(
            PC20NewWifiConfigPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                commonPresenterProvider));
  }

  /**
   * Performs two injections into one activity: the PC20 presenter through
   * ActivityPresenterInjector, then the CommonPresenter through the activity's members injector.
   * The first call triggers building the models and presenters. Injecting a second activity with
   * the same component gives it the same presenter objects.
   */
  private PC20NewWifiConfigActivity injectWifiConfigActivity(
      PC20NewWifiConfigActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, pc20PresenterProvider.get());
    // get() returns the cached instance, so this is the same CommonPresenter the PC20 presenter
    // was constructed with.
    PC20NewWifiConfigActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PC20NewWifiConfigActivity activity) {
    injectWifiConfigActivity(activity);
  }

  /**
   * Holds the three inputs until build(). Setters may be called in any order, and a repeated call
   * replaces the earlier value.
   */
  private static final class PC20NewWifiConfigComponentBuilder
      implements PC20NewWifiConfigComponent.Builder {
    private PC20NewWifiConfigView wifiConfigModule;

    private CallbackView presenterModule;

    private AppComponent appComponent;

    @Override
    public PC20NewWifiConfigComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class for any setter never
      // called. For example, calling build() without view() fails on PC20NewWifiConfigView before
      // any provider exists.
      Preconditions.checkBuilderRequirement(wifiConfigModule, PC20NewWifiConfigView.class);
      Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPC20NewWifiConfigComponent(
          appComponent, wifiConfigModule, presenterModule);
    }

    @Override
    public PC20NewWifiConfigComponentBuilder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException right away, so a null argument never reaches
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PC20NewWifiConfigComponentBuilder commonView(CallbackView presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    @Override
    public PC20NewWifiConfigComponentBuilder view(PC20NewWifiConfigView wifiConfigModule) {
      this.wifiConfigModule = Preconditions.checkNotNull(wifiConfigModule);
      return this;
    }
  }

  /**
   * Asks the AppComponent again on every get() and keeps nothing; only the DoubleCheck wrappers
   * limit how often this runs.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from the AppComponent into a NullPointerException with this message instead
      // of passing null into a factory.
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

  /**
   * All four factories (two models, two presenters) read the Application through this one
   * provider.
   */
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
