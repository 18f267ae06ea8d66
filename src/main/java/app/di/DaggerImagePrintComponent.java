/*
 * Builds the object graph that gives ImagePrintActivity two presenters: an ImagePrintPresenter
 * over its own model and the ImagePrintView, and a CommonPresenter over a separate common model
 * and the CallbackView. Both presenters draw on the same adapters over the AppComponent for
 * repository access, Gson, the application, error handling, image loading and app management. A
 * Builder must receive all three inputs before build; inject then sets both presenters on the
 * activity, each created once per component instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.A4ImagePrintModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrintActivityInjector;
import contract.CallbackView;
import contract.ImagePrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerImagePrintComponent implements ImagePrintComponent {
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider imageModelProvider;

  /**
   * Wraps the ImagePrintView given to the builder; commonModule below does the same for the
   * CallbackView.
   */
  private Provider imageModule;

  private Provider rxErrorHandlerProvider;

  /**
   * Holds the provider of the app component's ImageLoader, shared by both presenter factories.
   */
  private Provider printerProvider;

  private Provider appManagerProvider;

  private Provider imagePrintPresenterProvider;

  private Provider commonModelProvider;

  private Provider commonModule;

  private Provider commonPresenterProvider;

  private DaggerImagePrintComponent(
      AppComponent appComponent,
      ImagePrintView imageModuleParam,
      CallbackView commonModuleParam) {

    initialize(appComponent, imageModuleParam, commonModuleParam);
  }

  public static ImagePrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every adapter is assigned before the first factory that reads it, because create receives the
   * current field value and an unassigned field would pass null; the common-side objects come
   * after the image side but reuse the same adapters rather than building their own.
   */
  private void initialize(
      final AppComponent appComponent,
      final ImagePrintView imageModuleParam,
      final CallbackView commonModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Memoized by DoubleCheck, so one model instance is built on first use and kept for this
    // component's lifetime.
    this.imageModelProvider =
        DoubleCheck.provider(
            A4ImagePrintModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.imageModule = InstanceFactory.create(imageModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.printerProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // With raw Provider fields the compiler cannot check which provider fills which parameter, so
    // this positional order must match the factory's.
    this.imagePrintPresenterProvider =
        DoubleCheck.provider(
            ImagePrintPresenter_Factory.create(
                imageModelProvider,
                imageModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
    // The common model is a separate object from the image model, although both factories receive
    // the same three adapters.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
  }

  /**
   * The image print presenter is set first and the common presenter second, through two different
   * injector helpers; each get builds its presenter on the first call and returns the cached one
   * afterwards.
   */
  private ImagePrintActivity injectActivity(ImagePrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(
        instance, (ImagePrintPresenter) imagePrintPresenterProvider.get());
    ImagePrintActivityInjector.injectPresenter(
        instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ImagePrintActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements ImagePrintComponent.Builder {
    private ImagePrintView imageModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public ImagePrintComponent build() {
      // Checks run in this order, so with several values missing the IllegalStateException names
      // ImagePrintView first, then CallbackView, then AppComponent.
      Preconditions.checkBuilderRequirement(imageModule, ImagePrintView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerImagePrintComponent(appComponent, imageModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null arguments fail at once with NullPointerException, and a second call overwrites the
      // first; commonView and view below follow the same rule.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(CallbackView commonPresenterModule) {
      // Stores the callback view that the CommonPresenter factory receives.
      this.commonModule = Preconditions.checkNotNull(commonPresenterModule);
      return this;
    }

    @Override
    public Builder view(ImagePrintView imagePrintModule) {
      // Stores the view handed to the ImagePrintPresenter factory.
      this.imageModule = Preconditions.checkNotNull(imagePrintModule);
      return this;
    }
  }

  /**
   * Exposes the app component's repository manager as a Provider; it queries the app component on
   * each get, and the adapters below do the same for their services.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException carrying this message instead
      // of being passed into a factory.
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
      // Same null check as the other adapters, applied to the app manager.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
