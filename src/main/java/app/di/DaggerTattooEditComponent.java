/*
 * Prepares a TattooEditActivity with a TattooEditPresenter and a CommonPresenter, where the
 * TattooEditPresenter is itself given the CommonPresenter's provider. The builder needs a
 * TattooEditView, a CallbackView and an AppComponent. initialize builds the common chain first, so
 * its cached provider exists before the tattoo presenter's factory receives it. injectActivity
 * then resolves both presenters from their cached providers. As a result, the CommonPresenter set
 * on the activity is the same instance available to the TattooEditPresenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.TattooEditModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooEditPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.TattooEditView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTattooEditComponent implements TattooEditComponent {
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Cached provider of the TattooEdit model, used only by the tattoo presenter.
   */
  private Provider tattooEditModelProvider;

  private Provider tattooEditModuleProvider;

  private Provider errorHandlerProvider;

  private Provider executorProvider;

  private Provider navigatorProvider;

  private Provider commonModelProvider;

  private Provider commonModuleProvider;

  /**
   * This provider is shared: it is passed into the tattoo presenter factory and also resolved
   * directly during injection. Because of DoubleCheck, both uses see one CommonPresenter per
   * component.
   */
  private Provider commonPresenterProvider;

  private Provider tattooEditPresenterProvider;

  private DaggerTattooEditComponent(AppComponent appComponent, TattooEditView tattooEditModule,
      CallbackView commonModule) {
    initialize(appComponent, tattooEditModule, commonModule);
  }

  public static TattooEditComponent.TattooEditComponentBuilder builder() {
    return new TattooEditComponentBuilder();
  }

  /**
   * Each create call captures the provider fields as they stand, so order is required. The common
   * presenter at 650 must be created before the tattoo presenter at 651, which lists it as its
   * seventh argument. Moving 651 above 650 would hand the tattoo presenter's factory a null
   * provider.
   */
  private void initialize(final AppComponent appComponent, final TattooEditView tattooEditModule,
      final CallbackView commonModule) {
    this.configProvider = new ConfigProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the factory run at most once per component.
    this.tattooEditModelProvider = DoubleCheck.provider(TattooEditModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.tattooEditModuleProvider = InstanceFactory.create(tattooEditModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.executorProvider = new ExecutorProvider(appComponent);
    this.navigatorProvider = new NavigatorProvider(appComponent);
    // This model is separate from the tattoo model at 643, though both draw on the same config,
    // Gson and application adapters.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // Wraps the CallbackView given to callbackView, returning that same object on every get().
    this.commonModuleProvider = InstanceFactory.create(commonModule);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
    // Unlike the other presenter factories, which take six arguments, this one also receives
    // commonPresenterProvider, linking the two chains.
    this.tattooEditPresenterProvider = DoubleCheck.provider(TattooEditPresenter_Factory.create(tattooEditModelProvider, tattooEditModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider, commonPresenterProvider));
  }

  /**
   * Resolving the tattoo presenter first may already create the CommonPresenter through the shared
   * provider. In that case, the call at 656 simply returns the cached instance.
   */
  private TattooEditActivity injectActivity(TattooEditActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (TattooEditPresenter) tattooEditPresenterProvider.get());
    // The CommonPresenter goes through a separate injector helper from the TattooEditPresenter,
    // and the cast is needed because the provider is raw.
    TattooEditActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TattooEditActivity activity) {
    injectActivity(activity);
  }

  /**
   * view stores the TattooEditView and callbackView stores the CallbackView. Each setter throws
   * NullPointerException on null and overwrites any earlier value.
   */
  private static final class TattooEditComponentBuilder implements TattooEditComponent.TattooEditComponentBuilder {
    private TattooEditView tattooEditModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public TattooEditComponentBuilder view(TattooEditView module) {
      this.tattooEditModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public TattooEditComponentBuilder callbackView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public TattooEditComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TattooEditComponent build() {
      // The checks run in this order, so an IllegalStateException names the first unset class
      // among the TattooEditView, the CallbackView and the AppComponent.
      Preconditions.checkBuilderRequirement(tattooEditModule, TattooEditView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build yields a new component, so cached presenters are never shared between
      // components.
      return new DaggerTattooEditComponent(appComponent, tattooEditModule, commonModule);
    }
  }

  /**
   * Each adapter asks the AppComponent again on every get() and throws NullPointerException with
   * the quoted message if the reply is null.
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
   * Returns the AppManager, which is passed sixth to both presenter factories.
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
