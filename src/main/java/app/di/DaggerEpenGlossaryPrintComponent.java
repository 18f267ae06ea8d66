/*
 * Creates the presenter for EpenGlossaryPrintActivity and injects it. The builder gathers the
 * AppComponent plus an EpenGlossaryPrintView, passed through a setter named activity(...). The
 * constructor calls initialize(), which links forwarding providers over the parent into a cached
 * model and then a cached presenter. On inject(), the presenter is requested and stored into the
 * activity by ActivityPresenterInjector. One component holds one presenter and one model, created
 * lazily on the first injection.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.EpenGlossaryPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.epen.EpenGlossaryPrintPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenGlossaryPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.epen.EpenGlossaryPrintActivity;

import contract.EpenGlossaryPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Component for EpenGlossaryPrintActivity, supplying an EpenGlossaryPrintView to its presenter alongside
 * bindings from the parent.
 */
public final class DaggerEpenGlossaryPrintComponent implements EpenGlossaryPrintComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Provider of the model from EpenGlossaryPrintModelFactory, memoized by DoubleCheck.
   */
  private Provider modelProvider;

  /**
   * Fixed-instance provider for the view given to the builder.
   */
  private Provider<EpenGlossaryPrintView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter provider. The first get() builds it and every later get() returns it.
   */
  private Provider<EpenGlossaryPrintPresenter> presenterProvider;

  /**
   * The only constructor. It is private and called only by build() once both inputs are present.
   */
  private DaggerEpenGlossaryPrintComponent(AppComponent appComponent, EpenGlossaryPrintView module) {
    initialize(appComponent, module);

  }

  public static EpenGlossaryPrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before the factories that consume them. Otherwise a factory would
   * capture a still-null provider field.
   */
  private void initialize(final AppComponent appComponent, final EpenGlossaryPrintView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapping the factory in DoubleCheck means only one model exists per component, even though
    // three forwarding providers feed it.
    this.modelProvider =
        DoubleCheck.provider(
            EpenGlossaryPrintModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is not validated again here; the builder has already rejected null.
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Six providers feed the presenter, in a fixed order that must match the factory's create()
    // parameters. The first two are the cached model and the supplied view.
    this.presenterProvider =
        DoubleCheck.provider(
            EpenGlossaryPrintPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Fetches the cached presenter, creating it and the model on the first call, then assigns it to
   * the activity. Returns the same instance it was given.
   */
  private EpenGlossaryPrintActivity injectEpenGlossaryPrintActivity(
      EpenGlossaryPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each call injects the one cached presenter. Example: injecting a recreated activity through
   * the same component reuses the old presenter.
   */
  @Override
  public void inject(EpenGlossaryPrintActivity activity) {

    injectEpenGlossaryPrintActivity(activity);
  }

  /**
   * Holds the two inputs until build(). Each build() gives a fresh component with its own caches.
   */
  private static final class Builder implements EpenGlossaryPrintComponent.Builder {
    private EpenGlossaryPrintView module;

    private AppComponent appComponent;

    @Override
    public EpenGlossaryPrintComponent build() {
      // Throws IllegalStateException if activity(...) was not called; the next line does the same
      // for appComponent(...).
      Preconditions.checkBuilderRequirement(module, EpenGlossaryPrintView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEpenGlossaryPrintComponent(appComponent, module);
    }

    @Override
    public Builder activity(EpenGlossaryPrintView module) {
      // This setter takes the view, not an activity. A null argument fails here with
      // NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once. Calling it again replaces the stored parent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each get() queries the parent again, and a null result throws NullPointerException with
      // this message.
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
      // Re-queries appComponent.gson() every time and rejects null. It is used only by the model
      // factory.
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
      // Re-queries the Application and rejects null. The same provider object reaches both the
      // model and the presenter.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Re-queries the error handler on each get() and rejects null.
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
      // Re-queries the image loader on each get() and rejects null.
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
      // Re-queries the app manager on each get() and rejects null. This is the presenter's final
      // dependency.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
