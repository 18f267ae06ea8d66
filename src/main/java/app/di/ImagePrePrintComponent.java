/*
 * Wires the image pre-print activity to two presenters: a common presenter on a callback view and
 * the page's own presenter on its view. initialize() builds each chain from the shared app
 * services through its own scoped model to its own scoped presenter. The Builder must receive all
 * three inputs before build(). inject() gives both cached presenters to the activity, so
 * activities injected from one instance share them. The provider classes at the bottom forward
 * each request to the AppComponent and reject a null result.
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
import com.welmelio.peripage.mvp.model.ImagePrePrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrePrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrePrintActivityInjector;
import contract.CallbackView;
import contract.ImagePrePrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires ImagePrePrintActivity: its presenter and the common presenter, sharing one scope.
 */
public final class ImagePrePrintComponent implements ImagePrePrintInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the view given to imagePrePrintView(); only the page presenter uses it.
   */
  private Provider<ImagePrePrintView> imagePrePrintViewProvider;

  /**
   * Holds the callback view; only the common presenter uses it.
   */
  private Provider<CallbackView> callbackViewProvider;

  /**
   * Raw provider for the common model; the unchecked warnings are suppressed on initialize().
   */
  private Provider commonModelProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * A separate scoped model, so the page presenter never shares a model object with the common
   * presenter.
   */
  private Provider imagePrePrintModelProvider;

  private Provider<ImagePrePrintPresenter> imagePrePrintPresenterProvider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private ImagePrePrintComponent(AppComponent appComponent, ImagePrePrintView imagePrePrintView, CallbackView callbackView) {
    initialize(appComponent, imagePrePrintView, callbackView);
  }

  /**
   * All three setters must be called on the returned builder before build(), or build() throws.
   */
  public static ImagePrePrintInjector.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final ImagePrePrintView imagePrePrintView, final CallbackView callbackView) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Both views become fixed-instance providers that return exactly the objects passed to the
    // Builder.
    this.imagePrePrintViewProvider = InstanceFactory.create(imagePrePrintView);
    this.callbackViewProvider = InstanceFactory.create(callbackView);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The common presenter is bound to the callback view, not to the page view.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, callbackViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.imagePrePrintModelProvider = DoubleCheck.provider(ImagePrePrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Same steps as the common chain, but with the page model and the page view; the app services
    // are shared by both chains.
    this.imagePrePrintPresenterProvider = DoubleCheck.provider(ImagePrePrintPresenter_Factory.create(imagePrePrintModelProvider, imagePrePrintViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ImagePrePrintActivity target) {
    injectImagePrePrintActivity(target);
  }

  private ImagePrePrintActivity injectImagePrePrintActivity(ImagePrePrintActivity instance) {
    // The common presenter is set first, then the page presenter; the first get() on each creates
    // its model as well.
    ImagePrePrintActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    ActivityPresenterInjector.injectPresenter(instance, imagePrePrintPresenterProvider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements ImagePrePrintInjector.Builder {
    private AppComponent appComponent;

    private ImagePrePrintView imagePrePrintView;

    private CallbackView callbackView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null here throws a NullPointerException at once, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder imagePrePrintView(ImagePrePrintView view) {
      this.imagePrePrintView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView view) {
      this.callbackView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ImagePrePrintInjector build() {
      // Checks run in the order app component, page view, callback view; the first one missing is
      // the one named in the IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(imagePrePrintView, ImagePrePrintView.class);
      Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
      return new ImagePrePrintComponent(appComponent, imagePrePrintView, callbackView);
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
      // Called every time a model is created; a null from the AppComponent throws a
      // NullPointerException with the message shown.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the shared Gson instance; both model factories receive this same provider.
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

  /**
   * Forwards to the Application; all four factories receive this same provider.
   */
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
   * Supplies the error handler to both presenters; it is looked up again on each get().
   */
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
