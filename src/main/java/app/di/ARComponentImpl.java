/*
 * Builds the dependency graph for the AR activity from an ARModule, a CallbackView and the
 * AppComponent. initialize wraps six AppComponent services as uncached providers and builds
 * DoubleCheck-cached models and presenters on top of them. The CommonPresenter provider is built
 * first and then passed into the ARPresenter factory. Because that provider is cached, the
 * ARPresenter side and the activity can only ever obtain one CommonPresenter per component. inject
 * sets both presenters on the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.ARModule;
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
 * Every field is a raw Provider set once in initialize; values are cast at the point of injection.
 */
public final class ARComponentImpl implements ARComponent {
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Cached AR model; its factory runs once, on the first get().
   */
  private Provider modelProvider;

  /**
   * Fixed provider around the ARModule given to setArModule().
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

  private Provider commonModelProvider;

  private Provider commonModuleInstance;

  private Provider commonPresenterProvider;

  /**
   * Depends on commonPresenterProvider, so it has to be assigned after it.
   */
  private Provider arPresenterProvider;

  /**
   * Reached only through Builder.build().
   */
  private ARComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static ARComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each line uses only fields assigned before it. Reordering so that arPresenterProvider precedes
   * commonPresenterProvider would hand the AR factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(ARModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.arModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryProvider = new AppManagerProvider(builder.appComponent);
    this.commonModelProvider =
        DoubleCheck.provider(CommonModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.commonModuleInstance = InstanceFactory.create(builder.commonModule);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
    // Takes seven arguments: the six shared inputs plus the cached CommonPresenter provider. The
    // provider is passed rather than an instance, so the presenter is resolved only when this
    // factory needs it.
    this.arPresenterProvider = DoubleCheck.provider(ARPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider, commonPresenterProvider));
  }

  @Override
  public void inject(ARActivity activity) {
    injectARActivity(activity);
  }

  private ARActivity injectARActivity(ARActivity instance) {
    // The cast is needed because the raw field's get() returns Object. The first call also builds
    // the AR model.
    ActivityPresenterInjector.injectPresenter(instance, (ARPresenter) arPresenterProvider.get());
    // Returns the CommonPresenter instance cached by DoubleCheck, the same one any get() on that
    // provider from the AR presenter yields.
    ARActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  /**
   * Reads repositoryManager() from AppComponent on each get(). The result goes through Preconditions.checkNotNull with
   * a message that the method may not return null.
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
   * Like the repository provider, this forwards to AppComponent on every get() and throws
   * NullPointerException with the shown message on null.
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
   * Each setter passes its value through Preconditions.checkNotNull. build() runs Preconditions.checkBuilderRequirement on all three fields before
   * constructing the component.
   */
  private static final class Builder implements ARComponent.Builder {
    /**
     * Null until setArModule() runs; build() refuses to proceed in that case.
     */
    private ARModule arModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public Builder setArModule(ARModule arModule) {
      this.arModule = Preconditions.checkNotNull(arModule);
      return this;
    }

    @Override
    public Builder setCommonModule(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ARComponent build() {
      // Each check throws IllegalStateException naming the class if its setter was skipped. Null
      // values were already rejected by the setters.
      Preconditions.checkBuilderRequirement(arModule, ARModule.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ARComponentImpl(this);
    }
  }
}
