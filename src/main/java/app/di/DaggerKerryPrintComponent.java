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
import contract.SettingsView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects two presenters into KerryPrintActivity: a KerryPrintPresenter using SettingsView2 and a
 * CommonPresenter using CallbackView.
 */
public final class DaggerKerryPrintComponent implements KerryPrintComponent {
  private Provider<o8.h_2> dataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<SettingsView2> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> clientProvider;

  private Provider<o8.d_2> configProvider;

  private Provider<KerryPrintPresenter> kerryPresenterProvider;

  private Provider commonModelProvider;

  private Provider<CallbackView> commonModuleInstanceProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  private DaggerKerryPrintComponent(
      i8.a_2 appComponent, SettingsView2 kerryPrintModule, CallbackView commonModule) {
    initialize(appComponent, kerryPrintModule, commonModule);

  }

  public static KerryPrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The two presenters do not depend on each other; each is built from its own cached model and
   * its own view.
   */
  private void initialize(
      final i8.a_2 appComponent,
      final SettingsView2 kerryPrintModuleParam,
      final CallbackView commonModuleParam) {
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The Kerry model and the common model are separate cached instances, built from the same
    // three parent providers.
    this.modelProvider =
        DoubleCheck.provider(
            KerryPrintModelFactory.create(dataSourceProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(kerryPrintModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.clientProvider = new HttpClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    // Argument order follows KerryPrintPresenter_Factory.create; the presenter is cached per
    // component.
    this.kerryPresenterProvider =
        DoubleCheck.provider(
            KerryPrintPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
    this.commonModelProvider =
        DoubleCheck.provider(CommonModelFactory.create(dataSourceProvider, gsonProvider, applicationProvider));
    this.commonModuleInstanceProvider = InstanceFactory.create(commonModuleParam);
    // Shares the error handler, Application, client and config providers with the Kerry presenter.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
  }

  /**
   * The first call sets the base presenter field; the second sets the activity's own
   * CommonPresenter field.
   */
  private KerryPrintActivity injectKerryPrintActivity(KerryPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (KerryPrintPresenter) kerryPresenterProvider.get());
    KerryPrintActivityInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(KerryPrintActivity activity) {

    injectKerryPrintActivity(activity);
  }

  private static final class Builder implements KerryPrintComponent.Builder {
    private SettingsView2 kerryPrintModule;

    private CallbackView commonModule;

    private i8.a_2 appComponent;

    @Override
    public KerryPrintComponent build() {
      // All three builder inputs must be set, or build() throws here.
      Preconditions.checkBuilderRequirement(kerryPrintModule, SettingsView2.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerKerryPrintComponent(appComponent, kerryPrintModule, commonModule);
    }

    @Override
    public Builder setKerryPrintModule(SettingsView2 kerryPrintModule) {
      // Null views are rejected by the setter itself.
      this.kerryPrintModule = Preconditions.checkNotNull(kerryPrintModule);
      return this;
    }

    @Override
    public Builder setCommonModule(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.j() again, with no caching at this level.
   */
  private static class DataSourceProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    DataSourceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // Throws with this message when the parent returns null.
      return (o8.h_2) Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpClientProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    HttpClientProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    ConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
