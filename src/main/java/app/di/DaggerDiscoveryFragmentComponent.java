/*
 * Creates and injects the presenter of a DiscoveryFragment. The builder collects an AppComponent
 * and an UploadProgressView, and build() checks both before calling the private constructor. The
 * constructor runs initialize() once to wire a provider graph: forwarding providers that read the
 * AppComponent, a cached model built from three of them, the view served as a fixed instance, and
 * a cached presenter built from the model, the view and three more parent bindings. inject() then
 * pulls the presenter from that graph and hands it to the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.DiscoveryModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DiscoveryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DiscoveryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;

import contract.UploadProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Component for a DiscoveryFragment: it builds its presenter from bindings taken from the AppComponent
 * parent plus one view instance handed to the builder.
 */
public final class DaggerDiscoveryFragmentComponent implements DiscoveryComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the model made by DiscoveryModelFactory, wrapped in DoubleCheck so this component builds
   * it at most once.
   */
  private Provider modelProvider;

  private Provider<UploadProgressView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached per component, so every fragment injected through the same component receives the same
   * presenter object.
   */
  private Provider<DiscoveryPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both arguments have passed the
   * builder's null checks.
   */
  private DaggerDiscoveryFragmentComponent(AppComponent appComponent, UploadProgressView module) {
    initialize(appComponent, module);

  }

  public static DiscoveryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is handed provider objects, not values, so every field it takes
   * must already be assigned. Moving the presenter line above the model line would pass a null
   * modelProvider into DiscoveryPresenter_Factory.
   */
  private void initialize(final AppComponent appComponent, final UploadProgressView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the first get() create the model and each later get() return that same
    // object. Nothing is created here; the model is built only when the presenter first asks for
    // it.
    this.modelProvider = DoubleCheck.provider(DiscoveryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Serves the exact view object the builder received on every get().
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            DiscoveryPresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first presenterProvider.get() builds the presenter and, through it, the model. Example:
   * injecting two fragments with one component gives both the same presenter, while a second
   * build() yields a new component with its own presenter and model.
   */
  private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DiscoveryFragment activity) {
    injectDiscoveryFragment(activity);
  }

  /**
   * Each build() call makes a separate component with separate caches. Calling a setter again
   * replaces the earlier value.
   */
  private static final class Builder implements DiscoveryComponent.Builder {
    private UploadProgressView module;

    private AppComponent appComponent;

    @Override
    public DiscoveryComponent build() {
      // Throws IllegalStateException if view(...) or appComponent(...) was never called, because
      // both are required.
      Preconditions.checkBuilderRequirement(module, UploadProgressView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDiscoveryFragmentComponent(appComponent, module);
    }

    @Override
    public Builder view(UploadProgressView module) {
      // A null view fails here with NullPointerException at the call, not later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.repositoryManager() again; nothing is cached at this level.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The parent is read only when get() runs, so a null from the AppComponent surfaces as a
     * NullPointerException with this message when the model is first created, not at build().
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the repository provider: each get() asks the AppComponent again and rejects
   * null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.rxErrorHandler() on every get(). The presenter factory receives this
   * provider, not an error handler value.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.imageLoader() on every get() and rejects null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.appManager() on every get() and rejects null. This is the last
   * dependency the presenter factory receives.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
