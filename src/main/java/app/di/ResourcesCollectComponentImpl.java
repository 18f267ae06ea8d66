/*
 * Wires a ResourcesCollectFragment with two presenters, an adapter and a shared list. The Builder
 * needs an AppComponent, a ResourcesCollectView and a PrintPreviewView. initialize() builds two
 * chains over the same uncached app-component adapters: a cached ResourcesCollect model feeding
 * the main presenter, and a cached CommonFragment model feeding a CommonFragmentPresenter. That
 * common presenter, the adapter and the list are each cached once and passed into the main
 * presenter. inject() hands the fragment the main presenter, the adapter and the same common
 * presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.ResourcesCollectModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesCollectPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesCollectPresenter_Factory;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesCollectFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesCollectFragmentMembersInjector;

import contract.PrintPreviewView;
import contract.ResourcesCollectView;
import adapter.factory.CollectAdapterFactory;
import adapter.factory.CollectListFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class ResourcesCollectComponentImpl implements ResourcesCollectComponent {
  /**
   * Reads repositoryManager() from the app component on each get(); both models receive this same
   * provider.
   */
  private Provider managerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  private Provider configProvider;

  private Provider appDataProvider;

  /**
   * Cached list from CollectListFactory; the adapter factory and the main presenter both draw on
   * this one provider, so they see the same list object.
   */
  private Provider collectProvider;

  /**
   * Cached adapter over collectProvider, given both to the main presenter and to the fragment.
   */
  private Provider adapterProvider;

  /**
   * Separate cached model for the CommonFragmentPresenter, built from the same repository manager,
   * Gson and Application providers as the main model.
   */
  private Provider collectModelProvider;

  /**
   * Wraps the PrintPreviewView; only the CommonFragmentPresenter receives it.
   */
  private Provider fragmentModuleInstance;

  /**
   * Cached, so the CommonFragmentPresenter given to the main presenter is the same object injected
   * into the fragment.
   */
  private Provider fragmentPresenterProvider;

  /**
   * Main presenter, created at most once per component.
   */
  private Provider presenterProvider;

  /**
   * Takes three inputs: the app component, a ResourcesCollectView for the main presenter, and a
   * PrintPreviewView for the common fragment presenter.
   */
  private ResourcesCollectComponentImpl(AppComponent appComponentParam,
      ResourcesCollectView resourcesCollectModuleParam,
      PrintPreviewView collectFragmentModuleParam) {
    initialize(appComponentParam, resourcesCollectModuleParam, collectFragmentModuleParam);
  }

  public static ResourcesCollectComponent.Builder builder() {
    return new ResourcesCollectComponentImpl.Builder();
  }

  /**
   * Ordering matters because each create() keeps the provider references it receives. The list
   * precedes the adapter, the common model and PrintPreviewView precede the common presenter, and
   * everything precedes the main presenter, which takes nine providers.
   */
  private void initialize(final AppComponent appComponentParam,
      final ResourcesCollectView resourcesCollectModuleParam,
      final PrintPreviewView collectFragmentModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = dagger.internal.DoubleCheck.provider(ResourcesCollectModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // moduleInstance holds the ResourcesCollectView and goes only to the main presenter.
    this.moduleInstance = dagger.internal.InstanceFactory.create(resourcesCollectModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // DoubleCheck makes the list a single object for this component, however many consumers call
    // get().
    this.collectProvider = dagger.internal.DoubleCheck.provider(CollectListFactory.getInstance());
    this.adapterProvider = dagger.internal.DoubleCheck.provider(CollectAdapterFactory.create(collectProvider));
    this.collectModelProvider = dagger.internal.DoubleCheck.provider(CommonFragmentModel_Factory.create(managerProvider, gsonProvider, applicationProvider));
    this.fragmentModuleInstance = dagger.internal.InstanceFactory.create(collectFragmentModuleParam);
    // Same six-argument shape as the main presenter's first six, with the common model and the
    // PrintPreviewView in place of the main model and ResourcesCollectView.
    this.fragmentPresenterProvider = dagger.internal.DoubleCheck.provider(CommonFragmentPresenter_Factory.create(collectModelProvider, fragmentModuleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
    // Nine providers: the usual six, then the adapter, the list and the common presenter provider.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ResourcesCollectPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider, adapterProvider, collectProvider, fragmentPresenterProvider));
  }

  private ResourcesCollectFragment injectResourcesCollectFragment(
      ResourcesCollectFragment instance) {
    // The first get() here builds the main presenter; the adapter and common presenter fetched in
    // the next two lines come from the same cached providers, so they match what the main
    // presenter's providers yield.
    FragmentPresenterInjector.injectPresenter(instance, (ResourcesCollectPresenter) presenterProvider.get());
    ResourcesCollectFragmentMembersInjector.injectAdapter(instance, (CollectAdapter) adapterProvider.get());
    // Passes the shared CommonFragmentPresenter to the fragment through
    // ResourcesCollectFragmentMembersInjector, separately from the main presenter handed over
    // above.
    ResourcesCollectFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) fragmentPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ResourcesCollectFragment fragment) {
    injectResourcesCollectFragment(fragment);
  }

  private static final class Builder implements ResourcesCollectComponent.Builder {
    private AppComponent appComponent;

    private ResourcesCollectView resourcesCollectModule;

    private PrintPreviewView collectFragmentModule;

    @Override
    public ResourcesCollectComponent build() {
      // Checks run in the order ResourcesCollectView, PrintPreviewView, AppComponent; the first
      // unset one throws IllegalStateException naming its type.
      dagger.internal.Preconditions.checkBuilderRequirement(resourcesCollectModule, ResourcesCollectView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(collectFragmentModule, PrintPreviewView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ResourcesCollectComponentImpl(appComponent, resourcesCollectModule, collectFragmentModule);
    }

    @Override
    public ResourcesCollectComponentImpl.Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ResourcesCollectComponentImpl.Builder commonView(
        PrintPreviewView collectFragmentModule) {
      // commonView() supplies the view for the common presenter, and view() supplies the one for
      // the main presenter; both reject null at once with NullPointerException.
      this.collectFragmentModule = (PrintPreviewView) dagger.internal.Preconditions.checkNotNull(collectFragmentModule);
      return this;
    }

    @Override
    public ResourcesCollectComponentImpl.Builder view(
        ResourcesCollectView resourcesCollectModule) {
      this.resourcesCollectModule = (ResourcesCollectView) dagger.internal.Preconditions.checkNotNull(resourcesCollectModule);
      return this;
    }
  }

  private static class ManagerProvider implements Provider {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads repositoryManager() on each get() and throws NullPointerException with the
      // message if it is null; the other nested providers follow the same rule for their own
      // app-component method.
      return (IRepositoryManager) dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Returns imageLoader() from the app component; both presenters receive it in the
      // configProvider position.
      return (ImageLoader) dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements Provider {
    private final AppComponent appComponent;

    AppDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return (AppManager) dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
