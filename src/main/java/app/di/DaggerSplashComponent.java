/*
 * Gives the splash activity its presenter through Dagger providers. Builder accepts an
 * AppComponent and a LicenseView, requires both at build(), and passes them to the constructor,
 * where initialize connects the AppComponent-backed providers to the SplashModel and
 * SplashPresenter factories. Both are wrapped in DoubleCheck and created once per component
 * instance. inject hands the presenter to the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.SplashPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SplashPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.SplashActivity;

import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SplashModel;
import com.welmelio.peripage.mvp.model.SplashModel_Factory;
import com.jess.arms.di.component.AppComponent;
import contract.LicenseView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SplashModel> splashModelProvider;

  /**
   * Returns the LicenseView passed to the builder's view(...) method on every get.
   */
  private Provider<LicenseView> splashModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Despite its name, this field carries the ImageLoader taken from the AppComponent, filling the
   * image loader slot of SplashPresenter_Factory.
   */
  private Provider<ImageLoader> dataManagerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached with DoubleCheck, so one SplashPresenter serves all inject calls on this component.
   */
  private Provider<SplashPresenter> presenterProvider;

  private DaggerSplashComponent(AppComponent appComponentParam, LicenseView licenseViewParam) {

    initialize(appComponentParam, licenseViewParam);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the providers handed to it at creation, so the supporting providers must
   * be assigned first. Placing the presenter line earlier would pass nulls in. No model or
   * presenter is created until inject calls get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final LicenseView licenseViewParam) {
    this.repositoryProvider = new RepositoryProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // SplashModel is built from the repository manager, Gson and application on the first get,
    // then reused.
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.splashModuleProvider = InstanceFactory.<LicenseView>create(licenseViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.presenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(splashModelProvider, splashModuleProvider, rxErrorHandlerProvider, applicationProvider, dataManagerProvider, appManagerProvider));
  }

  /**
   * The first get builds SplashPresenter and its SplashModel. A null from any AppComponent method
   * throws there, so the activity is left without a presenter.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * view(...) and appComponent(...) each reject null immediately and return this, so they can be
   * chained in either order.
   */
  private static final class Builder implements SplashComponent.Builder {
    private LicenseView licenseView;

    private AppComponent appComponent;

    @Override
    public SplashComponent build() {
      // Throws IllegalStateException naming LicenseView or AppComponent when its setter was
      // skipped, checking LicenseView first.
      Preconditions.checkBuilderRequirement(licenseView, LicenseView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(appComponent, licenseView);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LicenseView view) {
      this.licenseView = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Fetches the repository manager from the AppComponent on each get, with no caching, and raises
   * NullPointerException with this message if it is null. The four providers that follow use the
   * same approach.
   */
  private static class RepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
