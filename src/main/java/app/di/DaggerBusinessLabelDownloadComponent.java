package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelDownloadModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDownloadPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDownloadPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelDownloadFragment;

import contract.SearchView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the presenter of BusinessLabelDownloadFragment from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBusinessLabelDownloadComponent implements BusinessLabelDownloadComponent {
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider businessLabelDownloadModel_Provider;

  private Provider businessLabelDownloadModule;

  private Provider errorHandlerProvider;

  private Provider appConfigProvider;

  private Provider deviceInfoProvider;

  private Provider downloadPresenterProvider;

  // Only reachable through Builder.build, which has already rejected null inputs.
  private DaggerBusinessLabelDownloadComponent(i8.a_2 appComponent, SearchView2 businessLabelDownloadModule) {

    initialize(appComponent, businessLabelDownloadModule);

  }

  public static BusinessLabelDownloadComponent.Builder builder() {
    return new DaggerBusinessLabelDownloadComponent.Builder();
  }

  // Providers are created before the factories that capture them, since a factory keeps the
  // reference it is given.
  private void initialize(i8.a_2 appComponent, SearchView2 businessLabelDownloadModule) {
    this.handlerProvider = new HandlerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached by DoubleCheck, so one model is shared for this component's lifetime.
    this.businessLabelDownloadModel_Provider = DoubleCheck.provider(BusinessLabelDownloadModel_Factory.create(handlerProvider, gsonProvider, applicationProvider));
    this.businessLabelDownloadModule = InstanceFactory.create(businessLabelDownloadModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new AppConfigProvider(appComponent);
    this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
    // Cached, so the same presenter is handed to every fragment injected by this component.
    this.downloadPresenterProvider = DoubleCheck.provider(BusinessLabelDownloadPresenter_Factory.create(businessLabelDownloadModel_Provider, this.businessLabelDownloadModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  private BusinessLabelDownloadFragment injectBusinessLabelDownloadFragment(BusinessLabelDownloadFragment instance) {
    // Uses the fragment injector, not the activity one, because the target is a fragment.
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelDownloadPresenter) downloadPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelDownloadFragment fragment) {
    injectBusinessLabelDownloadFragment(fragment);
  }

  private static final class Builder implements BusinessLabelDownloadComponent.Builder {
    private SearchView2 businessLabelDownloadModule;

    private i8.a_2 appComponent;

    @Override
    public BusinessLabelDownloadComponent build() {
      // Both inputs are required; build throws naming the missing type.
      Preconditions.checkBuilderRequirement(businessLabelDownloadModule, SearchView2.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerBusinessLabelDownloadComponent(appComponent, businessLabelDownloadModule);
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      // Null is rejected at the setter rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setBusinessLabelDownloadModule(SearchView2 businessLabelDownloadModule) {
      this.businessLabelDownloadModule = Preconditions.checkNotNull(businessLabelDownloadModule);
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
