/*
 * Builds the object graph for the mbrush category fragment. A Builder takes the app-level
 * component, a CommonFragmentListView and a PrintPreviewView; initialize wires the providers, and
 * inject() sets two presenters on the fragment. The category model, the common fragment model and
 * both presenters are memoized per component instance. Platform services such as the Application,
 * Gson and the image loader are re-read from the app component each time a provider is asked.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.MbrushCategoryModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushCategoryPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushCategoryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushCategoryFragment;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushCategoryFragmentInjector;

import contract.CommonFragmentListView;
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

public final class MbrushCategoryComponent implements MbrushCategoryFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw memoizing provider for the category model, created on its first get() and reused
   * afterwards.
   */
  private Provider mbrushRepository;

  /**
   * Always yields the CommonFragmentListView given to the Builder's view(...) call.
   */
  private Provider mbrushModule;

  private Provider rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider commonFragmentRepository;

  /**
   * Always yields the PrintPreviewView given to commonView(...).
   */
  private Provider commonFragmentModule;

  private Provider commonFragmentPresenterProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MbrushCategoryPresenter> mbrushPresenterProvider;


  private MbrushCategoryComponent(AppComponent appComponent,
                                  CommonFragmentListView mbrushModuleParam,
                                  PrintPreviewView commonFragmentModuleParam) {
    initialize(appComponent, mbrushModuleParam, commonFragmentModuleParam);
  }


  public static MbrushCategoryFragmentComponent.Builder builder() {
    return new MbrushCategoryComponent.Builder();
  }



  /**
   * Providers are assigned before the factories that consume them, because create() stores the
   * provider objects the fields hold at that moment. A field still unassigned would be passed as
   * null.
   */
  private void initialize(final AppComponent appComponent,
                          final CommonFragmentListView mbrushModuleParam,
                          final PrintPreviewView commonFragmentModuleParam) {
    // Unscoped: appComponent.repositoryManager() is called on each get(). A null result throws
    // NullPointerException.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Memoized, so the category model is built once no matter how many presenters ask for it.
    this.mbrushRepository =
        DoubleCheck.provider(MbrushCategoryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.mbrushModule = InstanceFactory.create(mbrushModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // Arguments are positional and several are raw Provider, so their order must match
    // MbrushCategoryPresenter_Factory.create.
    this.mbrushPresenterProvider =
        DoubleCheck.provider(MbrushCategoryPresenter_Factory.create(
            mbrushRepository,
            mbrushModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));

    // Independent of the category model; it uses the same three unscoped app-level providers.
    this.commonFragmentRepository =
        DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.commonFragmentModule = InstanceFactory.create(commonFragmentModuleParam);

    this.commonFragmentPresenterProvider =
        DoubleCheck.provider(CommonFragmentPresenter_Factory.create(
            commonFragmentRepository,
            commonFragmentModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Each memoized presenter is built on the first injection and reused by later ones through this
   * component. The raw commonFragmentPresenterProvider needs the cast.
   */
  private MbrushCategoryFragment injectFragment(MbrushCategoryFragment mbrushCategoryFragment) {
    FragmentPresenterInjector.injectPresenter(mbrushCategoryFragment, mbrushPresenterProvider.get());
    MbrushCategoryFragmentInjector.injectPresenter(mbrushCategoryFragment, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
    return mbrushCategoryFragment;
  }

  @Override
  public void inject(MbrushCategoryFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The setters are appComponent, commonView and view, and commonView takes the PrintPreviewView.
   * Null throws NullPointerException at once, and a repeated call replaces the earlier value.
   */
  private static final class Builder implements MbrushCategoryFragmentComponent.Builder {
    private AppComponent appComponent;

    private PrintPreviewView commonFragmentModule;

    private CommonFragmentListView mbrushModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(
        PrintPreviewView commonFragmentModule) {
      this.commonFragmentModule = Preconditions.checkNotNull(commonFragmentModule);
      return this;
    }

    @Override
    public Builder view(CommonFragmentListView mbrushModule) {
      this.mbrushModule = Preconditions.checkNotNull(mbrushModule);
      return this;
    }

    @Override
    public MbrushCategoryFragmentComponent build() {
      // If no setter has been called, this first check fails with IllegalStateException naming
      // CommonFragmentListView. The next checks are PrintPreviewView, then AppComponent.
      Preconditions.checkBuilderRequirement(mbrushModule, CommonFragmentListView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MbrushCategoryComponent(appComponent, mbrushModule, commonFragmentModule);
    }
  }

  /**
   * Adapts repositoryManager() to Provider with no caching; the five classes below do the same for
   * other AppComponent accessors.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the accessor throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
