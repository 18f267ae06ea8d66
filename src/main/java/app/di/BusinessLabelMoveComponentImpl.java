/*
 * Produces a component that supplies the presenter for BusinessLabelMoveFragment from the
 * AppComponent and a view given by the caller. Setting both inputs on the Builder and calling
 * build() runs initialize() once. initialize() feeds providers that forward to the AppComponent
 * into a DoubleCheck-cached model, and then into a DoubleCheck-cached presenter. Nothing is
 * constructed until inject() requests the presenter; the model and presenter are built then and
 * kept for the rest of the component's life.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelMoveModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMovePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMovePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMoveFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelMoveView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Wires BusinessLabelMoveFragment with one presenter whose view is a BusinessLabelMoveView.
 */
public final class BusinessLabelMoveComponentImpl implements BusinessLabelMoveComponent {
  /**
   * Each provider field is set once in initialize() and read later when inject() runs.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<BusinessLabelMoveView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BusinessLabelMovePresenter> businessLabelMovePresenterProvider;

  /**
   * Private; Builder.build() has already checked that both arguments are present.
   */
  private BusinessLabelMoveComponentImpl(BusinessLabelMoveView businessLabelMoveModuleParam, AppComponent appComponent) {

    initialize(businessLabelMoveModuleParam, appComponent);

  }

  public static BusinessLabelMoveComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: the factory calls capture the provider fields as they stand when called, so
   * every provider must be assigned before the factory that takes it.
   */
  private void initialize(final BusinessLabelMoveView businessLabelMoveModuleParam, final AppComponent appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // DoubleCheck makes the first get() build the model and makes every later get() return that
    // same model.
    this.modelProvider = DoubleCheck.provider(BusinessLabelMoveModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The BusinessLabelMoveView from the builder is passed through unchanged.
    this.moduleProvider = InstanceFactory.create((BusinessLabelMoveView) businessLabelMoveModuleParam);

    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // The presenter's factory reads the model, the view and the four AppComponent-backed providers
    // when the presenter is first built. DoubleCheck then keeps that presenter for all further
    // requests.
    this.businessLabelMovePresenterProvider = DoubleCheck.provider(BusinessLabelMovePresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * The first call triggers construction of the model and presenter. Later calls on the same
   * component give any fragment passed in the identical presenter.
   */
  private BusinessLabelMoveFragment injectBusinessLabelMoveFragment(BusinessLabelMoveFragment instance) {
    FragmentPresenterInjector.injectPresenter((BusinessLabelMoveFragment) instance, businessLabelMovePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(final BusinessLabelMoveFragment businessLabelMoveFragment) {
    injectBusinessLabelMoveFragment(businessLabelMoveFragment);
  }

  /**
   * Stores the two required inputs until build(); a repeated setter call overwrites the previous
   * value.
   */
  private static final class Builder implements BusinessLabelMoveComponent.Builder {
    private BusinessLabelMoveView businessLabelMoveModule;

    private AppComponent appComponent;

    @Override
    public BusinessLabelMoveComponent build() {
      // A setter that was never called makes build() throw IllegalStateException naming the
      // missing type.
      checkBuilderRequirement(businessLabelMoveModule, BusinessLabelMoveView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelMoveComponentImpl(businessLabelMoveModule, appComponent);
    }

    @Override
    public Builder view(BusinessLabelMoveView businessLabelMoveModule) {
      // Rejects null immediately with NullPointerException instead of deferring the failure to
      // build().
      this.businessLabelMoveModule = checkNotNull(businessLabelMoveModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Asks the AppComponent on every get() rather than caching, and throws NullPointerException with
   * this message if it returns null. The other nested providers behave the same way for their own
   * AppComponent method.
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
