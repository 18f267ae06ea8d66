package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.PlpPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.plp.PlpPrintPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpPrintActivity;

import contract.PlpPrintView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for PlpPrintActivity from the app component and a PlpPrintView. Each
 * provider field is filled once in initialize() and never reassigned.
 */
public final class PlpPrintComponentImpl implements PlpPrintComponent {
  private id.a_2 managerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 modelProvider;

  private id.a_2 moduleInstance;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 configProvider;

  private id.a_2 appDataProvider;

  private id.a_2 presenterProvider;

  /**
   * Private so that instances come only from the Builder, which checks both inputs first.
   */
  private PlpPrintComponentImpl(i8.a_2 appComponentParam, PlpPrintView plpPrintViewParam) {
    initialize(appComponentParam, plpPrintViewParam);
  }

  public static PlpPrintComponent.Builder newBuilder() {
    return new PlpPrintComponentImpl.Builder();
  }

  /**
   * Order matters: every factory captures the provider fields as they are when called. Base
   * providers are set first, then the model, and the presenter last; moving a line earlier would
   * hand a null provider to a factory.
   */
  private void initialize(final i8.a_2 appComponentParam,
      final PlpPrintView plpPrintViewParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model shares the manager, Gson and application providers with the presenter's inputs.
    this.modelProvider = dagger.internal.a_2.b(PlpPrintModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.c_2.a(plpPrintViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // The presenter takes modelProvider itself, so it and the model use one wiring.
    this.presenterProvider = dagger.internal.a_2.b(PlpPrintPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  private PlpPrintActivity injectPlpPrintActivity(PlpPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (PlpPrintPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PlpPrintActivity activity) {
    injectPlpPrintActivity(activity);
  }

  /**
   * Both the app component and the view must be set before build(), or its checks reject the call.
   */
  private static final class Builder implements PlpPrintComponent.Builder {
    private i8.a_2 appComponent;

    private PlpPrintView plpPrintView;

    @Override
    public PlpPrintComponent build() {
      // The view is checked before the app component, so a missing view is reported first.
      dagger.internal.d_2.a(plpPrintView, PlpPrintView.class);
      dagger.internal.d_2.a(appComponent, i8.a_2.class);
      return new PlpPrintComponentImpl(appComponent, plpPrintView);
    }

    @Override
    public PlpPrintComponentImpl.Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = (i8.a_2) dagger.internal.d_2.b(appComponent);
      return this;
    }

    /**
     * Named for a module but takes the PlpPrintView, which initialize() turns into moduleInstance.
     */
    @Override
    public PlpPrintComponentImpl.Builder plpPrintModule(PlpPrintView plpPrintView) {
      this.plpPrintView = (PlpPrintView) dagger.internal.d_2.b(plpPrintView);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() call and keeps no copy of its own. A null result
   * is meant to fail with the message below.
   */
  private static class ManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return (o8.h_2) dagger.internal.d_2.c(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.d_2.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    RxErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.d_2.c(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) dagger.internal.d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppDataProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) dagger.internal.d_2.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
