package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.DraftModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DraftFragment;

import contract.DraftModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the draft fragment; it builds one cached model and presenter from the app
 * component and the supplied draft module.
 */
public final class DaggerDraftComponent implements DraftComponent {
  private id.a_2 serviceProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 draftModel;

  private id.a_2 draftModule;

  private id.a_2 errorHandlerProvider;

  private id.a_2 dataManagerProvider;

  private id.a_2 printerProvider;

  private id.a_2 draftPresenter;

  private DaggerDraftComponent(i8.a_2 appComponentParam, DraftModule draftModuleParam) {

    initialize(appComponentParam, draftModuleParam);
  }

  public static DraftComponentBuilder builder() {
    return new DraftBuilder();
  }

  /**
   * Providers are assigned before the factories that take them; reordering would pass null
   * providers into the factories.
   */
  private void initialize(final i8.a_2 appComponentParam, final DraftModule draftModuleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.draftModel = DoubleCheck.provider(DraftModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    // Always returns the exact module instance given to the builder.
    this.draftModule = InstanceFactory.create(draftModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // DoubleCheck keeps one presenter per component, so repeated injections share it.
    this.draftPresenter = DoubleCheck.provider(DraftPresenter_Factory.create(draftModel, draftModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  @Override
  public void inject(DraftFragment postcardInboxFragment) {
    injectFragment(postcardInboxFragment);
  }

  /**
   * Sets only the presenter; the cast narrows the untyped provider result.
   */
  private DraftFragment injectFragment(DraftFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (DraftPresenter) draftPresenter.get());
    return instance;
  }

  private static final class DraftBuilder implements DraftComponentBuilder {
    private i8.a_2 appComponent;

    private DraftModule draftModuleParam;

    @Override
    public DraftComponent build() {
      // Both inputs are required; build throws IllegalStateException naming whichever is missing.
      Preconditions.checkBuilderRequirement(draftModuleParam, DraftModule.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerDraftComponent(appComponent, draftModuleParam);
    }

    @Override
    public DraftBuilder appComponent(i8.a_2 appComponentParam) {
      // Null is rejected here with NullPointerException, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public DraftBuilder draftModule(DraftModule draftModuleParam) {
      this.draftModuleParam = Preconditions.checkNotNull(draftModuleParam);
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
