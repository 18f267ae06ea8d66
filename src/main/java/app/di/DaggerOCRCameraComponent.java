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

  private Provider<OCRCameraView> view0Provider;

  private Provider<CallbackView> view1Provider;

  private Provider model0Provider;

  private Provider<CommonPresenter> presenter0Provider;

  private Provider model1Provider;

  private Provider<OCRCameraPresenter> presenter1Provider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private DaggerOCRCameraComponent(AppComponent appComponent, OCRCameraView view0, CallbackView view1) {
    initialize(appComponent, view0, view1);
  }

  public static OCRCameraComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final OCRCameraView view0, final CallbackView view1) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.view0Provider = InstanceFactory.create(view0);
    this.view1Provider = InstanceFactory.create(view1);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.model0Provider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenter0Provider = DoubleCheck.provider(CommonPresenter_Factory.create(model0Provider, view1Provider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.model1Provider = DoubleCheck.provider(OCRCameraModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenter1Provider = DoubleCheck.provider(OCRCameraPresenter_Factory.create(model1Provider, view0Provider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, presenter0Provider));
  }

  @Override
  public void inject(OCRCameraActivity target) {
    injectOCRCameraActivity(target);
  }

  private OCRCameraActivity injectOCRCameraActivity(OCRCameraActivity instance) {
    OCRCameraActivityMembersInjector.injectPresenter(instance, presenter0Provider.get());
    ActivityPresenterInjector.injectPresenter(instance, presenter1Provider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements OCRCameraComponent.Builder {
    private AppComponent appComponent;

    private OCRCameraView view0;

    private CallbackView view1;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OCRCameraView view) {
      this.view0 = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder commonView(CallbackView view) {
      this.view1 = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OCRCameraComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view0, OCRCameraView.class);
      Preconditions.checkBuilderRequirement(view1, CallbackView.class);
      return new DaggerOCRCameraComponent(appComponent, view0, view1);
    }
  }

  /**
   * These delegating providers cache nothing; each get() asks the AppComponent again.
   */
  private static class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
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
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
