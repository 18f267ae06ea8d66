package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.HomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.HomePresenter;
import com.welmelio.peripage.mvp.presenter.HomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragmentInjector;

import contract.ListSelectView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds two presenters for HomeFragment: a HomePresenter and a CommonFragmentPresenter, each with
 * its own model and view binding.
 */
public final class DaggerHomeComponent implements HomeFragmentComponent2 {
  private Provider<o8.h_2> dataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider homeModelProvider;

  private Provider<ListSelectView> homeModuleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> clientProvider;

  private Provider<o8.d_2> configProvider;

  private Provider commonModelProvider;

  private Provider<PrintPreviewView> commonModuleInstanceProvider;

  private Provider<CommonFragmentPresenter> commonPresenterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(
      i8.a_2 appComponent,
      ListSelectView homeModule,
      PrintPreviewView commonFragmentModule) {
    initialize(appComponent, homeModule, commonFragmentModule);

  }

  public static HomeFragmentComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Both views are bound separately; the common presenter must be wired before HomePresenter,
   * which takes it as an argument.
   */
  private void initialize(
      final i8.a_2 appComponent,
      final ListSelectView homeModuleParam,
      final PrintPreviewView commonFragmentModuleParam) {
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The home model and the common model are separate cached instances even though both are made
    // from the same three providers.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModelFactory.create(dataSourceProvider, gsonProvider, applicationProvider));
    this.homeModuleInstanceProvider = InstanceFactory.create(homeModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.clientProvider = new HttpClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonFragmentModel_Factory.create(dataSourceProvider, gsonProvider, applicationProvider));
    this.commonModuleInstanceProvider = InstanceFactory.create(commonFragmentModuleParam);
    // Cached so the presenter passed into HomePresenter and the one set on the fragment are the
    // same object.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonModelProvider,
                commonModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
    // The last argument is the common presenter provider; its order must match
    // HomePresenter_Factory.create.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                homeModelProvider,
                homeModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider,
                commonPresenterProvider));
  }

  /**
   * Each of the fragment's two presenter fields is filled from its own cached provider, so
   * injecting twice reuses the same pair.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (HomePresenter) homePresenterProvider.get());
    HomeFragmentInjector.injectPresenter(instance, (CommonFragmentPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMembers(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private static final class Builder implements HomeFragmentComponent2.Builder {
    private ListSelectView homeModule;

    private PrintPreviewView commonFragmentModule;

    private i8.a_2 appComponent;

    @Override
    public HomeFragmentComponent2 build() {
      // All three inputs are required; a missing one makes build() throw before any wiring.
      Preconditions.checkBuilderRequirement(homeModule, ListSelectView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerHomeComponent(appComponent, homeModule, commonFragmentModule);
    }

    /**
     * This setter binds the PrintPreviewView used by the common presenter, despite the generic
     * name.
     */
    @Override
    public Builder moduleInstance(PrintPreviewView commonFragmentModule) {
      this.commonFragmentModule = Preconditions.checkNotNull(commonFragmentModule);
      return this;
    }

    /**
     * This setter binds the ListSelectView used by HomePresenter.
     */
    @Override
    public Builder secondModule(ListSelectView homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    @Override
    public Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.j() on every get(); the model wrappers do the caching.
   */
  private static class DataSourceProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    DataSourceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null from the parent throws here with this message.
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
