package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.DeviceHistoryModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceHistoryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DeviceHistoryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceHistoryActivity;

import component.AppComponent;
import contract.ShareView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import loader.ImageLoader;
import manager.AppManager;
import manager.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for DeviceHistoryActivity. It injects one DeviceHistoryPresenter.
 */
public final class DeviceHistoryComponent2 implements DeviceHistoryComponent {
  private id.a_2 dataManagerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 repositoryProvider;

  private id.a_2 activityModuleProvider;

  private id.a_2 errorHandlerProvider;

  private id.a_2 resourceProvider;

  private id.a_2 appManagerProvider;

  private id.a_2 presenterProvider;

  /**
   * Only build() calls this, after both inputs are confirmed present.
   */
  private DeviceHistoryComponent2(Builder builder) {
    initialize(builder);
  }

  public static DeviceHistoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider must be assigned before the presenter factory at line 863 receives it.
   * Likewise, the view provider at line 859 must come first.
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.repositoryProvider = dagger.internal.a_2.b(DeviceHistoryModelFactory.create(dataManagerProvider, gsonProvider, applicationProvider));
    // The ShareView given as activityModule becomes the presenter's view argument.
    this.activityModuleProvider = InstanceFactory.a(builder.activityModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider = dagger.internal.a_2.b(DeviceHistoryPresenter_Factory.create(repositoryProvider,
            activityModuleProvider ,errorHandlerProvider ,applicationProvider ,resourceProvider,appManagerProvider));
  }

  @Override
  public void inject(DeviceHistoryActivity activity) {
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
   * Both the ShareView and appComponent are required. The setters refuse null, and build() refuses
   * a missing input.
   */
  private static final class Builder implements DeviceHistoryComponent.Builder {
    private AppComponent appComponent;

    private ShareView activityModule;

    private Builder() {
    }

    @Override
    public DeviceHistoryComponent build() {
      // Verified before construction, so initialize() can use builder fields directly.
      Preconditions.checkBuilderRequirement(activityModule, ShareView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeviceHistoryComponent2(this);
    }

    @Override
    public Builder setActivityModule(ShareView activityModule) {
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
  private static class DataManagerProvider implements id.a_2 {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements id.a_2 {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProvider implements id.a_2 {
    private final AppComponent appComponent;

    ResourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements id.a_2 {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
