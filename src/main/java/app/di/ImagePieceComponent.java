/*
 * Builds the object graph for the image piece activity. A Builder gathers the app-level component,
 * a PuzzlePieceView and a CallbackView; initialize wires the providers, and inject() sets two
 * presenters on the activity. App-level services are fetched again from the app component on each
 * get(), while the repositories and presenters are memoized per component instance. The common
 * presenter provider is also passed to the image piece presenter's factory, so that presenter and
 * the activity draw from one memoized CommonPresenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.ImagePieceModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePiecePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePiecePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivityInjector;

import contract.CallbackView;
import contract.PuzzlePieceView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class ImagePieceComponent implements ImagePieceActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw-typed memoizing provider: the first get() builds the repository, and it is reused for this
   * component's lifetime.
   */
  private Provider imagePieceRepository;

  /**
   * Always yields the PuzzlePieceView passed to the Builder's view(...) call.
   */
  private Provider imagePieceModule;

  private Provider rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider commonRepositoryProvider;

  private Provider commonModule;

  private Provider commonPresenterProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ImagePiecePresenter> imagePiecePresenterProvider;


  private ImagePieceComponent(AppComponent appComponent, PuzzlePieceView imagePieceModuleParam,
                              CallbackView commonModuleParam) {
    initialize(appComponent, imagePieceModuleParam, commonModuleParam);
  }


  public static ImagePieceActivityComponent.Builder builder() {
    return new ImagePieceComponent.Builder();
  }


  /**
   * Each field is assigned once here. A factory captures the provider object a field holds at the
   * moment create() runs, so every provider must be assigned before any factory that takes it.
   */
  private void initialize(final AppComponent appComponent,
                          final PuzzlePieceView imagePieceModuleParam,
                          final CallbackView commonModuleParam) {
    // Unscoped: each get() calls appComponent.repositoryManager() again. A null result throws
    // NullPointerException.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Memoized, so the three unscoped inputs matter only when the repository is first built.
    this.imagePieceRepository =
        DoubleCheck.provider(ImagePieceModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.imagePieceModule = InstanceFactory.create(imagePieceModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // A second repository, separate from the image piece one, built from the same three app-level
    // providers.
    this.commonRepositoryProvider =
        DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.commonModule = InstanceFactory.create(commonModuleParam);

    this.commonPresenterProvider =
        DoubleCheck.provider(CommonPresenter_Factory.create(
            commonRepositoryProvider,
            commonModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));

    // This block must stay below the common presenter block. It receives commonPresenterProvider
    // and would get null if that field were not yet assigned.
    this.imagePiecePresenterProvider =
        DoubleCheck.provider(ImagePiecePresenter_Factory.create(
            imagePieceRepository,
            imagePieceModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider, commonPresenterProvider));
  }

  /**
   * On the first injection each memoized provider builds its presenter, and injecting another
   * activity through this component reuses both presenters.
   */
  private ImagePieceActivity injectActivity(ImagePieceActivity imagePieceActivity) {
    ActivityPresenterInjector.injectPresenter(imagePieceActivity, imagePiecePresenterProvider.get());
    // The cast is needed because commonPresenterProvider is raw. If the image piece presenter has
    // already obtained a CommonPresenter from the same provider, the activity receives that same
    // object here.
    ImagePieceActivityInjector.injectPresenter(imagePieceActivity, (CommonPresenter) commonPresenterProvider.get());
    return imagePieceActivity;
  }

  @Override
  public void inject(ImagePieceActivity activity) {
    injectActivity(activity);
  }

  /**
   * The setters here are named appComponent, commonView and view. Each throws NullPointerException
   * on null right away and returns this for chaining.
   */
  private static final class Builder implements ImagePieceActivityComponent.Builder {
    private AppComponent appComponent;

    private CallbackView commonModule;

    private PuzzlePieceView imagePieceModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(PuzzlePieceView imagePieceModule) {
      this.imagePieceModule = Preconditions.checkNotNull(imagePieceModule);
      return this;
    }

    @Override
    public ImagePieceActivityComponent build() {
      // Missing values are reported in this order, each as an IllegalStateException: first
      // PuzzlePieceView, then CallbackView, then AppComponent.
      Preconditions.checkBuilderRequirement(imagePieceModule, PuzzlePieceView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ImagePieceComponent(appComponent, imagePieceModule, commonModule);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() and never returns null.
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

  /**
   * Same pattern as the repository manager provider: gson() is called on every get(). Only the
   * memoized repositories built from this provider keep a result.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Turns a null from the accessor into a NullPointerException with this message.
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
