/*
 * Builds the presenter for a BusinessLabelActivity from AppComponent services and a SearchView.
 * newBuilder returns a Builder that must receive both inputs, and build passes them to the
 * constructor, which runs initialize once. initialize wraps each AppComponent service in a
 * non-caching delegate provider, turns the SearchView into a constant provider, and chains them
 * into a cached model and a cached presenter. inject casts the cached presenter and hands it to
 * the activity through ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelActivity;

import com.jess.arms.di.component.AppComponent;
import contract.SearchView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Component for BusinessLabelActivity. It combines AppComponent bindings with a SearchView module
 * to build BusinessLabelPresenter.
 */
public final class DaggerBusinessLabelComponent implements BusinessLabelComponent {
  /**
   * All fields are raw Providers, so the type each yields is set only by the object assigned in
   * initialize.
   */
  private Provider applicationProvider;

  private Provider configProvider;

  private Provider gsonProvider;

  /**
   * Wrapped in DoubleCheck, so there is one model per component; only the presenter factory reads
   * it.
   */
  private Provider modelProvider;

  /**
   * Holds the SearchView given to the builder, returned unchanged on every get(); it is the
   * presenter's second argument.
   */
  private Provider moduleInstance;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider dependencyProvider;

  private Provider presenterProvider;

  /**
   * Only Builder.build() calls this, so callers must go through newBuilder() and set both values.
   */
  private DaggerBusinessLabelComponent(AppComponent appComponent,
      SearchView businessLabelModuleParameter) {

    initialize(appComponent, businessLabelModuleParameter);
  }

  public static BusinessLabelComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. The three AppComponent-backed providers go before the
   * model, and everything goes before the presenter, because each create call reads the fields at
   * that moment.
   */
  private void initialize(final AppComponent appComponent,
      final SearchView businessLabelModuleParameter) {

    // configProvider delivers the IRepositoryManager from appComponent and becomes the model's
    // first argument.
    this.configProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.modelProvider =
        DoubleCheck.provider(BusinessLabelModelFactory.create(configProvider, gsonProvider, applicationProvider));

    // InstanceFactory.create rejects null, but the builder has already checked this value.
    this.moduleInstance = InstanceFactory.create(businessLabelModuleParameter);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // resourceProvider yields the ImageLoader and dependencyProvider the AppManager; these and the
    // error handler reach only the presenter, not the model.
    this.resourceProvider = new ImageLoaderProvider(appComponent);
    this.dependencyProvider = new AppManagerProvider(appComponent);

    // Parameter order must match BusinessLabelPresenter_Factory.create. The same
    // applicationProvider instance feeds both the model and the presenter.
    this.presenterProvider =
        DoubleCheck.provider(BusinessLabelPresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider));
  }

  /**
   * Casting is required because the field is a raw Provider. A wrong factory type surfaces as a
   * ClassCastException here.
   */
  private BusinessLabelActivity injectBusinessLabelActivity(BusinessLabelActivity instance) {
    // The first get() builds the model and then the presenter; later calls return the same
    // presenter.
    ActivityPresenterInjector.injectPresenter(instance, (BusinessLabelPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelActivity businessLabelActivity) {
    // Calling inject again, on this or another activity, sets that same presenter, since the
    // provider is scoped.
    injectBusinessLabelActivity(businessLabelActivity);
  }

  /**
   * Setters may run in any order and repeat, the last value winning; a null argument throws
   * NullPointerException immediately.
   */
  private static final class Builder implements BusinessLabelComponent.Builder {
    private SearchView businessLabelModuleParameter;

    private AppComponent appComponent;

    /**
     * Both inputs are passed to Preconditions.checkBuilderRequirement before the constructor runs. The constructor argument order
     * is appComponent first.
     */
    @Override
    public BusinessLabelComponent build() {
      // If both inputs are missing, the SearchView check runs first and its IllegalStateException
      // is the one seen.
      Preconditions.checkBuilderRequirement(this.businessLabelModuleParameter, SearchView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerBusinessLabelComponent(appComponent, businessLabelModuleParameter);
    }

    /**
     * view() takes the SearchView that the constructor receives as its second argument.
     */
    @Override
    public Builder view(SearchView businessLabelModule) {
      this.businessLabelModuleParameter = Preconditions.checkNotNull(businessLabelModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider defers to the AppComponent on each get(). A later change in what the
   * AppComponent returns is therefore seen by the next call.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent throws NullPointerException here with the
      // message below, so the model never gets null from this provider.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory reads gsonProvider; the presenter receives Gson only through the model,
   * if at all.
   */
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

  /**
   * Feeds the presenter's third argument through errorHandlerProvider.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delivers the AppManager used as the presenter's last argument through dependencyProvider.
   */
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
