package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.DiscoveryModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DiscoveryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DiscoveryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;

import contract.UploadProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for a DiscoveryFragment: it builds its presenter from bindings taken from the i8.a_2
 * parent plus one view instance handed to the builder.
 */
public final class DaggerDiscoveryFragmentComponent implements DiscoveryComponent {
  private Provider<o8.h_2> dataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<UploadProgressView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> clientProvider;

  private Provider<o8.d_2> configProvider;

  private Provider<DiscoveryPresenter> presenterProvider;

  private DaggerDiscoveryFragmentComponent(i8.a_2 appComponent, UploadProgressView module) {
    initialize(appComponent, module);

  }

  public static DiscoveryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired here, not created eagerly; nothing from appComponent is fetched until a
   * get() call reaches it.
   */
  private void initialize(final i8.a_2 appComponent, final UploadProgressView moduleParam) {
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck caches the first model built, so every presenter built by this component shares
    // one model instance.
    this.modelProvider = DoubleCheck.provider(DiscoveryModelFactory.create(dataSourceProvider, gsonProvider, applicationProvider));
    // InstanceFactory hands back the same builder-supplied view object on every get().
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.clientProvider = new HttpClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    // Argument order must match DiscoveryPresenter_Factory.create; the Application provider is the
    // same one the model uses.
    this.presenterProvider =
        DoubleCheck.provider(
            DiscoveryPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
  }

  /**
   * Repeated inject calls reuse the presenter cached by DoubleCheck, so two fragments injected by
   * one component share it.
   */
  private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (DiscoveryPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DiscoveryFragment activity) {
    injectDiscoveryFragment(activity);
  }

  private static final class Builder implements DiscoveryComponent.Builder {
    private UploadProgressView module;

    private i8.a_2 appComponent;

    @Override
    public DiscoveryComponent build() {
      // Both setters must have been called; build() fails here rather than at first inject if one
      // was skipped.
      Preconditions.checkBuilderRequirement(module, UploadProgressView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerDiscoveryFragmentComponent(appComponent, module);
    }

    @Override
    public Builder setModule(UploadProgressView module) {
      // A null view fails at the setter call, not later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.j() again; nothing is cached at this level.
   */
  private static class DataSourceProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    DataSourceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null from the parent component is turned into an immediate exception with this message
      // instead of passing null into the model.
      return (o8.h_2) Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpClientProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    HttpClientProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    ConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
