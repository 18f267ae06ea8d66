/*
 * Builds and holds the object graph that gives GraffitiActivity its presenter. initialize wires
 * adapters that read shared services from the AppComponent, one model built from three of them,
 * the GraffitiView supplied through the builder, and a presenter that combines these; inject then
 * hands that presenter to the activity. Callers must get a Builder, set both the app component and
 * the view, and call build before inject. The model and the presenter are each created at most
 * once per component instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.GraffitiModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.GraffitiPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.GraffitiPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.GraffitiActivity;
import contract.GraffitiView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerGraffitiComponent implements GraffitiComponent {
  /**
   * Raw Provider fields hold the graph; each is assigned once in initialize, and injectActivity
   * casts what it reads because the raw type carries no element type.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider graffitiModelProvider;

  /**
   * Despite its name, this holds the GraffitiView passed to the builder, wrapped so it can go
   * where a Provider is expected.
   */
  private Provider graffitiModule;

  private Provider rxErrorHandlerProvider;

  private Provider printerProvider;

  private Provider appManagerProvider;

  private Provider graffitiPresenterProvider;

  private DaggerGraffitiComponent(AppComponent appComponent, GraffitiView graffitiModuleParam) {

    initialize(appComponent, graffitiModuleParam);
  }

  public static GraffitiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: each factory receives the field values at the moment
   * create is called, so moving a line below its first use would pass null into that factory.
   */
  private void initialize(final AppComponent appComponent, final GraffitiView graffitiModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck memoizes the factory, so the model is built on the first get and that same
    // instance is returned for every later request from this component.
    this.graffitiModelProvider =
        DoubleCheck.provider(
            GraffitiModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.graffitiModule = InstanceFactory.create(graffitiModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.printerProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Because the fields are raw, the compiler does not check which provider lands in which slot,
    // so this argument order alone ties each provider to the presenter factory's parameter.
    this.graffitiPresenterProvider =
        DoubleCheck.provider(
            GraffitiPresenter_Factory.create(
                graffitiModelProvider,
                graffitiModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
  }

  private GraffitiActivity injectActivity(GraffitiActivity instance) {
    // Asking for the presenter builds it, and with it the model, on the first inject; later
    // injects through this component receive the same presenter instance.
    ActivityPresenterInjector.injectPresenter(
        instance, (GraffitiPresenter) graffitiPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GraffitiActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements GraffitiComponent.Builder {
    private GraffitiView graffitiModule;

    private AppComponent appComponent;

    @Override
    public GraffitiComponent build() {
      // The view is checked before the app component, so when both are missing the error names
      // GraffitiView; each check throws IllegalStateException if its value was never set.
      Preconditions.checkBuilderRequirement(graffitiModule, GraffitiView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGraffitiComponent(appComponent, graffitiModule);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument is rejected at once with NullPointerException; calling the setter again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setGraffitiModule(GraffitiView graffitiModule) {
      this.graffitiModule = Preconditions.checkNotNull(graffitiModule);
      return this;
    }
  }

  /**
   * Adapts the app component's repositoryManager accessor to a Provider so factories can depend on
   * it; the five adapter classes below follow the same pattern for other services.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The app component method is called on every get, not cached here; a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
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

  private static class ApplicationProvider implements Provider<Application> {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // This is the adapter stored in printerProvider and passed to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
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
