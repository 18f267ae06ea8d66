/*
 * Connects PrintAssistantDetailsActivity to its presenter. The builder's two inputs go into
 * initialize(), which exposes app-wide services as forwarding providers. It composes a model from
 * the repository manager, Gson and Application, then a presenter from that model, the view and
 * four app services. inject() obtains the presenter and gives it to ActivityPresenterInjector.
 * Provider fields are assigned along the dependency chain, because each factory captures provider
 * references when it is created.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.PrintAssistantDetailsModel_Factory;
import com.welmelio.peripage.mvp.presenter.PrintAssistantDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.PrintAssistantDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantDetailsActivity;

import com.jess.arms.di.component.AppComponent;
import contract.PrintAssistantDetailsView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Builds the object graph for PrintAssistantDetailsActivity from an AppComponent and a PrintAssistantDetailsView
 * module. The presenter and the model are single instances per component instance.
 */
public final class DaggerPrintAssistantDetailsComponent
    implements PrintAssistantDetailsComponent {
  /**
   * Used only as the first argument of the presenter factory.
   */
  private Provider modelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PrintAssistantDetailsView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PrintAssistantDetailsPresenter> presenterProvider;

  /**
   * Private, so instances come only from the builder, which has already checked both arguments.
   */
  private DaggerPrintAssistantDetailsComponent(
      AppComponent appComponent,
      PrintAssistantDetailsView activityModuleParam) {
    initialize(appComponent, activityModuleParam);
  }

  /**
   * Each call returns a fresh builder; builders share no state.
   */
  public static PrintAssistantDetailsComponent.Builder newBuilder() {
    return new PrintAssistantDetailsComponentBuilder();
  }

  /**
   * Assigns the repository, Gson and Application providers before the model factory, and the
   * model, view and remaining services before the presenter factory, because a factory handed a
   * still-null field would keep null. No AppComponent method is called here; the forwarding
   * providers only store the reference.
   */
  private void initialize(final AppComponent appComponent,
      final PrintAssistantDetailsView activityModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck defers the model factory to the first get() and keeps its result for this
    // component.
    this.modelProvider =
        DoubleCheck.provider(
            PrintAssistantDetailsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the caller's view object unchanged on every get().
    this.moduleProvider = InstanceFactory.create(activityModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter's first get() also pulls the cached model and one value from each app-level
    // provider. Later calls return the stored presenter without touching the AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(
            PrintAssistantDetailsPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call is the first point at which the AppComponent is actually queried. Later calls
   * on this component pass the same presenter again.
   */
  private PrintAssistantDetailsActivity injectPrintAssistantDetailsActivity(
      PrintAssistantDetailsActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PrintAssistantDetailsActivity activity) {
    injectPrintAssistantDetailsActivity(activity);
  }

  private static final class PrintAssistantDetailsComponentBuilder
      implements PrintAssistantDetailsComponent.Builder {
    private PrintAssistantDetailsView activityModule;

    private AppComponent appComponent;

    /**
     * Fails with IllegalStateException if view() or appComponent() was never called.
     */
    @Override
    public PrintAssistantDetailsComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, PrintAssistantDetailsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPrintAssistantDetailsComponent(appComponent, activityModule);
    }

    @Override
    public PrintAssistantDetailsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PrintAssistantDetailsComponentBuilder view(
        PrintAssistantDetailsView activityModule) {
      // Rejects null with NullPointerException here rather than later at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Forwards to appComponent.repositoryManager() on each get(); this provider does no caching.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException carrying this message.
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
