/*
 * Builds the dependency graph for the A4 document copy activity from three builder inputs: the
 * view, the callback view and the AppComponent. initialize turns them into providers. Six thin
 * adapters read shared services from AppComponent, and the model and presenter factories are
 * wrapped in DoubleCheck so each object is created once per component. inject gives the activity
 * one A4DocumentCopyPresenter and one CommonPresenter. The two presenters share the same error
 * handler, application, image loader and app manager providers.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4DocumentCopyModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentCopyPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentCopyPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentCopyActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentCopyActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.A4DocumentCopyView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Holds only providers, each assigned once in initialize. The fields are raw Provider, so every
 * get() result has to be cast to its concrete type where it is used.
 */
public final class A4DocumentCopyComponentImpl implements A4DocumentCopyComponent {
  /**
   * Supplies the IRepositoryManager from AppComponent, the first input to both model factories.
   */
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * DoubleCheck runs the model factory on the first get() and returns that same instance on later
   * calls.
   */
  private Provider modelProvider;

  /**
   * Wraps the A4DocumentCopyView from the builder; every get() returns that one view.
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from AppComponent.
   */
  private Provider configProvider;

  /**
   * Supplies the AppManager from AppComponent.
   */
  private Provider repositoryProvider;

  /**
   * Scoped to this component, so repeated inject calls on one component receive the same
   * presenter.
   */
  private Provider presenterProvider;

  private Provider commonModelProvider;

  private Provider commonModuleInstance;

  private Provider commonPresenterProvider;

  /**
   * Private, so instances come only from Builder.build() after its checks pass.
   */
  private A4DocumentCopyComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static A4DocumentCopyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call receives fields assigned above it, so moving a line below its
   * first use would pass null in. The AppComponent adapters are not wrapped in DoubleCheck, so
   * each of their get() calls goes back to AppComponent.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The same three AppComponent providers also feed the common model below, but each model has
    // its own DoubleCheck cache.
    this.modelProvider =
        DoubleCheck.provider(A4DocumentCopyModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.a4DocumentCopyModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the factory's create order: model, view, error handler, application, image
    // loader, app manager.
    this.presenterProvider = DoubleCheck.provider(A4DocumentCopyPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
    this.commonModelProvider =
        DoubleCheck.provider(CommonModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.commonModuleInstance = InstanceFactory.create(builder.commonModule);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
  }

  @Override
  public void inject(A4DocumentCopyActivity activity) {
    injectA4DocumentCopyActivity(activity);
  }

  private A4DocumentCopyActivity injectA4DocumentCopyActivity(A4DocumentCopyActivity instance) {
    // The first get() builds the presenter and its model; the cast is needed because the raw
    // provider returns Object.
    ActivityPresenterInjector.injectPresenter(instance, (A4DocumentCopyPresenter) presenterProvider.get());
    // A second injector sets the CommonPresenter on the same activity from its own separately
    // cached provider.
    A4DocumentCopyActivityInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  /**
   * Asks AppComponent on every get() rather than holding a value. The result goes through Preconditions.checkNotNull
   * with a message stating the component method may not return null.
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

  /**
   * Each setter passes its argument through Preconditions.checkNotNull before storing it. build() runs Preconditions.checkBuilderRequirement on each of
   * the three fields with its class before constructing the component, so the component is only
   * built after every input has been checked.
   */
  private static final class Builder implements A4DocumentCopyComponent.Builder {
    /**
     * Stays null until a4DocumentCopyModule() is called; build() rejects that case.
     */
    private A4DocumentCopyView a4DocumentCopyModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public Builder a4DocumentCopyModule(A4DocumentCopyView a4DocumentCopyModule) {
      this.a4DocumentCopyModule = Preconditions.checkNotNull(a4DocumentCopyModule);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public A4DocumentCopyComponent build() {
      // Throws IllegalStateException naming the class when a setter was never called. The setters
      // already reject null, so only a skipped call fails here.
      Preconditions.checkBuilderRequirement(a4DocumentCopyModule, A4DocumentCopyView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new A4DocumentCopyComponentImpl(this);
    }
  }
}
