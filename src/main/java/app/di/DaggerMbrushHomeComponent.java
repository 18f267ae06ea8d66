/*
 * Builds the graph that gives MbrushHomeFragment two presenters: a MbrushHomePresenter over its
 * own model and the FragmentPageView, and a CommonFragmentPresenter over a common model and the
 * PrintPreviewView. The common presenter's provider is also passed into the home presenter's
 * factory, so both paths go through one memoized provider. Shared services come from the
 * AppComponent through small adapter classes, and a Builder must receive all three inputs before
 * build; inject then sets both presenters on the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.MbrushHomeModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHomePresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushHomeFragmentInjector;
import contract.FragmentPageView;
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

public final class DaggerMbrushHomeComponent implements MbrushHomeComponent {
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Memoized provider of the home model; commonFragmentModelProvider below is a separate memoized
   * model for the common presenter.
   */
  private Provider mbrushModelProvider;

  /**
   * Holds the FragmentPageView from the builder; commonFragmentModule holds the PrintPreviewView.
   */
  private Provider mbrushModule;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the app component's ImageLoader to both presenter factories.
   */
  private Provider printerProvider;

  private Provider appManagerProvider;

  private Provider commonFragmentModelProvider;

  private Provider commonFragmentModule;

  /**
   * Used in two places, the home presenter factory and injectFragment; any get on it through this
   * component returns the same memoized instance.
   */
  private Provider commonFragmentPresenterProvider;

  private Provider mbrushHomePresenterProvider;

  private DaggerMbrushHomeComponent(
      AppComponent appComponent,
      FragmentPageView mbrushModuleParam,
      PrintPreviewView baseFragmentModuleParam) {

    initialize(appComponent, mbrushModuleParam, baseFragmentModuleParam);
  }

  public static MbrushHomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that consumes it, since create copies the current
   * field values; in particular the common fragment presenter must exist before the home presenter
   * factory, which takes it as its last argument.
   */
  private void initialize(
      final AppComponent appComponent,
      final FragmentPageView mbrushModuleParam,
      final PrintPreviewView baseFragmentModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.mbrushModelProvider =
        DoubleCheck.provider(
            MbrushHomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.mbrushModule = InstanceFactory.create(mbrushModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.printerProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Uses the same three adapters as the home model but yields a distinct, separately memoized
    // model.
    this.commonFragmentModelProvider =
        DoubleCheck.provider(
            CommonFragmentModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonFragmentModule = InstanceFactory.create(baseFragmentModuleParam);
    // Built into a local first, then stored in the field, and the same local goes to the home
    // presenter factory below, so both refer to one DoubleCheck provider.
    Provider commonFragmentPresenterProvider =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonFragmentModelProvider,
                commonFragmentModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
    this.commonFragmentPresenterProvider = commonFragmentPresenterProvider;
    // Positional order matters because the raw providers are not type-checked against parameters;
    // this factory takes seven arguments, one more than the common one, the extra being the common
    // presenter provider.
    this.mbrushHomePresenterProvider =
        DoubleCheck.provider(
            MbrushHomePresenter_Factory.create(
                mbrushModelProvider,
                mbrushModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider,
                commonFragmentPresenterProvider));
  }

  private MbrushHomeFragment injectFragment(MbrushHomeFragment instance) {
    // The home presenter is set first, then the common presenter; because both come from
    // DoubleCheck providers, the common presenter set here is the same object any other get on
    // that provider returns in this component.
    FragmentPresenterInjector.injectPresenter(
        instance, (MbrushHomePresenter) mbrushHomePresenterProvider.get());
    MbrushHomeFragmentInjector.injectPresenter(
        instance, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MbrushHomeFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements MbrushHomeComponent.Builder {
    private FragmentPageView mbrushModule;

    private PrintPreviewView commonFragmentModule;

    private AppComponent appComponent;

    @Override
    public MbrushHomeComponent build() {
      // Checks run view, then common view, then app component; the first missing one raises
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(mbrushModule, FragmentPageView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMbrushHomeComponent(appComponent, mbrushModule, commonFragmentModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null arguments throw NullPointerException immediately; repeated calls overwrite, and
      // nothing is built until build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(PrintPreviewView baseFragmentModule) {
      // Stores the PrintPreviewView that the CommonFragmentPresenter factory receives.
      this.commonFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public Builder view(FragmentPageView mbrushModule) {
      // Stores the FragmentPageView that the MbrushHomePresenter factory receives.
      this.mbrushModule = Preconditions.checkNotNull(mbrushModule);
      return this;
    }
  }

  /**
   * Adapts the app component's repositoryManager accessor to a Provider, calling it on each get;
   * the adapters that follow do the same for Gson, the application, the error handler, the image
   * loader and the app manager.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // A null from appManager raises NullPointerException with this message, just as in the other
      // adapters.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
