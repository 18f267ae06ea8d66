/*
 * Connects an OfficialWebsiteActivity to its OfficialWebsitePresenter. The builder collects an
 * AppComponent and an OfficialWebsiteView, then build checks that both are set and passes them to
 * the private constructor. initialize then links them into providers: thin adapters that read
 * shared objects from the AppComponent, a cached model built from three of those adapters, and a
 * cached presenter fed by the model, the view and four app-level adapters. inject fetches that
 * presenter and hands it to ActivityPresenterInjector, so each component instance gives out one
 * model and one presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.OfficialWebsiteModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.OfficialWebsitePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OfficialWebsitePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.OfficialWebsiteActivity;
import com.jess.arms.di.component.AppComponent;
import contract.OfficialWebsiteView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOfficialWebsiteComponent implements OfficialWebsiteComponent {
  /**
   * The fields are raw Provider types, so get() returns Object, and injectActivity has to cast the
   * presenter it receives.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider presenterModuleProvider;

  private Provider errorHandlerProvider;

  private Provider executorProvider;

  private Provider navigatorProvider;

  private Provider presenterProvider;

  /**
   * The constructor is private, so the only way in is builder().build(), which has already
   * rejected a null or missing argument.
   */
  private DaggerOfficialWebsiteComponent(AppComponent appComponent,
      OfficialWebsiteView presenterModule) {
    initialize(appComponent, presenterModule);
  }

  public static OfficialWebsiteComponent.OfficialWebsiteComponentBuilder builder() {
    return new OfficialWebsiteComponentBuilder();
  }

  /**
   * Order matters here because each create call captures the field values as they are at that
   * moment. The three adapters must be assigned before the model at 55, and every input must be
   * assigned before the presenter at 60. Reordering would pass null providers to the factories.
   */
  private void initialize(final AppComponent appComponent, final OfficialWebsiteView presenterModule) {
    this.configProvider = new ConfigProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first object the factory returns, so everything this component builds
    // shares one model. A new component gets its own model.
    this.modelProvider = DoubleCheck.provider(OfficialWebsiteModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // Wraps the view given to the builder, so every get() returns that same instance.
    this.presenterModuleProvider = InstanceFactory.create(presenterModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.executorProvider = new ExecutorProvider(appComponent);
    this.navigatorProvider = new NavigatorProvider(appComponent);
    // The presenter is cached too, so injecting two activities with the same component gives both
    // of them one presenter instance.
    this.presenterProvider = DoubleCheck.provider(OfficialWebsitePresenter_Factory.create(modelProvider, presenterModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
  }

  private OfficialWebsiteActivity injectActivity(OfficialWebsiteActivity instance) {
    // The first call creates the presenter, and later calls reuse it.
    ActivityPresenterInjector.injectPresenter(instance, (OfficialWebsitePresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(OfficialWebsiteActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter throws NullPointerException at once on null and overwrites any earlier value.
   * build will not create a component until both values are present.
   */
  private static final class OfficialWebsiteComponentBuilder implements OfficialWebsiteComponent.OfficialWebsiteComponentBuilder {
    private OfficialWebsiteView presenterModule;

    private AppComponent appComponent;

    @Override
    public OfficialWebsiteComponentBuilder officialWebsiteView(OfficialWebsiteView module) {
      this.presenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public OfficialWebsiteComponentBuilder appComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OfficialWebsiteComponent build() {
      // If either value was never set, checkBuilderRequirement throws IllegalStateException naming
      // the missing class.
      Preconditions.checkBuilderRequirement(presenterModule, OfficialWebsiteView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOfficialWebsiteComponent(appComponent, presenterModule);
    }
  }

  /**
   * Each adapter below asks the AppComponent again on every get() and throws NullPointerException
   * with the quoted message if it gets null. A null dependency therefore surfaces when it is first
   * requested, not at build time.
   */
  private static class ConfigProvider implements Provider {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader, which is passed as the fifth argument of the presenter factory.
   */
  private static class ExecutorProvider implements Provider {
    private final AppComponent appComponent;

    ExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
