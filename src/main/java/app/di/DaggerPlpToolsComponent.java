/*
 * Supplies a PlpToolsFragment with two presenters: a PlpToolsPresenter built on the
 * CommonFragmentView, and a CommonFragmentPresenter built on the PrintPreviewView. The builder
 * takes both views plus an AppComponent and checks them in build. initialize creates one set of
 * app-level adapters and shares it between two separate model-and-presenter chains. Each chain has
 * its own cached model and its own cached presenter. injectFragment resolves both presenters and
 * passes each to its own injector, so repeated injections through one component reuse the same
 * pair.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.PlpToolsModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpToolsPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpToolsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpToolsFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpToolsFragmentMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CommonFragmentView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlpToolsComponent implements PlpToolsFragmentComponent {
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider plpToolsModuleProvider;

  private Provider errorHandlerProvider;

  private Provider executorProvider;

  private Provider navigatorProvider;

  /**
   * This presenter is built on modelProvider and on the view stored in plpToolsModuleProvider.
   */
  private Provider plpToolsPresenterProvider;

  private Provider commonFragmentModelProvider;

  private Provider fragmentModuleProvider;

  /**
   * This presenter is built on commonFragmentModelProvider and on the PrintPreviewView. The field
   * names do not follow the view types, so check the initialize wiring before swapping either
   * view.
   */
  private Provider commonFragmentPresenterProvider;

  private DaggerPlpToolsComponent(AppComponent appComponent, CommonFragmentView presenterModule,
      PrintPreviewView fragmentModule) {
    initialize(appComponent, presenterModule, fragmentModule);
  }

  public static PlpToolsFragmentComponent.Builder builder() {
    return new PlpToolsComponentBuilder();
  }

  /**
   * Each factory copies the provider references it is given, so every field must be assigned
   * before any later line that passes it on. For example, moving 244 below 248 would hand
   * PlpToolsPresenter_Factory a null view provider.
   */
  private void initialize(final AppComponent appComponent, final CommonFragmentView presenterModule,
      final PrintPreviewView fragmentModule) {
    this.configProvider = new ConfigProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck wrapping means the factory runs at most once per component, and later requests
    // return that first model.
    this.modelProvider = DoubleCheck.provider(PlpToolsModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.plpToolsModuleProvider = InstanceFactory.create(presenterModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.executorProvider = new ExecutorProvider(appComponent);
    this.navigatorProvider = new NavigatorProvider(appComponent);
    // The error handler, application, executor and navigator adapters are the same objects that
    // are passed at 251, so both presenters read identical app-level services.
    this.plpToolsPresenterProvider = DoubleCheck.provider(PlpToolsPresenter_Factory.create(modelProvider, plpToolsModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
    // This model comes from CommonFragmentModel_Factory and is kept apart from the model at 243.
    // Both models draw on the same config, Gson and application adapters.
    this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    // Wraps the PrintPreviewView given to commonView, returning the same instance on every get().
    this.fragmentModuleProvider = InstanceFactory.create(fragmentModule);
    this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonFragmentModelProvider, fragmentModuleProvider, errorHandlerProvider, applicationProvider, executorProvider, navigatorProvider));
  }

  /**
   * The casts are needed because the providers are raw, and each presenter goes to a different
   * injector helper.
   */
  private PlpToolsFragment injectFragment(PlpToolsFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (PlpToolsPresenter) plpToolsPresenterProvider.get());
    // A second injector is needed because the fragment holds the CommonFragmentPresenter
    // separately from the presenter set at 255.
    PlpToolsFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PlpToolsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * view fills presenterModule and commonView fills fragmentModule. Each setter rejects null at
   * once with NullPointerException.
   */
  private static final class PlpToolsComponentBuilder implements PlpToolsFragmentComponent.Builder {
    private CommonFragmentView presenterModule;

    private PrintPreviewView fragmentModule;

    private AppComponent appComponent;

    @Override
    public PlpToolsComponentBuilder view(CommonFragmentView module) {
      this.presenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PlpToolsComponentBuilder commonView(PrintPreviewView module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PlpToolsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PlpToolsFragmentComponent build() {
      // The three checks run in this order, so when several values are missing, the
      // IllegalStateException names CommonFragmentView first.
      Preconditions.checkBuilderRequirement(presenterModule, CommonFragmentView.class);
      Preconditions.checkBuilderRequirement(fragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor's parameter order differs from the builder's field order: appComponent
      // comes first here.
      return new DaggerPlpToolsComponent(appComponent, presenterModule, fragmentModule);
    }
  }

  /**
   * Like the other adapters, this one reads the AppComponent on every get() instead of caching. A
   * null result throws NullPointerException with the quoted message.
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
   * Returns the ImageLoader. It fills the fifth slot of both presenter factories.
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
   * Returns the AppManager. It is the last argument of both presenter factories.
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
