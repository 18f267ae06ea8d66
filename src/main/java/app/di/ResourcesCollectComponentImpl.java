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
import contract.ResourcesCollectModule;
import adapter.factory.CollectAdapterFactory;
import adapter.factory.CollectListFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the graph for ResourcesCollectFragment. It holds two presenters: its own, and a
 * CommonFragmentPresenter with a separate model. The second is given both to the first presenter
 * and to the fragment.
 */
public final class ResourcesCollectComponentImpl implements ResourcesCollectComponent {
  private id.a_2 managerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 modelProvider;

  private id.a_2 moduleInstance;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 configProvider;

  private id.a_2 appDataProvider;

  private id.a_2 collectProvider;

  private id.a_2 adapterProvider;

  private id.a_2 collectModelProvider;

  private id.a_2 fragmentModuleInstance;

  private id.a_2 fragmentPresenterProvider;

  private id.a_2 presenterProvider;

  /**
   * Takes three inputs: the app component, a ResourcesCollectModule for the main presenter, and a
   * PrintPreviewView for the common fragment presenter.
   */
  private ResourcesCollectComponentImpl(i8.a_2 appComponentParam,
      ResourcesCollectModule resourcesCollectModuleParam,
      PrintPreviewView collectFragmentModuleParam) {
    initialize(appComponentParam, resourcesCollectModuleParam, collectFragmentModuleParam);
  }

  public static ResourcesCollectComponent.Builder newBuilder() {
    return new ResourcesCollectComponentImpl.Builder();
  }

  /**
   * Order matters: factories capture provider fields as they are at the call. So the list precedes
   * the adapter, the common model and view precede the common presenter, and all of them precede
   * the main presenter, which takes nine providers.
   */
  private void initialize(final i8.a_2 appComponentParam,
      final ResourcesCollectModule resourcesCollectModuleParam,
      final PrintPreviewView collectFragmentModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = dagger.internal.a_2.b(ResourcesCollectModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // moduleInstance holds the ResourcesCollectModule and goes only to the main presenter.
    this.moduleInstance = dagger.internal.c_2.a(resourcesCollectModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // The collect list provider must be set before the adapter factory, which takes it as input.
    this.collectProvider = dagger.internal.a_2.b(CollectListFactory.getInstance());
    this.adapterProvider = dagger.internal.a_2.b(CollectAdapterFactory.create(collectProvider));
    // A second model built from the same manager, Gson and application providers. It is kept apart
    // from modelProvider and feeds only the common presenter.
    this.collectModelProvider = dagger.internal.a_2.b(CommonFragmentModel_Factory.create(managerProvider, gsonProvider, applicationProvider));
    // fragmentModuleInstance holds the PrintPreviewView and goes only to the common presenter.
    this.fragmentModuleInstance = dagger.internal.c_2.a(collectFragmentModuleParam);
    this.fragmentPresenterProvider = dagger.internal.a_2.b(CommonFragmentPresenter_Factory.create(collectModelProvider, fragmentModuleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
    // The main presenter receives fragmentPresenterProvider, so that provider must already be
    // assigned here.
    this.presenterProvider = dagger.internal.a_2.b(ResourcesCollectPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider, adapterProvider, collectProvider, fragmentPresenterProvider));
  }

  /**
   * Three members are set: the main presenter, the adapter and the common presenter. The adapter
   * and common presenter are read from the same provider fields passed into the main presenter.
   */
  private ResourcesCollectFragment injectResourcesCollectFragment(
      ResourcesCollectFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (ResourcesCollectPresenter) presenterProvider.get());
    ResourcesCollectFragmentMembersInjector.injectAdapter(instance, (CollectAdapter) adapterProvider.get());
    // This is the fragment's own injectPresenter, separate from FragmentPresenterInjector above,
    // and sets the CommonFragmentPresenter.
    ResourcesCollectFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) fragmentPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ResourcesCollectFragment fragment) {
    injectResourcesCollectFragment(fragment);
  }

  /**
   * All three inputs must be set before build(), or its checks reject the call.
   */
  private static final class Builder implements ResourcesCollectComponent.Builder {
    private i8.a_2 appComponent;

    private ResourcesCollectModule resourcesCollectModule;

    private PrintPreviewView collectFragmentModule;

    @Override
    public ResourcesCollectComponent build() {
      // Checks run in the order module, view, app component, which sets which missing input is
      // reported first.
      dagger.internal.d_2.a(resourcesCollectModule, ResourcesCollectModule.class);
      dagger.internal.d_2.a(collectFragmentModule, PrintPreviewView.class);
      dagger.internal.d_2.a(appComponent, i8.a_2.class);
      return new ResourcesCollectComponentImpl(appComponent, resourcesCollectModule, collectFragmentModule);
    }

    @Override
    public ResourcesCollectComponentImpl.Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = (i8.a_2) dagger.internal.d_2.b(appComponent);
      return this;
    }

    /**
     * The name refers to a module, but the setter takes the PrintPreviewView for the common
     * presenter.
     */
    @Override
    public ResourcesCollectComponentImpl.Builder collectFragmentModule(
        PrintPreviewView collectFragmentModule) {
      this.collectFragmentModule = (PrintPreviewView) dagger.internal.d_2.b(collectFragmentModule);
      return this;
    }

    @Override
    public ResourcesCollectComponentImpl.Builder resourcesCollectModule(
        ResourcesCollectModule resourcesCollectModule) {
      this.resourcesCollectModule = (ResourcesCollectModule) dagger.internal.d_2.b(resourcesCollectModule);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() call and keeps no copy of its own. A null result
   * is meant to fail with the message below.
   */
  private static class ManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return (o8.h_2) dagger.internal.d_2.c(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.d_2.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    RxErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.d_2.c(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) dagger.internal.d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppDataProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) dagger.internal.d_2.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
