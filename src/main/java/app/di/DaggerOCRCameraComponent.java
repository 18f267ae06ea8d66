/*
 * Builds the object graph for OCRCameraActivity from an AppComponent, an OCRCameraView and a
 * CallbackView. The Builder checks all three, and initialize() wraps the AppComponent accessors in
 * delegating providers and stacks two memoized model-and-presenter pairs on them. inject() then
 * pulls both presenters into the activity. The camera presenter takes the common presenter
 * provider as a dependency, so the common presenter injected into the activity is the one the
 * camera presenter holds. Nothing beyond the providers exists until inject() first runs.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.OCRCameraModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.OCRCameraPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OCRCameraPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.OCRCameraActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OCRCameraActivityMembersInjector;
import contract.CallbackView;
import contract.OCRCameraView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OCRCameraActivity: the camera presenter and the common presenter it records through, sharing one scope.
 */
public final class DaggerOCRCameraComponent implements OCRCameraComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OCRCameraView> ocrCameraViewProvider;

  private Provider<CallbackView> callbackViewProvider;

  /**
   * Raw provider for the scoped common model; only the common presenter factory reads it.
   */
  private Provider commonModelProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Raw provider for the scoped camera model; only the camera presenter factory reads it.
   */
  private Provider ocrCameraModelProvider;

  private Provider<OCRCameraPresenter> ocrCameraPresenterProvider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private DaggerOCRCameraComponent(AppComponent appComponent, OCRCameraView ocrCameraView, CallbackView callbackView) {
    // No model or presenter is created here; each one is built on the first get() of its provider.
    initialize(appComponent, ocrCameraView, callbackView);
  }

  public static OCRCameraComponent.Builder builder() {
    // A new Builder per call; each built component holds its own scoped models and presenters.
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final OCRCameraView ocrCameraView, final CallbackView callbackView) {
    // These six delegating providers come first because every model and presenter factory below
    // reads some of them.
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // These hand back the view instances given to the Builder, unchanged, on every get().
    this.ocrCameraViewProvider = InstanceFactory.create(ocrCameraView);
    this.callbackViewProvider = InstanceFactory.create(callbackView);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, callbackViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.ocrCameraModelProvider = DoubleCheck.provider(OCRCameraModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes commonPresenterProvider, so it has to be assigned after that field. Because it gets
    // the memoized provider, the camera presenter and the activity end up with the same common
    // presenter.
    this.ocrCameraPresenterProvider = DoubleCheck.provider(OCRCameraPresenter_Factory.create(ocrCameraModelProvider, ocrCameraViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenterProvider));
  }

  @Override
  public void inject(OCRCameraActivity target) {
    // Injecting a second activity from the same component hands it the same two presenter
    // instances.
    injectOCRCameraActivity(target);
  }

  private OCRCameraActivity injectOCRCameraActivity(OCRCameraActivity instance) {
    // Pulling the common presenter first builds the common model and presenter. When the next line
    // builds the camera presenter, its factory reads the common presenter from the cache instead
    // of making a second one.
    OCRCameraActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    // The camera presenter goes into the base presenter slot through ActivityPresenterInjector;
    // the common one went into the member set by the line above.
    ActivityPresenterInjector.injectPresenter(instance, ocrCameraPresenterProvider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements OCRCameraComponent.Builder {
    private AppComponent appComponent;

    private OCRCameraView ocrCameraView;

    private CallbackView callbackView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once with NullPointerException; calling a setter again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OCRCameraView view) {
      this.ocrCameraView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder commonView(CallbackView view) {
      this.callbackView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OCRCameraComponent build() {
      // Checked in the order AppComponent, OCRCameraView, CallbackView, so the exception names the
      // first one missing. For example, with only the view unset, the error names OCRCameraView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(ocrCameraView, OCRCameraView.class);
      Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
      return new DaggerOCRCameraComponent(appComponent, ocrCameraView, callbackView);
    }
  }

  /**
   * These delegating providers cache nothing; each get() asks the AppComponent again.
   */
  private static class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Keeps the reference passed in; get() calls repositoryManager() on it each time.
     */
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to gson() and throws NullPointerException with the message below if that returns
   * null.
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

  /**
   * Same pattern for appManager(). No result is cached here; memoization only happens in the
   * DoubleCheck wrappers in initialize().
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
