/*
 * Builds the object graph for one WrongPiecePrintActivity and sets its presenter. The builder
 * takes a WrongPiecePrintView and the AppComponent, rejects null or missing values, and then calls
 * the private constructor, which runs initialize. Providers backed by AppComponent fetch their
 * value on each get. The model and presenter are wrapped by DoubleCheck, so each exists once per
 * component. inject reads the cached presenter and hands it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongPiecePrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongPiecePrintActivity;

import app.di.WrongPiecePrintInjector.WrongPiecePrintComponentFactory;
import contract.WrongPiecePrintView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWrongPiecePrintComponent implements WrongPiecePrintInjector {
  /**
   * Fields use the raw Provider type, so the presenter is cast on read and a wrong type fails with
   * ClassCastException during inject.
   */
  private Provider wrongPiecePrintModel;

  private Provider wrongPiecePrintModule;

  private Provider rxErrorHandlerProvider;

  private Provider appManagerProvider;

  private Provider configProvider;

  /**
   * Scoped, so all inject calls on one component see the same presenter.
   */
  private Provider wrongPiecePrintPresenter;

  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Private; the builder is the only caller and has already validated both arguments.
   */
  private DaggerWrongPiecePrintComponent(AppComponent appComponentParam,
      WrongPiecePrintView wrongPiecePrintModuleParam) {

    initialize(appComponentParam, wrongPiecePrintModuleParam);

  }

  /**
   * Each call yields an independent, empty builder.
   */
  public static WrongPiecePrintComponentFactory builder() {
    return new WrongPiecePrintComponentBuilder();
  }

  /**
   * Statements run in dependency order because every factory call captures current field values; a
   * provider read before assignment would be passed along as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final WrongPiecePrintView wrongPiecePrintModuleParam) {
    // Created first since the model factory below takes all three.
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first model built is cached and reused by the presenter for this component's lifetime.
    this.wrongPiecePrintModel = DoubleCheck.provider(
        WrongPiecePrintModelFactory.create(this.repositoryProvider, this.gsonProvider,
        this.applicationProvider));
    // Supplies the same WrongPiecePrintView on every get.
    this.wrongPiecePrintModule = InstanceFactory.create(wrongPiecePrintModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.configProvider = new ImageLoaderProvider(appComponentParam);
    // Arguments follow the order of WrongPiecePrintPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.wrongPiecePrintPresenter = DoubleCheck.provider(
        WrongPiecePrintPresenter_Factory.create(wrongPiecePrintModel, wrongPiecePrintModule,
        rxErrorHandlerProvider, applicationProvider, configProvider, appManagerProvider));
  }

  @Override
  public void inject(WrongPiecePrintActivity activity) {
    // Repeated calls set the same cached presenter again.
    injectWrongPiecePrintActivity(activity);
  }

  private WrongPiecePrintActivity injectWrongPiecePrintActivity(
      WrongPiecePrintActivity wrongPiecePrintActivity) {
    // The first get may construct the presenter and its model; later gets return the cached
    // object.
    ActivityPresenterInjector.injectPresenter(wrongPiecePrintActivity,
        (WrongPiecePrintPresenter) wrongPiecePrintPresenter.get());
    return wrongPiecePrintActivity;
  }

  /**
   * Setter order is free and a repeated call replaces the earlier value; every build call creates
   * a fresh component.
   */
  private static final class WrongPiecePrintComponentBuilder
      implements WrongPiecePrintComponentFactory {
    private WrongPiecePrintView wrongPiecePrintModule;

    private AppComponent appComponent;

    private WrongPiecePrintComponentBuilder() {
    }

    @Override
    public WrongPiecePrintComponentBuilder view(
        WrongPiecePrintView wrongPiecePrintModuleParam) {
      // Null is refused here with NullPointerException.
      this.wrongPiecePrintModule = Preconditions.checkNotNull(wrongPiecePrintModuleParam);
      return this;
    }

    @Override
    public WrongPiecePrintComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public WrongPiecePrintInjector build() {
      // Throws IllegalStateException naming any type whose setter was not called.
      Preconditions.checkBuilderRequirement(wrongPiecePrintModule, WrongPiecePrintView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWrongPiecePrintComponent(appComponent, wrongPiecePrintModule);
    }
  }

  /**
   * Defers the AppComponent call to each get; a null result throws NullPointerException with the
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
   * Queries AppComponent on every get with no local caching.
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
   * Passed to the presenter factory and resolved lazily.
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
   * Held in configProvider and given to the presenter as its image loader.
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
