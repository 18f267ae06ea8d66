/*
 * Supplies TattooMenuChildFragment with its presenter. The builder takes an AppComponent and a
 * TattooView. initialize() links forwarding providers for app-wide services into a cached model,
 * and that model plus the view and services into a cached presenter. inject() then passes the
 * presenter to the fragment through FragmentPresenterInjector. One component yields one model and
 * one presenter, however many fragments it injects.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.TattooMenuChildModelFactory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuChildPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuChildPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuChildFragment;

import com.jess.arms.di.component.AppComponent;
import contract.TattooView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerTattooMenuChildComponent implements TattooMenuChildComponent {
  /**
   * Used only by the presenter factory, which takes it as its first argument.
   */
  private Provider modelProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Returns the TattooView passed to view() on every get().
   */
  private Provider<TattooView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TattooMenuChildPresenter> presenterProvider;

  /**
   * Reachable only from build(), after both inputs have been checked.
   */
  private DaggerTattooMenuChildComponent(
      AppComponent appComponent,
      TattooView tattooMenuChildModuleParam) {
    initialize(appComponent, tattooMenuChildModuleParam);
  }

  public static TattooMenuChildComponent.Builder builder() {
    return new TattooMenuChildComponentBuilder();
  }

  /**
   * Builds in dependency order because each factory stores the provider references it is given.
   * The model needs the repository, Gson and Application providers set first, and the presenter
   * needs the model, view and four services. No AppComponent method runs during this step.
   */
  private void initialize(final AppComponent appComponent,
      final TattooView tattooMenuChildModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the model factory run once, on the first get().
    this.modelProvider =
        DoubleCheck.provider(
            TattooMenuChildModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(tattooMenuChildModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter is created on the first get(), which also creates the model. Later get() calls
    // return this same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            TattooMenuChildPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call builds the presenter and its model. Injecting a second fragment through this
   * component hands it the same presenter.
   */
  private TattooMenuChildFragment injectTattooMenuChildFragment(
      TattooMenuChildFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TattooMenuChildFragment fragment) {
    injectTattooMenuChildFragment(fragment);
  }

  private static final class TattooMenuChildComponentBuilder
      implements TattooMenuChildComponent.Builder {
    private TattooView tattooMenuChildModule;

    private AppComponent appComponent;

    @Override
    public TattooMenuChildComponent build() {
      // Throws IllegalStateException naming TattooView if view() was never called, before the
      // AppComponent is checked.
      Preconditions.checkBuilderRequirement(tattooMenuChildModule, TattooView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTattooMenuChildComponent(appComponent, tattooMenuChildModule);
    }

    @Override
    public TattooMenuChildComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TattooMenuChildComponentBuilder view(
        TattooView tattooMenuChildModule) {
      // Null is rejected here with NullPointerException.
      this.tattooMenuChildModule = Preconditions.checkNotNull(tattooMenuChildModule);
      return this;
    }
  }

  /**
   * Asks appComponent.repositoryManager() on each get(); nothing is stored.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called when the presenter is first built, passing the AppComponent's ImageLoader through
     * unchanged.
     */
    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
