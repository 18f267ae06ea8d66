/*
 * Builds two presenters for a HomeFragment and injects both. The builder needs the AppComponent, a
 * ListSelectView for the home presenter and a PrintPreviewView for the common presenter.
 * initialize() creates forwarding providers over the parent and a separate cached model for each
 * presenter. It builds the cached common presenter first, then the cached home presenter, which
 * also receives the common presenter's provider. injectHomeFragment() gives the fragment the home
 * presenter, then the common presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.HomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.HomePresenter;
import com.welmelio.peripage.mvp.presenter.HomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragmentInjector;

import contract.ListSelectView;
import contract.PrintPreviewView;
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
 * Two models and two presenters share one set of parent-forwarding providers.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Model for the home presenter, cached separately from commonModelProvider.
   */
  private Provider homeModelProvider;

  private Provider<ListSelectView> homeModuleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Model for the common presenter from CommonFragmentModel_Factory. It is a different object from
   * the home model, though both draw on the same three parent providers.
   */
  private Provider commonModelProvider;

  /**
   * Serves the PrintPreviewView; the home presenter's view is held in homeModuleInstanceProvider.
   */
  private Provider<PrintPreviewView> commonModuleInstanceProvider;

  /**
   * Cached, so the fragment and anything pulling from this provider get one shared common
   * presenter.
   */
  private Provider<CommonFragmentPresenter> commonPresenterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Private, so instances come only from build(), which has already checked all three inputs.
   */
  private DaggerHomeComponent(
      AppComponent appComponent,
      ListSelectView homeModule,
      PrintPreviewView commonFragmentModule) {
    initialize(appComponent, homeModule, commonFragmentModule);

  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers and models come first. The common presenter must be assigned before
   * the home presenter, because HomePresenter_Factory takes commonPresenterProvider itself;
   * swapping the two blocks would pass it null.
   */
  private void initialize(
      final AppComponent appComponent,
      final ListSelectView homeModuleParam,
      final PrintPreviewView commonFragmentModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Lazily builds the home model once. It is not created until the home presenter is first
    // requested.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.homeModuleInstanceProvider = InstanceFactory.create(homeModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Second model, with its own DoubleCheck cache, so the common presenter never shares the home
    // model.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModuleInstanceProvider = InstanceFactory.create(commonFragmentModuleParam);
    // The common presenter reuses the error handler, Application, image loader and app manager
    // providers that the home presenter also receives.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonModelProvider,
                commonModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Seventh argument: the cached common presenter provider. If HomePresenter reads from it, it
    // gets the same instance that is injected into the fragment below.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                homeModelProvider,
                homeModuleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                commonPresenterProvider));
  }

  /**
   * The home presenter is fetched first, which may already create the common presenter through its
   * provider. The second line then gets that cached instance or creates it.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, homePresenterProvider.get());
    HomeFragmentInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  /**
   * Each call reuses both cached presenters. Two fragments injected by one component share them.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Holds three inputs until build(). Each build() makes a new component with its own presenters
   * and models.
   */
  private static final class Builder implements HomeComponent.Builder {
    private ListSelectView homeModule;

    private PrintPreviewView commonFragmentModule;

    private AppComponent appComponent;

    @Override
    public HomeComponent build() {
      // All three inputs are required. A missing one throws IllegalStateException naming its type,
      // checked in the order view, commonView, appComponent.
      Preconditions.checkBuilderRequirement(homeModule, ListSelectView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent, homeModule, commonFragmentModule);
    }

    @Override
    public Builder commonView(PrintPreviewView commonFragmentModule) {
      // Sets the common presenter's view. Null fails here with NullPointerException.
      this.commonFragmentModule = Preconditions.checkNotNull(commonFragmentModule);
      return this;
    }

    @Override
    public Builder view(ListSelectView homeModule) {
      // Sets the home presenter's view. Null fails here, and a later call replaces the earlier
      // value.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately. It is required by build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(); the model wrappers do the caching.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the parent throws NullPointerException with this message, the first time
      // either model is created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both model factories and re-reads the parent on every get().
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

  /**
   * Feeds both models and both presenters, forwarding on every get().
   */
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
   * Shared by both presenters. It re-reads the parent each time and rejects null.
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
   * Shared by both presenters. It re-reads the parent each time and rejects null.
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
   * Shared by both presenters and rejects a null app manager.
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
