/*
 * Builds the object graph for one VideoRecordActivity and sets its presenter. A builder takes the
 * VideoRecordView and the AppComponent, refusing null or missing values, and then calls the
 * private constructor, which wires the providers in dependency order. The model and presenter are
 * cached per component by DoubleCheck, while app-level services are fetched from AppComponent
 * whenever requested. inject reads the presenter and passes it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.VideoRecordModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.VideoRecordPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.VideoRecordPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.VideoRecordActivity;

import app.di.VideoRecordInjector.VideoRecordComponentFactory;
import contract.VideoRecordView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoRecordComponent implements VideoRecordInjector {
  /**
   * Raw Provider fields; the presenter is cast when read, so a type mismatch fails only at inject
   * time.
   */
  private Provider videoRecordModel;

  private Provider videoRecordModule;

  private Provider rxErrorHandlerProvider;

  private Provider appManagerProvider;

  private Provider configProvider;

  /**
   * Scoped provider; one presenter per component.
   */
  private Provider videoRecordPresenter;

  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Only the builder calls this, after confirming both arguments are present.
   */
  private DaggerVideoRecordComponent(AppComponent appComponentParam,
      VideoRecordView videoRecordModuleParam) {

    initialize(appComponentParam, videoRecordModuleParam);

  }

  /**
   * Returns a new builder on every call.
   */
  public static VideoRecordComponentFactory builder() {
    return new VideoRecordComponentBuilder();
  }

  /**
   * Assignment order follows dependencies, because each factory captures the field values at call
   * time; moving a line above the provider it reads would pass a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final VideoRecordView videoRecordModuleParam) {
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first model created for the rest of this component's life.
    this.videoRecordModel = DoubleCheck.provider(
        VideoRecordModelFactory.create(this.repositoryProvider, this.gsonProvider,
        this.applicationProvider));
    // Supplies the same VideoRecordView on every get.
    this.videoRecordModule = InstanceFactory.create(videoRecordModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.configProvider = new ImageLoaderProvider(appComponentParam);
    // Arguments follow the order of VideoRecordPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.videoRecordPresenter = DoubleCheck.provider(
        VideoRecordPresenter_Factory.create(videoRecordModel, videoRecordModule,
        rxErrorHandlerProvider, applicationProvider, configProvider, appManagerProvider));
  }

  @Override
  public void inject(VideoRecordActivity activity) {
    // Repeated calls set the same cached presenter again.
    injectVideoRecordActivity(activity);
  }

  private VideoRecordActivity injectVideoRecordActivity(VideoRecordActivity videoRecordActivity) {
    // The first access may build both the presenter and its model.
    ActivityPresenterInjector.injectPresenter(videoRecordActivity,
        (VideoRecordPresenter) videoRecordPresenter.get());
    return videoRecordActivity;
  }

  /**
   * Setters can be called in any order and overwrite earlier values; each build creates a separate
   * component.
   */
  private static final class VideoRecordComponentBuilder implements VideoRecordComponentFactory {
    private VideoRecordView videoRecordModule;

    private AppComponent appComponent;

    private VideoRecordComponentBuilder() {
    }

    @Override
    public VideoRecordComponentBuilder view(VideoRecordView videoRecordModuleParam) {
      // Rejects null immediately with NullPointerException.
      this.videoRecordModule = Preconditions.checkNotNull(videoRecordModuleParam);
      return this;
    }

    @Override
    public VideoRecordComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public VideoRecordInjector build() {
      // An unset value throws IllegalStateException naming its type, before anything is
      // constructed.
      Preconditions.checkBuilderRequirement(videoRecordModule, VideoRecordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoRecordComponent(appComponent, videoRecordModule);
    }
  }

  /**
   * Looks up lazily on each get; a null from AppComponent throws NullPointerException with the
   * message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get queries AppComponent again; nothing is cached locally.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the presenter factory; resolved only when the presenter is built.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Assigned to configProvider and supplied to the presenter as the image loader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
