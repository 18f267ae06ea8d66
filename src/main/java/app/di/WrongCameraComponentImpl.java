/*
 * Wires two presenters for a WrongCameraActivity from an AppComponent plus two caller-supplied
 * views. A caller gets a Builder from builder(), sets all three inputs, and build checks them
 * before the private constructor runs initialize. initialize links provider objects into two
 * parallel chains, each a memoized model feeding a memoized presenter, and both chains share the
 * same AppComponent-backed providers. inject then pulls one presenter from each chain and passes
 * both to the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.WrongCameraModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCameraPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongCameraPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivityInjector;

import contract.CallbackView;
import contract.WrongCameraView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Component for the wrong camera activity; its view is a WrongCameraView, and a CallbackView feeds the
 * common presenter.
 */
public final class WrongCameraComponentImpl implements WrongCameraComponent {
  /**
   * Memoized WrongCameraModel: built on the first get, then reused by the main presenter for the
   * life of this component.
   */
  private Provider wrongCameraModel;

  /**
   * Wraps the WrongCameraView given to the builder; it is the view handed to the main presenter.
   */
  private Provider viewProvider;

  private Provider applicationProvider;

  private Provider gsonProvider;

  /**
   * Despite its name, supplies the AppComponent's ImageLoader to both presenters.
   */
  private Provider serviceProvider;

  /**
   * Supplies the AppComponent's AppManager to both presenters.
   */
  private Provider dataProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the AppComponent's IRepositoryManager; both model factories read it.
   */
  private Provider modelProvider;

  private Provider presenterProvider;

  /**
   * Wraps the CallbackView given to the builder.
   */
  private Provider commonViewProvider;

  /**
   * Memoized common model, held apart from the main model; only the common presenter's factory
   * receives it.
   */
  private Provider commonModel;

  private Provider commonPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * argument.
   */
  private WrongCameraComponentImpl(AppComponent appComponentParam, WrongCameraView viewModuleParam, CallbackView presenterModuleParam) {

    initialize(appComponentParam, viewModuleParam, presenterModuleParam);

  }

  /**
   * Each call returns a new, empty Builder; builders share no state.
   */
  public static WrongCameraComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here: each create call captures the provider objects passed to it at that
   * moment, so every field used as an argument must be assigned earlier in this method. Moving the
   * model line above the repository provider line, for example, would hand the factory a null.
   */
  private void initialize(final AppComponent appComponentParam, final WrongCameraView viewModuleParam, final CallbackView presenterModuleParam) {

    // These AppComponent-backed providers do not cache; each get asks the AppComponent again.
    this.modelProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the model lazy and single: the first get builds it, and every later get
    // returns that same object.
    this.wrongCameraModel = DoubleCheck.provider(WrongCameraModel_Factory.create(modelProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.serviceProvider = new ImageLoaderProvider(appComponentParam);
    this.dataProvider = new AppManagerProvider(appComponentParam);
    // The main presenter gets the wrapped WrongCameraView; the error handler, application, image
    // loader and app manager providers are the same objects the common presenter receives below.
    this.presenterProvider = DoubleCheck.provider(WrongCameraPresenter_Factory.create(wrongCameraModel, viewProvider, rxErrorHandlerProvider, applicationProvider, serviceProvider, dataProvider));
    // A second model built from the same three providers, wrapped in its own DoubleCheck, so it is
    // cached separately from the main model.
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(modelProvider, gsonProvider, applicationProvider));
    this.commonViewProvider = InstanceFactory.create( presenterModuleParam);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModel,
            commonViewProvider, rxErrorHandlerProvider, applicationProvider, serviceProvider, dataProvider));

  }

  /**
   * The first call triggers each whole chain: get on a presenter provider builds its model and
   * then the presenter, and later calls reuse both. The casts are needed because the fields are
   * raw Provider types. The main presenter is passed before the common one.
   */
  private WrongCameraActivity injectWrongCameraActivity(WrongCameraActivity instance) {

    ActivityPresenterInjector.injectPresenter(instance, (WrongCameraPresenter) presenterProvider.get());
    WrongCameraActivityInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());

    return instance;
  }

  /**
   * The built instance returned by the helper is discarded. Injecting again, into the same or
   * another activity, hands over the same two presenter objects from this component.
   */
  @Override
  public void inject(WrongCameraActivity activity) {
    injectWrongCameraActivity(activity);
  }


  /**
   * Collects the three required arguments. Fields stay null until their setter runs, and setters
   * may be called in any order or repeated, with the last value kept.
   */
  private static final class Builder implements WrongCameraComponent.Builder {
    private WrongCameraView viewModule;

    private CallbackView presenterModule;

    private AppComponent appComponent;

    /**
     * Checks run in a fixed order, so with nothing set the IllegalStateException names
     * WrongCameraView first. build does not clear the fields, so a second build returns another
     * component with its own fresh models and presenters.
     */
    @Override
    public WrongCameraComponent build() {

      Preconditions.checkBuilderRequirement(viewModule, WrongCameraView.class);

      Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new WrongCameraComponentImpl(appComponent, viewModule, presenterModule);
    }

    @Override
    public Builder view(WrongCameraView viewModule) {
      // Null is rejected here at once with a NullPointerException, not later at build.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public Builder commonView(CallbackView presenterModule) {
      // This builder's commonView setter is the one that stores the CallbackView.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get asks the AppComponent afresh; a null answer throws NullPointerException with the
   * message below rather than reaching a factory.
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
   * Same pattern for Gson: no caching, and a null result is rejected on each get.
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

  /**
   * Same pattern for the Application, which feeds both models and both presenters.
   */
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
   * Same pattern for the RxErrorHandler shared by both presenters.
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

  /**
   * Same pattern for the ImageLoader that serviceProvider exposes.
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

  /**
   * Same pattern for the AppManager that dataProvider exposes.
   */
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
}
