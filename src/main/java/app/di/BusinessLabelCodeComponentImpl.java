/*
 * Wires BusinessLabelCodeFragment to a single BusinessLabelCodePresenter, built from a
 * ProgressView and the AppComponent. A Builder gathers both inputs, build() validates them, and
 * the constructor runs initialize(). initialize() creates providers that forward to the
 * AppComponent, plus DoubleCheck-cached providers for the model and the presenter. inject() later
 * asks for the presenter and stores it in the fragment through FragmentPresenterInjector, so the
 * model and presenter are first created at that point.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelCodeModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCodePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCodePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelCodeFragment;

import com.jess.arms.di.component.AppComponent;
import contract.ProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Only one presenter and one view input are involved here; there is no CallbackView and no common
 * presenter.
 */
public final class BusinessLabelCodeComponentImpl implements BusinessLabelCodeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<ProgressView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BusinessLabelCodePresenter> businessLabelCodePresenterProvider;

  /**
   * Reachable only from Builder.build(), after both inputs have passed the non-null checks.
   */
  private BusinessLabelCodeComponentImpl(ProgressView businessLabelCodeModuleParam, AppComponent appComponent) {

    initialize(businessLabelCodeModuleParam, appComponent);

  }

  public static BusinessLabelCodeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent-backed providers come first because the model factory stores them when
   * it is created. The model and view providers must exist before the presenter factory on the
   * last line captures them.
   */
  private void initialize(final ProgressView businessLabelCodeModuleParam, final AppComponent appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The model is cached: the first get(), made while the presenter is being built, creates it,
    // and later calls return the same instance.
    this.modelProvider = DoubleCheck.provider(BusinessLabelCodeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The presenter receives the very ProgressView object given to the builder.
    this.moduleProvider = InstanceFactory.create((ProgressView) businessLabelCodeModuleParam);

    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // Cached, so every inject() on this component delivers one shared presenter; a fresh presenter
    // requires building a new component.
    this.businessLabelCodePresenterProvider = DoubleCheck.provider(BusinessLabelCodePresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * Fetching the presenter on the first call also builds the model and queries the AppComponent
   * for its services. Returns the fragment it was given.
   */
  private BusinessLabelCodeFragment injectBusinessLabelCodeFragment(BusinessLabelCodeFragment instance) {
    FragmentPresenterInjector.injectPresenter((BusinessLabelCodeFragment) instance, businessLabelCodePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(final BusinessLabelCodeFragment businessLabelCodeFragment) {
    injectBusinessLabelCodeFragment(businessLabelCodeFragment);
  }

  private static final class Builder implements BusinessLabelCodeComponent.Builder {
    private ProgressView businessLabelCodeModule;

    private AppComponent appComponent;

    @Override
    public BusinessLabelCodeComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called, so no
      // half-configured component is created.
      checkBuilderRequirement(businessLabelCodeModule, ProgressView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelCodeComponentImpl(businessLabelCodeModule, appComponent);
    }

    @Override
    public Builder view(
        ProgressView businessLabelCodeModule) {
      // A null view is rejected at once with NullPointerException; calling view() again replaces
      // the stored value.
      this.businessLabelCodeModule = checkNotNull(businessLabelCodeModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Each get() calls the AppComponent anew with no caching, and throws NullPointerException with
   * this message on a null result. The remaining nested providers repeat this for gson,
   * application, rxErrorHandler, imageLoader and appManager.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
