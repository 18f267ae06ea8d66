/*
 * Builds the object graph for the label help fragment. A Builder gathers the app-level component,
 * a LabelHelpDocView and a PrintPreviewView; initialize wires the providers, and inject() sets two
 * presenters on the fragment. Each model and presenter here is memoized per component instance,
 * while app-level services are re-read from the app component on each get(). One presenter reaches
 * the fragment through a fragment base injector, and the other through the fragment's own members
 * injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.LabelHelpEsotericaModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpEsotericaPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpEsotericaPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelHelpEsotericaFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelHelpEsotericaFragmentMembersInjector;

import contract.LabelHelpDocView;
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

public final class LabelHelpEsotericaComponent implements LabelHelpEsotericaInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoizing, raw-typed: the label help model is created on the first get() and kept for this
   * component's lifetime.
   */
  private Provider labelHelpRepository;

  /**
   * Always returns the LabelHelpDocView given to the Builder's view(...) call.
   */
  private Provider labelHelpModule;

  private Provider rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider commonFragmentRepository;

  /**
   * Holds the PrintPreviewView from the Builder's commonView(...) call; each get() returns that
   * same object.
   */
  private Provider commonFragmentModule;

  private Provider commonFragmentPresenterProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LabelHelpEsotericaPresenter> labelHelpPresenterProvider;


  private LabelHelpEsotericaComponent(AppComponent appComponent,
                                      LabelHelpDocView labelHelpModuleParam,
                                      PrintPreviewView commonFragmentModuleParam) {
    initialize(appComponent, labelHelpModuleParam, commonFragmentModuleParam);
  }


  public static LabelHelpEsotericaInjector.Builder builder() {
    return new LabelHelpEsotericaComponent.Builder();
  }



  /**
   * Each presenter block reads only fields assigned above it, which is why the label help
   * presenter may come before the common fragment model. Any new factory must still go after every
   * provider it takes.
   */
  private void initialize(final AppComponent appComponent,
                          final LabelHelpDocView labelHelpModuleParam,
                          final PrintPreviewView commonFragmentModuleParam) {
    // Unscoped: each get() goes back to appComponent.repositoryManager(). A null result throws
    // NullPointerException.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Cached after the first build, so the unscoped inputs are consulted only once for this model.
    this.labelHelpRepository =
        DoubleCheck.provider(LabelHelpEsotericaModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.labelHelpModule = InstanceFactory.create(labelHelpModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // Six providers are passed by position. Raw fields in swapped order would still compile.
    this.labelHelpPresenterProvider =
        DoubleCheck.provider(LabelHelpEsotericaPresenter_Factory.create(
            labelHelpRepository,
            labelHelpModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));

    // A separate model from the label help one. Both are fed the same three unscoped app-level
    // providers.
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
   * On the first injection each memoized provider builds its presenter, and injecting another
   * fragment through this component reuses both. The cast is needed because
   * commonFragmentPresenterProvider is raw.
   */
  private LabelHelpEsotericaFragment injectFragment(LabelHelpEsotericaFragment labelHelpEsotericaFragment) {
    FragmentPresenterInjector.injectPresenter(labelHelpEsotericaFragment, labelHelpPresenterProvider.get());
    LabelHelpEsotericaFragmentMembersInjector.injectPresenter(labelHelpEsotericaFragment, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
    return labelHelpEsotericaFragment;
  }

  @Override
  public void inject(LabelHelpEsotericaFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The setters are named appComponent, commonView and view; commonView takes the
   * PrintPreviewView. Each setter throws NullPointerException on null and may be called again,
   * with the last call kept.
   */
  private static final class Builder implements LabelHelpEsotericaInjector.Builder {
    private AppComponent appComponent;

    private PrintPreviewView commonFragmentModule;

    private LabelHelpDocView labelHelpModule;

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
    public Builder view(LabelHelpDocView labelHelpModule) {
      this.labelHelpModule = Preconditions.checkNotNull(labelHelpModule);
      return this;
    }

    @Override
    public LabelHelpEsotericaInjector build() {
      // With only view(...) called, build() passes this check and throws IllegalStateException at
      // the PrintPreviewView check. All three values must be set before a component exists.
      Preconditions.checkBuilderRequirement(labelHelpModule, LabelHelpDocView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LabelHelpEsotericaComponent(appComponent, labelHelpModule, commonFragmentModule);
    }
  }

  /**
   * Bridges one AppComponent accessor to Provider without caching. The five classes below repeat
   * this for the other accessors.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from repositoryManager() fails here with NullPointerException and this message.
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
