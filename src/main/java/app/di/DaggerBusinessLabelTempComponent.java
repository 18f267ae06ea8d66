package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelTempModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelTempActivity;

import contract.DeviceView2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that builds the label template presenter once per instance and hands it to the
 * activity; every app-level dependency is read from the i8.a_2 component passed to the builder.
 */
public final class DaggerBusinessLabelTempComponent implements BusinessLabelTempComponent {
  private id.a_2 serviceProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 businessLabelModel;

  private id.a_2 businessLabelModuleA;

  private id.a_2 errorHandlerProvider;

  private id.a_2 dataManagerProvider;

  private id.a_2 printerProvider;

  private id.a_2 businessLabelPresenter;

  private DaggerBusinessLabelTempComponent(i8.a_2 appComponentParam, DeviceView2 viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new BusinessLabelTempBuilder();
  }

  /**
   * Order matters: each factory is created from providers assigned above it, so moving a line
   * before its inputs would pass null providers into the factory.
   */
  private void initialize(final i8.a_2 appComponentParam, final DeviceView2 viewParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first result, so one model instance is shared for the life of this
    // component, not one per injection.
    this.businessLabelModel = DoubleCheck.provider(BusinessLabelTempModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a fixed-instance provider; every get returns the same object given to
    // the builder.
    this.businessLabelModuleA = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // Also cached, so injecting the same activity twice, or two activities, through one component
    // gives them the same presenter.
    this.businessLabelPresenter = DoubleCheck.provider(BusinessLabelTempPresenter_Factory.create(businessLabelModel, businessLabelModuleA, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  /**
   * Only the presenter is injected; the cast narrows the untyped provider result to the type the
   * injector expects.
   */
  private BusinessLabelTempActivity injectActivity(BusinessLabelTempActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (BusinessLabelTempPresenter) businessLabelPresenter.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelTempActivity rBusinessNameLabelTempActivity) {
    injectActivity(rBusinessNameLabelTempActivity);
  }

  private static final class BusinessLabelTempBuilder implements Builder {
    private i8.a_2 appComponent;

    private DeviceView2 viewParam;

    @Override
    public BusinessLabelTempComponent build() {
      // Both inputs are required; building without calling either setter throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(viewParam, DeviceView2.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerBusinessLabelTempComponent(appComponent, viewParam);
    }

    @Override
    public BusinessLabelTempBuilder appComponent(i8.a_2 appComponentParam) {
      // A null argument throws at once here, rather than later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public BusinessLabelTempBuilder moduleInstance(DeviceView2 viewParam) {
      this.viewParam = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }

  /**
   * Each of these adapters delegates to one accessor on the app component on every get, with no
   * caching of its own.
   */
  private static class ServiceProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ServiceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null from the app component throws NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    DataManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    PrinterProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
