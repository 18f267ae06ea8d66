/*
 * Prepares a RotateCropActivity with two presenters: a RotateCropPresenter that uses a
 * CommonPresenterSwapView, and a CommonPresenter that uses a CallbackView. The builder gathers
 * these two views and an AppComponent and refuses to build until all three are set. initialize
 * turns them into adapters over the AppComponent plus two independent model-and-presenter chains.
 * Each link in a chain is cached per component. inject pulls both presenters and hands them to
 * separate injector helpers, so one component always gives the same pair.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.RotateCropModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.RotateCropPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.RotateCropPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivityInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.CommonPresenterSwapView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRotateCropComponent implements RotateCropComponent {
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Holds the cached RotateCropModel provider. It feeds only rotateCropPresenterProvider, while
   * commonModelProvider feeds the CommonPresenter.
   */
  private Provider rotateCropModelProvider;

  /**
   * rotateCropModuleProvider carries the CommonPresenterSwapView, and commonModuleProvider carries
   * the CallbackView.
   */
  private Provider rotateCropModuleProvider;

  private Provider errorHandlerProvider;

  private Provider executorProvider;

  private Provider navigatorProvider;

  private Provider rotateCropPresenterProvider;

  private Provider commonModelProvider;

  private Provider commonModuleProvider;

  private Provider commonPresenterProvider;

  /**
   * The constructor is reachable only through build, so none of its arguments can be null here.
   */
  private DaggerRotateCropComponent(AppComponent appComponent,
      CommonPresenterSwapView rotateCropModule, CallbackView commonModule) {
    initialize(appComponent, rotateCropModule, commonModule);
  }

  public static RotateCropComponent.RotateCropComponentBuilder builder() {
    return new RotateCropComponentBuilder();
  }

  /**
   * Lines must keep this order, because each create call stores the provider objects it receives
   * at that moment. The three adapters at 440 to 442 must exist before either model. Every input
   * of a presenter must be assigned before its own create call, or a null provider would be
   * captured.
   */
  private void initialize(final AppComponent appComponent,
      final CommonPresenterSwapView rotateCropModule, final CallbackView commonModule) {
    this.configProvider = new ConfigProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps one RotateCrop model per component instance, created on first request.
    this.rotateCropModelProvider = DoubleCheck.provider(RotateCropModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.rotateCropModuleProvider = InstanceFactory.create(rotateCropModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.executorProvider = new ExecutorProvider(appComponent);
    this.navigatorProvider = new NavigatorProvider(appComponent);
    // Both presenter factories receive the same four app-level adapters, but each gets its own
    // model and view.
    this.rotateCropPresenterProvider = DoubleCheck.provider(RotateCropPresenter_Factory.create(rotateCropModelProvider, rotateCropModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
    // This second model comes from a different factory over the same config, Gson and application
    // adapters, so the two models share those sources while staying separate objects.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.create(commonModule);
    // The presenter is cached, so repeated inject calls on this component reuse one
    // CommonPresenter.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
  }

  /**
   * The raw providers return Object, hence the casts. A provider yielding a different type would
   * fail here with ClassCastException.
   */
  private RotateCropActivity injectActivity(RotateCropActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (RotateCropPresenter) rotateCropPresenterProvider.get());
    // RotateCropActivityInjector sets the CommonPresenter, separately from the RotateCropPresenter
    // stored through ActivityPresenterInjector at 455.
    RotateCropActivityInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RotateCropActivity activity) {
    injectActivity(activity);
  }

  /**
   * rotateCropView and commonView each accept a different view type, and each setter throws
   * NullPointerException on null. Calling a setter again replaces the earlier value.
   */
  private static final class RotateCropComponentBuilder implements RotateCropComponent.RotateCropComponentBuilder {
    private CommonPresenterSwapView rotateCropModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public RotateCropComponentBuilder rotateCropView(CommonPresenterSwapView module) {
      this.rotateCropModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public RotateCropComponentBuilder commonView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public RotateCropComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RotateCropComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the first unset class, checked
      // in the order written: the swap view, then the callback view, then the AppComponent.
      Preconditions.checkBuilderRequirement(rotateCropModule, CommonPresenterSwapView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build creates a fresh component with its own cached models and presenters.
      return new DaggerRotateCropComponent(appComponent, rotateCropModule, commonModule);
    }
  }

  /**
   * Every adapter here calls the AppComponent anew on each get() and turns a null reply into a
   * NullPointerException carrying the quoted message.
   */
  private static class ConfigProvider implements Provider {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ImageLoader, which is passed fifth to both presenter factories.
   */
  private static class ExecutorProvider implements Provider {
    private final AppComponent appComponent;

    ExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppManager, the final argument of both presenter factories.
   */
  private static class NavigatorProvider implements Provider {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
