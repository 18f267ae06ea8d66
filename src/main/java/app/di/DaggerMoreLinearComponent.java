/*
 * Creates and injects the two presenters of the more-linear fragment. Six shared services are read
 * through adapters over an app-level component, with no caching. The two caller-supplied views
 * become constant providers, and each model and presenter is memoized per component. Unlike the
 * activity components, the two presenter chains here are independent: neither presenter factory
 * receives the other presenter, and only the fragment holds both. The caller must set the app
 * component and both views on the builder before build(), then call inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.MoreLinearModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.MoreLinearPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MoreLinearPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragmentMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.MoreLinearView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMoreLinearComponent
  implements MoreLinearComponent
{
  /**
   * Adapter fields over the app component; each get() re-reads the value rather than caching it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Raw-typed memoized model consumed only by the more-linear presenter.
   */
  private Provider moreLinearRepository;
  /**
   * Constant provider holding the MoreLinearView passed to the builder.
   */
  private Provider<MoreLinearView> moreLinearModule;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<MoreLinearPresenter> moreLinearPresenter;
  /**
   * Memoized model consumed only by the common fragment presenter.
   */
  private Provider commonFragmentRepository;
  /**
   * Constant provider for the PrintPreviewView, which backs the common fragment presenter.
   */
  private Provider<PrintPreviewView> commonFragmentModule;
  private Provider<CommonFragmentPresenter> commonFragmentPresenter;

  /**
   * Private, so only Builder.build() constructs the component, after its null checks have passed.
   */
  private DaggerMoreLinearComponent(AppComponent paramAppComponent, MoreLinearView paramBusinessCooperationView2, PrintPreviewView paramPrintPreviewView)
  {
    initialize(paramAppComponent, paramBusinessCooperationView2, paramPrintPreviewView);
  }

  /**
   * Returns a new builder each time. Separate builds produce separate caches, so their presenters
   * are distinct objects.
   */
  public static MoreLinearComponent.Builder builder()
  {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects it is handed when created. The app adapters are
   * therefore assigned first, and each model before the presenter that reads it. The two chains do
   * not reference each other, so their relative order could change without effect, but within a
   * chain a model assigned later would be captured as null.
   */
  private void initialize(final AppComponent paramAppComponent, MoreLinearView paramBusinessCooperationView2, PrintPreviewView paramPrintPreviewView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    // DoubleCheck memoizes: the first get() builds the model, and every later get() returns it,
    // locking so concurrent first calls see one instance.
    this.moreLinearRepository = DoubleCheck.provider(MoreLinearModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.moreLinearModule = InstanceFactory.create(paramBusinessCooperationView2);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    // Six providers, none of them the common fragment presenter, which keeps this presenter
    // independent of the second chain.
    this.moreLinearPresenter = DoubleCheck.provider(MoreLinearPresenter_Factory.create(this.moreLinearRepository, this.moreLinearModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    this.commonFragmentRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.commonFragmentModule = InstanceFactory.create(paramPrintPreviewView);
    // Uses the same four app-level providers as the presenter above, with the common fragment
    // model and the print preview view instead.
    this.commonFragmentPresenter = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(this.commonFragmentRepository, this.commonFragmentModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  /**
   * Each get() creates its presenter on first use and then returns the cached one, so every
   * fragment injected by this component shares both presenters.
   */
  private com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment injectMoreLinearFragment(com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment paramMoreLinearFragment)
  {
    // The more-linear presenter fills the slot handled by the shared fragment injector, and the
    // common fragment presenter fills the fragment-specific slot.
    FragmentPresenterInjector.injectPresenter(paramMoreLinearFragment, this.moreLinearPresenter.get());
    MoreLinearFragmentMembersInjector.injectPresenter(paramMoreLinearFragment, this.commonFragmentPresenter.get());
    return paramMoreLinearFragment;
  }

  /**
   * Mutates the fragment in place. It can be invoked repeatedly, and every call hands out the same
   * two memoized presenters.
   */
  @Override
  public void inject(com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment paramMoreLinearFragment)
  {
    injectMoreLinearFragment(paramMoreLinearFragment);
  }

  /**
   * Accumulates the three inputs. Setters chain, and a repeated call replaces the earlier value.
   */
  private static final class Builder
    implements MoreLinearComponent.Builder
  {
    private AppComponent appComponent;
    private PrintPreviewView commonFragmentModule;
    private MoreLinearView moreLinearModule;

    @Override
    public MoreLinearComponent build()
    {
      // Checked in this order, throwing IllegalStateException on the first unset value. With only
      // appComponent() set, the error names MoreLinearView.
      Preconditions.checkBuilderRequirement(this.moreLinearModule, MoreLinearView.class);
      Preconditions.checkBuilderRequirement(this.commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      // Passed in constructor order: app component, MoreLinearView, PrintPreviewView.
      return new DaggerMoreLinearComponent(this.appComponent, this.moreLinearModule, this.commonFragmentModule);
    }

    @Override
    public Builder appComponent(AppComponent paramAppComponent)
    {
      // Throws NullPointerException at once for null, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(paramAppComponent);
      return this;
    }

    @Override
    public Builder fragment(PrintPreviewView paramPrintPreviewView)
    {
      // fragment() takes the PrintPreviewView for the common fragment presenter, while
      // fragmentView() below takes the MoreLinearView.
      this.commonFragmentModule = Preconditions.checkNotNull(paramPrintPreviewView);
      return this;
    }

    @Override
    public Builder fragmentView(MoreLinearView paramBusinessCooperationView2)
    {
      // Stores the view that backs the more-linear presenter.
      this.moreLinearModule = Preconditions.checkNotNull(paramBusinessCooperationView2);
      return this;
    }
  }

  /**
   * Reads the Application from the app component on every get(). A null result throws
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
   * Same pattern for Gson, read by both model factories.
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
   * Supplies the image loader to both presenter factories on each request.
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
   * Supplies the IRepositoryManager for both model factories, queried again on each get().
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
