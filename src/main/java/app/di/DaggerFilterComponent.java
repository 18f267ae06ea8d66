package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.FilterModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.FilterPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FilterPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.FilterActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FilterActivityMembersInjector;

import contract.CallbackView;
import contract.FilterView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the filter activity; it builds two independent presenters, filter and common, and
 * injects both into the same activity.
 */
public final class DaggerFilterComponent implements FilterComponent {
  private id.a_2 serviceProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 filterModel;

  private id.a_2 filterModule;

  private id.a_2 errorHandlerProvider;

  private id.a_2 dataManagerProvider;

  private id.a_2 printerProvider;

  private id.a_2 filterPresenter;

  private id.a_2 commonModel;

  private id.a_2 commonModule;

  private id.a_2 commonPresenter;

  private DaggerFilterComponent(i8.a_2 appComponentParam, FilterView filterViewParam, CallbackView callbackViewParam) {

    initialize(appComponentParam, filterViewParam, callbackViewParam);
  }

  public static FilterComponentBuilder builder() {
    return new FilterBuilder();
  }

  /**
   * Both model factories reuse the service, Gson and application providers, so those must be
   * assigned first.
   */
  private void initialize(final i8.a_2 appComponentParam, final FilterView filterViewParam, final CallbackView callbackViewParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.filterModel = DoubleCheck.provider(FilterModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    // The filter view backs the filter presenter; the callback view below backs the common
    // presenter.
    this.filterModule = InstanceFactory.create(filterViewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    this.filterPresenter = DoubleCheck.provider(FilterPresenter_Factory.create(filterModel, filterModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
    // Cached separately from the filter model, so the two models are distinct instances sharing
    // the same inputs.
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(callbackViewParam);
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, commonModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  /**
   * Two injections happen: the filter presenter through the shared activity injector and the
   * common presenter through the activity's own members injector.
   */
  private FilterActivity injectActivity(FilterActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (FilterPresenter) filterPresenter.get());
    FilterActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(FilterActivity splashActivity) {
    injectActivity(splashActivity);
  }

  private static final class FilterBuilder implements FilterComponentBuilder {
    private i8.a_2 appComponent;

    private FilterView filterViewParam;

    private CallbackView callbackViewParam;

    @Override
    public FilterComponent build() {
      // All three inputs are required; build throws IllegalStateException naming the first missing
      // type.
      Preconditions.checkBuilderRequirement(filterViewParam, FilterView.class);
      Preconditions.checkBuilderRequirement(callbackViewParam, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerFilterComponent(appComponent, filterViewParam, callbackViewParam);
    }

    @Override
    public FilterBuilder appComponent(i8.a_2 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public FilterBuilder commonModule(CallbackView dailyConversationModuleParam) {
      this.callbackViewParam = Preconditions.checkNotNull(dailyConversationModuleParam);
      return this;
    }

    @Override
    public FilterBuilder filterView(FilterView presenterModuleParam) {
      this.filterViewParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }
  }

  /**
   * Each adapter delegates to one app component accessor per get, with no caching.
   */
  private static class ServiceProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ServiceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null result throws NullPointerException with this message.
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
