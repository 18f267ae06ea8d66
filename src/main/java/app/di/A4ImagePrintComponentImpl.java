/*
 * Builds the object graph for A4ImagePrintActivity from an AppComponent and two view objects
 * supplied by the caller, then hands two presenters to the activity. A caller gets a Builder from
 * builder(), sets the view, the callback view and the AppComponent, and calls build(), which runs
 * initialize() once to wire every provider. The small nested providers forward each request to the
 * AppComponent. The model and presenter providers are wrapped in DoubleCheck, so each object is
 * created once per component, on first use. inject() then pulls both presenters, which share the
 * same error handler, application, image loader and app manager sources.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4ImagePrintModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4ImagePrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4ImagePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.A4ImagePrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Every provider field is assigned exactly once, in initialize(), so the wiring stays fixed for
 * the life of one component instance.
 */
public final class A4ImagePrintComponentImpl implements A4ImagePrintComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<A4ImagePrintView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<A4ImagePrintPresenter> a4ImagePrintPresenterProvider;

  private Provider commonModelProvider;

  private Provider<CallbackView> commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Only Builder.build() reaches this constructor, and build() has already rejected any unset
   * input, so initialize() can assume all three arguments are non-null.
   */
  private A4ImagePrintComponentImpl(A4ImagePrintView a4ImagePrintModuleParam, CallbackView commonModuleParam, AppComponent appComponent) {

    initialize(a4ImagePrintModuleParam, commonModuleParam, appComponent);

  }

  public static A4ImagePrintComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final A4ImagePrintView a4ImagePrintModuleParam, final CallbackView commonModuleParam, final AppComponent appComponent) {
    // Assignment order matters. Each create() call below stores the current value of the provider
    // fields it is passed, so a field used as an argument must already be assigned; otherwise the
    // factory would keep null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Nothing is built here. DoubleCheck creates the model on its first get(), which happens when
    // the A4 presenter is first built, and returns that same object on every later call.
    this.modelProvider = DoubleCheck.provider(A4ImagePrintModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // InstanceFactory only wraps the A4ImagePrintView passed to the builder, so the presenter receives
    // exactly that object.
    this.moduleProvider = InstanceFactory.create((A4ImagePrintView) a4ImagePrintModuleParam);

    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // The presenter factory takes the cached model, the wrapped view and four forwarding
    // providers, so building the presenter asks the AppComponent afresh for the error handler,
    // application, image loader and app manager.
    this.a4ImagePrintPresenterProvider = DoubleCheck.provider(A4ImagePrintPresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    // The common model has its own DoubleCheck cache, so it is a separate object from the A4 model
    // even though both use the same repository manager, Gson and application providers.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.commonModuleProvider = InstanceFactory.create((CallbackView) commonModuleParam);

    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * The A4 presenter is fetched first, and on the first call that builds the A4 model; the common
   * presenter and its model follow. Both presenters are cached, so a second inject() on this
   * component, even for another activity instance, hands over the same two objects. Returns the
   * instance it was given.
   */
  private A4ImagePrintActivity injectActivity(A4ImagePrintActivity instance) {
    ActivityPresenterInjector.injectPresenter((A4ImagePrintActivity) instance, a4ImagePrintPresenterProvider.get());
    A4ImagePrintActivity_MembersInjector.injectCommonPresenter((A4ImagePrintActivity) instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(final A4ImagePrintActivity a4ImagePrintActivity) {
    injectActivity(a4ImagePrintActivity);
  }

  /**
   * Holds the three required inputs. Setters may be called in any order, and a later call replaces
   * an earlier value.
   */
  private static final class Builder implements A4ImagePrintComponent.Builder {
    private A4ImagePrintView a4ImagePrintModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public A4ImagePrintComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if its setter
      // was never called, so a component cannot exist without all three inputs.
      checkBuilderRequirement(a4ImagePrintModule, A4ImagePrintView.class);
      checkBuilderRequirement(commonModule, CallbackView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new A4ImagePrintComponentImpl(a4ImagePrintModule, commonModule, appComponent);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException right here, so a null is rejected at the setter
      // and never reaches build().
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      this.commonModule = checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(A4ImagePrintView a4ImagePrintModule) {
      this.a4ImagePrintModule = checkNotNull(a4ImagePrintModule);
      return this;
    }

  }

  /**
   * Keeps no cache of its own: every get() asks the AppComponent again and throws
   * NullPointerException with the given message if the result is null. The five providers below
   * follow the same pattern, each for its own AppComponent method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
