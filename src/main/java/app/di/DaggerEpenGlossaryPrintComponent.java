package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.EpenGlossaryPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.epen.EpenGlossaryPrintPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenGlossaryPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenGlossaryPrintActivity;

import contract.ExportView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for EpenGlossaryPrintActivity, supplying an ExportView to its presenter alongside
 * bindings from the parent.
 */
public final class DaggerEpenGlossaryPrintComponent implements EpenGlossaryPrintComponent {
  private Provider<o8.h_2> dataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<ExportView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> clientProvider;

  private Provider<o8.d_2> configProvider;

  private Provider<EpenGlossaryPrintPresenter> presenterProvider;

  private DaggerEpenGlossaryPrintComponent(i8.a_2 appComponent, ExportView module) {
    initialize(appComponent, module);

  }

  public static EpenGlossaryPrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters only in that each provider must exist before a factory that takes
   * it is created.
   */
  private void initialize(final i8.a_2 appComponent, final ExportView moduleParam) {
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the model a per-component single instance.
    this.modelProvider =
        DoubleCheck.provider(
            EpenGlossaryPrintModelFactory.create(
                dataSourceProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.clientProvider = new HttpClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    // Argument order follows EpenGlossaryPrintPresenter_Factory.create; the presenter is also
    // cached per component.
    this.presenterProvider =
        DoubleCheck.provider(
            EpenGlossaryPrintPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
  }

  /**
   * Sets the activity's presenter through ActivityPresenterInjector, not the fragment variant used
   * by other components.
   */
  private EpenGlossaryPrintActivity injectEpenGlossaryPrintActivity(
      EpenGlossaryPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (EpenGlossaryPrintPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EpenGlossaryPrintActivity activity) {

    injectEpenGlossaryPrintActivity(activity);
  }

  private static final class Builder implements EpenGlossaryPrintComponent.Builder {
    private ExportView module;

    private i8.a_2 appComponent;

    @Override
    public EpenGlossaryPrintComponent build() {
      // Missing builder inputs fail here at build time.
      Preconditions.checkBuilderRequirement(module, ExportView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerEpenGlossaryPrintComponent(appComponent, module);
    }

    @Override
    public Builder setModule(ExportView module) {
      // Null is rejected when set, so build() only sees a non-null view or none at all.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Pulls the value from the parent on every get() with no local cache.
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
