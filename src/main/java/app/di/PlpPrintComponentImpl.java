/*
 * Wires a PlpPrintActivity with a PlpPrintPresenter. The Builder's setAppComponent() and setView()
 * collect the two inputs, and build() insists on both. initialize() puts uncached adapters over
 * the app component under a cached model and a cached presenter. inject() fetches the presenter
 * and hands it to ActivityPresenterInjector, so the order is newBuilder(), both setters, build(),
 * inject().
 */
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
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class PlpPrintComponentImpl implements PlpPrintComponent {
  /**
   * Each get() reads repositoryManager() from the app component again; caching happens only in the
   * DoubleCheck wrappers.
   */
  private Provider managerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  /**
   * Holds the PlpPrintView from the builder; get() always returns that object.
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Yields the app component's ImageLoader via AppConfigProvider.
   */
  private Provider configProvider;

  /**
   * Yields the app component's AppManager via AppDataProvider.
   */
  private Provider appDataProvider;

  /**
   * DoubleCheck-wrapped: one presenter per component, reused if inject() runs again.
   */
  private Provider presenterProvider;

  private PlpPrintComponentImpl(AppComponent appComponentParam, PlpPrintView plpPrintViewParam) {
    initialize(appComponentParam, plpPrintViewParam);
  }

  public static PlpPrintComponent.Builder newBuilder() {
    return new PlpPrintComponentImpl.Builder();
  }

  /**
   * Lines stay in dependency order because each factory keeps the provider references it is
   * handed; a provider assigned after the factory that needs it would reach that factory as null.
   */
  private void initialize(final AppComponent appComponentParam,
      final PlpPrintView plpPrintViewParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Model cached per component and shared by every presenter creation.
    this.modelProvider = dagger.internal.DoubleCheck.provider(PlpPrintModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.InstanceFactory.create(plpPrintViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // Argument order is model, view, error handler, Application, ImageLoader, AppManager.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(PlpPrintPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  private PlpPrintActivity injectPlpPrintActivity(PlpPrintActivity instance) {
    // The first get() builds the presenter and its model; the cast is needed because the provider
    // is raw.
    ActivityPresenterInjector.injectPresenter(instance, (PlpPrintPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PlpPrintActivity activity) {
    injectPlpPrintActivity(activity);
  }

  private static final class Builder implements PlpPrintComponent.Builder {
    private AppComponent appComponent;

    private PlpPrintView plpPrintView;

    @Override
    public PlpPrintComponent build() {
      // A missing view fails first with IllegalStateException, then a missing app component.
      dagger.internal.Preconditions.checkBuilderRequirement(plpPrintView, PlpPrintView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PlpPrintComponentImpl(appComponent, plpPrintView);
    }

    @Override
    public PlpPrintComponentImpl.Builder setAppComponent(AppComponent appComponent) {
      // Rejects null with NullPointerException immediately, so build() only sees null if this
      // setter was never called.
      this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PlpPrintComponentImpl.Builder setView(PlpPrintView plpPrintView) {
      this.plpPrintView = (PlpPrintView) dagger.internal.Preconditions.checkNotNull(plpPrintView);
      return this;
    }
  }

  private static class ManagerProvider implements Provider {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads repositoryManager() on each get() and throws NullPointerException with the
      // message if it is null; the other nested providers follow the same rule for their own
      // app-component method.
      return (IRepositoryManager) dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return (ImageLoader) dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements Provider {
    private final AppComponent appComponent;

    AppDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return (AppManager) dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
