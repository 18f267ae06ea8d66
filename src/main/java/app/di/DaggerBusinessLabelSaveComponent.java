package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelSaveModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSavePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSavePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelSaveFragment;

import contract.FilterView3;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the presenter of BusinessLabelSaveFragment from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBusinessLabelSaveComponent implements BusinessLabelSaveComponent {
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider businessLabelSaveModel_Provider;

  private Provider businessLabelSaveModule;

  private Provider errorHandlerProvider;

  private Provider appConfigProvider;

  private Provider deviceInfoProvider;

  private Provider savePresenterProvider;

  // Only reachable through Builder.build, which has already rejected null inputs.
  private DaggerBusinessLabelSaveComponent(i8.a_2 appComponent, FilterView3 businessLabelSaveModule) {

    initialize(appComponent, businessLabelSaveModule);

  }

  public static BusinessLabelSaveComponent.Builder builder() {
    return new DaggerBusinessLabelSaveComponent.Builder();
  }

  // Providers come before the factories that capture them; moving a factory up would bind a null.
  private void initialize(i8.a_2 appComponent, FilterView3 businessLabelSaveModule) {
    this.handlerProvider = new HandlerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached by DoubleCheck, giving one model per component.
    this.businessLabelSaveModel_Provider = DoubleCheck.provider(BusinessLabelSaveModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
    this.businessLabelSaveModule = InstanceFactory.create(businessLabelSaveModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new AppConfigProvider(appComponent);
    this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
    // Cached, so every fragment injected by this component shares one presenter.
    this.savePresenterProvider = DoubleCheck.provider(BusinessLabelSavePresenter_Factory.create(businessLabelSaveModel_Provider, this.businessLabelSaveModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  private BusinessLabelSaveFragment injectBusinessLabelSaveFragment(BusinessLabelSaveFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelSavePresenter) savePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelSaveFragment fragment) {
    injectBusinessLabelSaveFragment(fragment);
  }

  private static final class Builder implements BusinessLabelSaveComponent.Builder {
    private FilterView3 businessLabelSaveModule;

    private i8.a_2 appComponent;

    @Override
    public BusinessLabelSaveComponent build() {
      // Both inputs are required; build throws naming the missing type.
      Preconditions.checkBuilderRequirement(businessLabelSaveModule, FilterView3.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerBusinessLabelSaveComponent(appComponent, businessLabelSaveModule);
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      // Null is rejected at the setter rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setBusinessLabelSaveModule(FilterView3 businessLabelSaveModule) {
      this.businessLabelSaveModule = Preconditions.checkNotNull(businessLabelSaveModule);
      return this;
    }
  }

  // Each provider below forwards to the app component on every get, with no caching, and throws on
  // null.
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
