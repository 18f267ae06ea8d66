/*
 * Builds the object graph for WebQRScanActivity from an AppComponent and a WebQRScanView.
 * builder() returns a Builder whose build() checks both inputs and calls the private constructor.
 * The constructor runs initialize(), which wraps the AppComponent accessors as providers and
 * chains them into a scoped model and a scoped presenter. inject() then pulls the presenter and
 * hands it to ActivityPresenterInjector, so the component must be fully built before any activity
 * is injected.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WebQRScanModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WebQRScanPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WebQRScanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebQRScanActivity;
import contract.WebQRScanView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenters of WebQRScanActivity from the app component and the screen, and injects them.
 */
public final class DaggerWebQRScanComponent implements WebQRScanComponent {
  /**
   * Every provider field in this class is untyped, so results are cast where they are used, as in
   * inject().
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  private Provider viewProvider;

  private Provider webQRScanModelProvider;

  private Provider webQRScanPresenterProvider;

  private DaggerWebQRScanComponent(AppComponent appComponent, WebQRScanView view) {
    initialize(appComponent, view);
  }

  public static WebQRScanComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, WebQRScanView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory returns the exact view given to the builder on each get().
    this.viewProvider = InstanceFactory.create(view);
    // Scoped, so one component builds one model and one presenter.
    this.webQRScanModelProvider = DoubleCheck.provider(WebQRScanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The presenter factory receives the model provider, not a model, so no model is built until
    // the presenter itself is first requested.
    this.webQRScanPresenterProvider = DoubleCheck.provider(WebQRScanPresenter_Factory.create(webQRScanModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WebQRScanActivity instance) {
    // The cast restores the type the untyped field hides. The first get() builds the model and the
    // presenter, and later injections from this component get the same presenter.
    ActivityPresenterInjector.injectPresenter(instance, (WebQRScanPresenter) webQRScanPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  private static final class Builder implements WebQRScanComponent.Builder {
    private AppComponent appComponent;

    private WebQRScanView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WebQRScanView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WebQRScanComponent build() {
      // Checks run in this order, so when both values are missing the view is the one reported.
      Preconditions.checkBuilderRequirement(view, WebQRScanView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebQRScanComponent(appComponent, view);
    }
  }

  /**
   * Each get() calls the AppComponent's repositoryManager() anew and throws NullPointerException
   * with the given message if it returns null. The other provider classes below follow the same
   * pattern for their own accessor.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // No value is cached here; only the DoubleCheck wrappers in initialize() cache.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
