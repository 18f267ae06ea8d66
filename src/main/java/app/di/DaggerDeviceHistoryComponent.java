/*
 * Builds the presenter for DeviceHistoryActivity from an AppComponent and a DeviceHistoryView. The
 * constructor receives the Builder itself, and initialize reads its appComponent and
 * activityModule fields, which relies on build() having checked both first. initialize creates six
 * delegating providers and a constant view provider, then a scoped model and a scoped presenter
 * built on them. inject casts the presenter read from the raw provider and passes it to
 * ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.DeviceHistoryModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceHistoryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceHistoryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceHistoryActivity;

import com.jess.arms.di.component.AppComponent;
import contract.DeviceHistoryView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Component for DeviceHistoryActivity. It injects one DeviceHistoryPresenter.
 */
public final class DaggerDeviceHistoryComponent implements DeviceHistoryComponent {
  /**
   * Every field is a raw Provider, so values read from them must be cast, as injectActivity does.
   */
  private Provider dataManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Holds the scoped model from DeviceHistoryModelFactory; the presenter takes it as its first
   * argument.
   */
  private Provider repositoryProvider;

  /**
   * Constant provider over the DeviceHistoryView that the builder stored in activityModule.
   */
  private Provider activityModuleProvider;

  private Provider errorHandlerProvider;

  /**
   * Supplies the AppComponent's ImageLoader to the presenter.
   */
  private Provider resourceProvider;

  private Provider appManagerProvider;

  /**
   * Scoped, so every activity injected by this component receives the same DeviceHistoryPresenter.
   */
  private Provider presenterProvider;

  /**
   * Only build() calls this, after both inputs are confirmed present.
   */
  private DaggerDeviceHistoryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; setActivityModule and setAppComponent must both be called before
   * build().
   */
  public static DeviceHistoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider must be assigned before the presenter factory at line 863 receives it.
   * Likewise, the view provider at line 859 must come first.
   */
  private void initialize(final Builder builder) {

    // The first three providers feed only the model factory on the next statement.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model the factory returns and reuses it afterwards.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(DeviceHistoryModelFactory.create(dataManagerProvider, gsonProvider, applicationProvider));
    // The DeviceHistoryView given as activityModule becomes the presenter's view argument.
    this.activityModuleProvider = InstanceFactory.create(builder.activityModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order must match DeviceHistoryPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(DeviceHistoryPresenter_Factory.create(repositoryProvider,
            activityModuleProvider ,errorHandlerProvider ,applicationProvider ,resourceProvider,appManagerProvider));
  }

  @Override
  public void inject(DeviceHistoryActivity activity) {
    // The returned activity is ignored; injection changes it in place.
    injectActivity(activity);
  }

  /**
   * The cast requires the presenter factory to produce a DeviceHistoryPresenter.
   */
  private DeviceHistoryActivity injectActivity(DeviceHistoryActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (DeviceHistoryPresenter) presenterProvider.get());
    return instance;
  }

  /**
   * Both the DeviceHistoryView and appComponent are required. The setters refuse null, and build() refuses
   * a missing input.
   */
  private static final class Builder implements DeviceHistoryComponent.Builder {
    /**
     * Both fields stay null until their setters run; a second call to a setter replaces the value.
     */
    private AppComponent appComponent;

    private DeviceHistoryView activityModule;

    /**
     * The private constructor means only builder() creates instances.
     */
    private Builder() {
    }

    @Override
    public DeviceHistoryComponent build() {
      // Verified before construction, so initialize() can use builder fields directly.
      Preconditions.checkBuilderRequirement(activityModule, DeviceHistoryView.class);
      // Checked after the view, so a builder missing both inputs fails first on DeviceHistoryView
      // with IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeviceHistoryComponent(this);
    }

    @Override
    public Builder setActivityModule(DeviceHistoryView activityModule) {
      // checkNotNull throws NullPointerException right here, so build() never sees a null that was
      // passed in.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-reads its value from AppComponent on every get(). A null result throws NullPointerException
   * rather than being injected.
   */
  private static class DataManagerProvider implements Provider {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The narrower return type is a legal covariant override of the raw Provider's Object get().
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory.
   */
  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and the presenter factory.
   */
  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter, as its third argument.
   */
  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to imageLoader(); used only by the presenter.
   */
  private static class ResourceProvider implements Provider {
    private final AppComponent appComponent;

    ResourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter, as its last argument.
   */
  private static class AppManagerProvider implements Provider {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
