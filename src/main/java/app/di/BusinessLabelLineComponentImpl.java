package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelLineModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelLinePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelLinePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;

import component.AppComponent;
import contract.BusinessLabelLineModule;
import dagger.internal.a_2;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import provider.Provider;

/**
 * Component for BusinessLabelLineFragment. It injects one presenter, through
 * FragmentPresenterInjector rather than the activity injector.
 */
public final class BusinessLabelLineComponentImpl implements BusinessLabelLineComponent {
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  private Provider configProvider;

  private Provider repositoryProvider;

  private Provider businessLabelLinePresenterProvider;

  private BusinessLabelLineComponentImpl(Builder builder) {

    initialize(builder);

  }

  /**
   * The constructor is private, so a Builder from here is the only way to build this component.
   */
  public static BusinessLabelLineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory captures provider fields at creation, so the AppComponent-backed
   * providers must be set before the model, and the model before the presenter.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        a_2.b(BusinessLabelLineModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = c_2.a(builder.businessLabelLineModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    // The module instance and all four app-level providers must already be assigned when this
    // factory is created.
    this.businessLabelLinePresenterProvider = a_2.b(BusinessLabelLinePresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
  }

  @Override
  public void inject(BusinessLabelLineFragment fragment) {
    injectBusinessLabelLineFragment(fragment);
  }

  /**
   * The raw Provider result is cast to BusinessLabelLinePresenter and set on the fragment. Only
   * this one presenter is injected.
   */
  private BusinessLabelLineFragment injectBusinessLabelLineFragment(BusinessLabelLineFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelLinePresenter) businessLabelLinePresenterProvider.get());
    return instance;
  }

  /**
   * Each get() calls repositoryManager() on AppComponent. The result goes through d_2.c with a
   * message that null may not be returned.
   */
  private static class SessionProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return d_2.c(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return d_2.c(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return d_2.c(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader from AppComponent, whatever its name suggests.
   */
  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return d_2.c(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from AppComponent.
   */
  private static class RepositoryProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return d_2.c(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters pass values through d_2.b before storing them. build() runs d_2.a on both fields
   * first, so the component is not constructed until both are checked.
   */
  private static final class Builder implements BusinessLabelLineComponent.Builder {
    private BusinessLabelLineModule businessLabelLineModule;

    private AppComponent appComponent;

    @Override
    public Builder businessLabelLineModule(BusinessLabelLineModule businessLabelLineModule) {
      this.businessLabelLineModule = d_2.b(businessLabelLineModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public BusinessLabelLineComponent build() {
      // Checked before construction, because initialize() dereferences both builder fields.
      d_2.a(businessLabelLineModule, BusinessLabelLineModule.class);
      d_2.a(appComponent, AppComponent.class);
      return new BusinessLabelLineComponentImpl(this);
    }
  }
}
