/*
 * Supplies a recognition-eraser activity with its presenter through Dagger providers. A Builder
 * gathers an AppComponent and a RecognitionEraserView and refuses to build unless both were given.
 * The constructor's initialize call links AppComponent-backed providers to the model and presenter
 * factories. RecognitionEraserModel and RecognitionEraserPresenter are cached with DoubleCheck, so
 * one component instance makes each only once. inject hands that presenter to the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionEraserPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionEraserPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.RecognitionEraserActivity;

import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.RecognitionEraserModel;
import com.welmelio.peripage.mvp.model.RecognitionEraserModel_Factory;
import com.jess.arms.di.component.AppComponent;
import contract.RecognitionEraserView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecognitionEraserComponent implements RecognitionEraserComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RecognitionEraserModel> recognitionEraserModelProvider;

  /**
   * Holds the view given to the builder through activity(...), stored there as aboutView2, and
   * returns it on each get.
   */
  private Provider<RecognitionEraserView> recognitionEraserModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck-cached, so every inject through this component instance delivers the same
   * presenter.
   */
  private Provider<RecognitionEraserPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, after both arguments have passed the builder checks.
   */
  private DaggerRecognitionEraserComponent(AppComponent appComponentParam, RecognitionEraserView aboutView2Param) {

    initialize(appComponentParam, aboutView2Param);
  }

  public static RecognitionEraserComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them, because a factory stores the
   * references it is given when created; reordering would pass null into
   * RecognitionEraserModel_Factory or RecognitionEraserPresenter_Factory. Nothing is built yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final RecognitionEraserView aboutView2Param) {
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model needs only the repository manager, Gson and application; the first get creates it
    // and later gets reuse it.
    this.recognitionEraserModelProvider = DoubleCheck.provider(RecognitionEraserModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.recognitionEraserModuleProvider = InstanceFactory.<RecognitionEraserView>create(aboutView2Param);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The presenter combines the cached model, the view, and four AppComponent services read fresh
    // on each lookup.
    this.presenterProvider = DoubleCheck.provider(RecognitionEraserPresenter_Factory.create(recognitionEraserModelProvider, recognitionEraserModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first presenterProvider.get() creates the presenter and, through it, the model. If an
   * AppComponent method returns null, a NullPointerException is thrown before the presenter
   * reaches the activity.
   */
  private RecognitionEraserActivity injectRecognitionEraserActivity(RecognitionEraserActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecognitionEraserActivity activity) {
    injectRecognitionEraserActivity(activity);
  }

  /**
   * The view setter is named activity but takes the RecognitionEraserView; setters reject null at
   * once and return this for chaining.
   */
  private static final class Builder implements RecognitionEraserComponentBuilder {
    private RecognitionEraserView aboutView2;

    private AppComponent appComponent;

    @Override
    public RecognitionEraserComponent build() {
      // Fails with IllegalStateException if activity(...) or appComponent(...) was never called,
      // checking the view first.
      Preconditions.checkBuilderRequirement(aboutView2, RecognitionEraserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecognitionEraserComponent(appComponent, aboutView2);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(RecognitionEraserView view) {
      this.aboutView2 = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Asks the AppComponent for the repository manager on every get and rejects a null result. The
   * providers below apply the same wrapper to Gson, application, error handler, image loader and
   * app manager.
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
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
