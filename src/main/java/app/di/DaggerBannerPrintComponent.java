package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BannerPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.BannerPrintActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the presenter of BannerPrintActivity from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBannerPrintComponent implements BannerPrintComponent {
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider bannerPrintModelProvider;

  private Provider bannerPrintModule;

  private Provider errorHandlerProvider;

  private Provider appConfigProvider;

  private Provider deviceInfoProvider;

  private Provider bannerPrintPresenterProvider;

  // Only reachable through Builder.build, which has already rejected a null component or view.
  private DaggerBannerPrintComponent(i8.a_2 appComponent, contract.BrowseView bannerPrintModule) {

    initialize(appComponent, bannerPrintModule);

  }

  public static BannerPrintComponent.Builder builder() {
    return new DaggerBannerPrintComponent.Builder();
  }

  // Providers are assigned before the factories that capture them; reordering would hand a factory
  // a null field.
  private void initialize(i8.a_2 appComponent, contract.BrowseView bannerPrintModule) {
    this.handlerProvider = new HandlerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached by DoubleCheck, so the presenter and any later get share one model instance.
    this.bannerPrintModelProvider = DoubleCheck.provider(BannerPrintModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
    this.bannerPrintModule = InstanceFactory.create(bannerPrintModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new AppConfigProvider(appComponent);
    this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
    // Cached, so repeated inject calls on this component reuse one presenter.
    this.bannerPrintPresenterProvider = DoubleCheck.provider(BannerPrintPresenter_Factory.create(bannerPrintModelProvider, this.bannerPrintModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  private BannerPrintActivity injectBannerPrintActivity(BannerPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (BannerPrintPresenter) bannerPrintPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BannerPrintActivity activity) {
    injectBannerPrintActivity(activity);
  }

  private static final class Builder implements BannerPrintComponent.Builder {
    private contract.BrowseView bannerPrintModule;

    private i8.a_2 appComponent;

    @Override
    public BannerPrintComponent build() {
      // Both the view and the app component are required; build throws naming whichever is
      // missing.
      Preconditions.checkBuilderRequirement(bannerPrintModule, contract.BrowseView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerBannerPrintComponent(appComponent, bannerPrintModule);
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      // Null is rejected here, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setBannerPrintModule(contract.BrowseView bannerPrintModule) {
      this.bannerPrintModule = Preconditions.checkNotNull(bannerPrintModule);
      return this;
    }
  }

  // Each provider below forwards to the app component on every get and throws if it returns null.
  private static class ApplicationProvider implements Provider<Application> {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    DeviceInfoProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HandlerProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    HandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return Preconditions.checkNotNull(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    AppConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
