/*
 * Assembles the dependency graph for the PLP home fragment and injects its two presenters. An
 * app-level component feeds six shared services through adapter providers that query it on every
 * call. The home view and the print preview view are wrapped as constants, while the two models
 * and two presenters are each memoized once per component. The home presenter and the common
 * fragment presenter are built from separate chains that do not reference each other, and both end
 * up on the fragment. Build through builder() with all three inputs set, then call inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.PlpHomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragmentMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.PlpHomeView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlpHomeComponent
  implements PlpHomeComponent
{
  /**
   * Adapter fields backed by the app component; nothing here is cached, so each get() asks it
   * again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Raw-typed memoized home model, read only by the home presenter's factory.
   */
  private Provider plpHomeRepository;
  /**
   * Constant provider around the PlpHomeView given to the builder.
   */
  private Provider<PlpHomeView> plpHomeModule;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PlpHomePresenter> plpHomePresenter;
  /**
   * Memoized common fragment model, read only by the common fragment presenter's factory.
   */
  private Provider commonFragmentRepository;
  private Provider<PrintPreviewView> commonFragmentModule;
  /**
   * Memoized, so one common fragment presenter exists per component.
   */
  private Provider<CommonFragmentPresenter> commonFragmentPresenter;

  /**
   * Only Builder.build() can call this, after confirming all three inputs are present.
   */
  private DaggerPlpHomeComponent(AppComponent paramAppComponent, PlpHomeView paramPlpToolsView, PrintPreviewView paramPrintPreviewView)
  {
    initialize(paramAppComponent, paramPlpToolsView, paramPrintPreviewView);
  }

  /**
   * Each builder, and each component it builds, is independent, so two components never share
   * cached presenters.
   */
  public static PlpHomeComponent.Builder builder()
  {
    return new Builder();
  }

  /**
   * Factories capture the provider objects present in the fields when they are created. Adapters
   * are assigned first, and each model before its presenter, because a field read before
   * assignment would be captured as null and fail on first get(). The home and common chains do
   * not reference each other.
   */
  private void initialize(final AppComponent paramAppComponent, PlpHomeView paramPlpToolsView, PrintPreviewView paramPrintPreviewView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    // DoubleCheck builds the model on the first get() and returns the same object on every later
    // call, even when callers race.
    this.plpHomeRepository = DoubleCheck.provider(PlpHomeModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.plpHomeModule = InstanceFactory.create(paramPlpToolsView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    // The home presenter receives six providers and no reference to the common fragment presenter.
    this.plpHomePresenter = DoubleCheck.provider(PlpHomePresenter_Factory.create(this.plpHomeRepository, this.plpHomeModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    this.commonFragmentRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.commonFragmentModule = InstanceFactory.create(paramPrintPreviewView);
    // Shares the four app-level providers with the home presenter, but uses its own model and the
    // print preview view.
    this.commonFragmentPresenter = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentRepository, this.commonFragmentModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  /**
   * The first get() on each provider creates its presenter. Later injections through this
   * component reuse both instances.
   */
  private PlpHomeFragment injectPlpHomeFragment(PlpHomeFragment paramPlpHomeFragment)
  {
    // The home presenter goes to the shared fragment injector's slot, and the common fragment
    // presenter goes to the fragment-specific slot.
    FragmentPresenterInjector.injectPresenter(paramPlpHomeFragment, this.plpHomePresenter.get());
    PlpHomeFragmentMembersInjector.injectPresenter(paramPlpHomeFragment, this.commonFragmentPresenter.get());
    return paramPlpHomeFragment;
  }

  /**
   * Changes the fragment in place, and repeated calls hand out the same two presenters.
   */
  @Override
  public void inject(PlpHomeFragment paramPlpHomeFragment)
  {
    injectPlpHomeFragment(paramPlpHomeFragment);
  }

  /**
   * Stores the three inputs until build(). Setters chain and overwrite earlier values.
   */
  private static final class Builder
    implements PlpHomeComponent.Builder
  {
    private AppComponent appComponent;
    private PrintPreviewView commonFragmentModule;
    private PlpHomeView plpHomeModule;

    @Override
    public PlpHomeComponent build()
    {
      // These checks run in this order, throwing IllegalStateException at the first unset value.
      // With only appComponent() set, the error names PlpHomeView.
      Preconditions.checkBuilderRequirement(this.plpHomeModule, PlpHomeView.class);
      Preconditions.checkBuilderRequirement(this.commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      // Constructor order is app component, home view, print preview view.
      return new DaggerPlpHomeComponent(this.appComponent, this.plpHomeModule, this.commonFragmentModule);
    }

    @Override
    public Builder appComponent(AppComponent paramAppComponent)
    {
      // A null argument throws NullPointerException immediately rather than at build().
      this.appComponent = Preconditions.checkNotNull(paramAppComponent);
      return this;
    }

    @Override
    public Builder extraModule(PlpHomeView paramPlpToolsView)
    {
      // extraModule() stores the PlpHomeView for the home presenter, while moduleInstance() below
      // stores the PrintPreviewView for the common fragment presenter.
      this.plpHomeModule = Preconditions.checkNotNull(paramPlpToolsView);
      return this;
    }

    @Override
    public Builder moduleInstance(PrintPreviewView paramPrintPreviewView)
    {
      // Becomes the view wrapped for the common fragment presenter.
      this.commonFragmentModule = Preconditions.checkNotNull(paramPrintPreviewView);
      return this;
    }
  }

  /**
   * Reads the Application from the app component on each get(). A null result throws
   * NullPointerException with the fixed message.
   */
  private static class ApplicationProvider
    implements Provider<Application>
  {
    private final AppComponent component;

    ApplicationProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public Application get()
    {
      return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Gson, passed to both model factories.
   */
  private static class GsonProvider
    implements Provider<Gson>
  {
    private final AppComponent component;

    GsonProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public Gson get()
    {
      return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the image loader to both presenter factories without caching.
   */
  private static class ImageLoaderProvider
    implements Provider<ImageLoader>
  {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public ImageLoader get()
    {
      return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to both presenter factories.
   */
  private static class RxErrorHandlerProvider
    implements Provider<RxErrorHandler>
  {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public RxErrorHandler get()
    {
      return Preconditions.checkNotNull(this.component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to both presenter factories.
   */
  private static class AppManagerProvider
    implements Provider<AppManager>
  {
    private final AppComponent component;

    AppManagerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public AppManager get()
    {
      return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager used by both model factories, fetched again on every get().
   */
  private static class RepositoryManagerProvider
    implements Provider<IRepositoryManager>
  {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public IRepositoryManager get()
    {
      return Preconditions.checkNotNull(this.component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
