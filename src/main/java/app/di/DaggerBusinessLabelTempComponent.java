/*
 * Wires the business label template screen. Small adapters pull app-wide services from an
 * AppComponent, a memoized model and a memoized presenter are stacked on them, and inject() pushes
 * that one presenter into the activity. Callers go through builder(), set both the view and the
 * AppComponent, then call build(); the constructor runs initialize() once, so every provider
 * exists before the first inject. Each built component holds its own presenter, so two components
 * hand out two different presenters.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelTempModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelTempActivity;

import contract.BusinessLabelTempView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Component that builds the label template presenter once per instance and hands it to the
 * activity; every app-level dependency is read from the AppComponent passed to the builder.
 */
public final class DaggerBusinessLabelTempComponent implements BusinessLabelTempComponent {
  /**
   * Supplies the IRepositoryManager; only the model factory uses it.
   */
  private Provider serviceProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Built the first time the presenter needs it, then reused by DoubleCheck.
   */
  private Provider businessLabelModel;

  /**
   * Wraps the view passed to the builder and returns that same object on every get().
   */
  private Provider businessLabelModuleA;

  private Provider errorHandlerProvider;

  /**
   * Supplies the ImageLoader from the AppComponent.
   */
  private Provider dataManagerProvider;

  /**
   * Supplies the AppManager from the AppComponent.
   */
  private Provider printerProvider;

  private Provider businessLabelPresenter;

  /**
   * Private, so an instance can only come from the builder after its null checks.
   */
  private DaggerBusinessLabelTempComponent(AppComponent appComponentParam, BusinessLabelTempView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new BusinessLabelTempBuilder();
  }

  /**
   * Order matters: a factory captures the provider fields as they are when create() runs. The
   * app-level adapters must therefore be assigned before the model, and the model, view and
   * remaining adapters before the presenter, or null would be passed into a factory.
   */
  private void initialize(final AppComponent appComponentParam, final BusinessLabelTempView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.businessLabelModel = DoubleCheck.provider(BusinessLabelTempModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    this.businessLabelModuleA = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // DoubleCheck caches the first presenter built, so every later inject() on this component
    // hands out the same object.
    this.businessLabelPresenter = DoubleCheck.provider(BusinessLabelTempPresenter_Factory.create(businessLabelModel, businessLabelModuleA, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  private BusinessLabelTempActivity injectActivity(BusinessLabelTempActivity instance) {
    // The cast is needed because the fields are raw Provider types; the first get() builds the
    // model and then the presenter.
    ActivityPresenterInjector.injectPresenter(instance, (BusinessLabelTempPresenter) businessLabelPresenter.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelTempActivity rBusinessNameLabelTempActivity) {
    injectActivity(rBusinessNameLabelTempActivity);
  }

  private static final class BusinessLabelTempBuilder implements Builder {
    private AppComponent appComponent;

    private BusinessLabelTempView viewParam;

    @Override
    public BusinessLabelTempComponent build() {
      // Checked in this order, so if both are missing the IllegalStateException names the view
      // first.
      Preconditions.checkBuilderRequirement(viewParam, BusinessLabelTempView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBusinessLabelTempComponent(appComponent, viewParam);
    }

    @Override
    public BusinessLabelTempBuilder appComponent(AppComponent appComponentParam) {
      // Rejects null at once with a NullPointerException instead of leaving the failure to
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public BusinessLabelTempBuilder deviceView(BusinessLabelTempView viewParam) {
      // A later call replaces the earlier view; only the last one set reaches the component.
      this.viewParam = Preconditions.checkNotNull(viewParam);
      return this;
    }
  }

  /**
   * Each adapter below asks the AppComponent again on every get() and keeps no copy, so caching
   * happens only in the DoubleCheck wrappers.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent raises NullPointerException with this message instead of
      // reaching the model.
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
      // The presenter factory is the only consumer of this adapter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
