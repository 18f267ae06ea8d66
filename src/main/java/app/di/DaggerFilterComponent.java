/*
 * Injects two presenters into the filter activity: a filter presenter set through the shared
 * activity injector and a common presenter set through the activity's own members injector. Both
 * chains are built in initialize() from one set of AppComponent adapters. Each chain has its own
 * memoized model and its own view wrapper, so the two presenters share services but not models.
 * The builder must receive the filter view, the callback view and the AppComponent before build().
 * Because each presenter sits behind DoubleCheck, every inject() on one component reuses the same
 * pair.
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerFilterComponent implements FilterComponent {
  private Provider serviceProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider filterModel;

  /**
   * Wraps the FilterView given to filterView().
   */
  private Provider filterModule;

  private Provider errorHandlerProvider;

  private Provider dataManagerProvider;

  private Provider printerProvider;

  private Provider filterPresenter;

  private Provider commonModel;

  /**
   * Wraps the CallbackView given to commonModule(); it reaches only the common presenter.
   */
  private Provider commonModule;

  /**
   * Independent of filterPresenter; neither factory receives the other presenter.
   */
  private Provider commonPresenter;

  private DaggerFilterComponent(AppComponent appComponentParam, FilterView filterViewParam, CallbackView callbackViewParam) {

    initialize(appComponentParam, filterViewParam, callbackViewParam);
  }

  public static FilterComponentBuilder builder() {
    return new FilterBuilder();
  }

  /**
   * The adapters come first because both the model and the presenter factories capture them. The
   * filter and common chains do not depend on each other.
   */
  private void initialize(final AppComponent appComponentParam, final FilterView filterViewParam, final CallbackView callbackViewParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.filterModel = DoubleCheck.provider(FilterModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    this.filterModule = InstanceFactory.create(filterViewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    this.filterPresenter = DoubleCheck.provider(FilterPresenter_Factory.create(filterModel, filterModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
    // A separate model built from the same three adapters as filterModel, so the two presenters
    // get different model objects.
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(callbackViewParam);
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, commonModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  private FilterActivity injectActivity(FilterActivity instance) {
    // Each get() builds its own chain on first use and afterwards returns its cached presenter;
    // both presenters are set on the same activity.
    ActivityPresenterInjector.injectPresenter(instance, (FilterPresenter) filterPresenter.get());
    FilterActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(FilterActivity splashActivity) {
    // Calling inject() again on the same component sets the same two presenter objects.
    injectActivity(splashActivity);
  }

  private static final class FilterBuilder implements FilterComponentBuilder {
    private AppComponent appComponent;

    private FilterView filterViewParam;

    private CallbackView callbackViewParam;

    @Override
    public FilterComponent build() {
      // The order is filter view, callback view, then AppComponent; the first missing one is
      // reported by IllegalStateException.
      Preconditions.checkBuilderRequirement(filterViewParam, FilterView.class);
      Preconditions.checkBuilderRequirement(callbackViewParam, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFilterComponent(appComponent, filterViewParam, callbackViewParam);
    }

    @Override
    public FilterBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public FilterBuilder commonModule(CallbackView dailyConversationModuleParam) {
      // Stored as the callback view, which feeds only the common presenter chain.
      this.callbackViewParam = Preconditions.checkNotNull(dailyConversationModuleParam);
      return this;
    }

    @Override
    public FilterBuilder filterView(FilterView presenterModuleParam) {
      // Stored as the filter view for the filter presenter chain; null is rejected here.
      this.filterViewParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }
  }

  /**
   * Each adapter re-reads the AppComponent on every get() and caches nothing, so both chains see
   * whatever the AppComponent currently returns; null replies raise NullPointerException.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Supplies the ImageLoader to both presenter factories.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements Provider {
    private final AppComponent appComponent;

    PrinterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Supplies the AppManager to both presenter factories.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
