/*
 * Builds the object graph for the business label shape fragment from the app-wide component and a
 * shape view. initialize wires a cached model and a cached presenter from service adapters and
 * that view. inject places the presenter on the fragment. Both builder inputs are required before
 * build().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelShapeModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelShapePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelShapePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;

import contract.BusinessLabelShapeView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerBusinessLabelShapeComponent implements BusinessLabelShapeComponent {
  /**
   * Despite its name, this holds the repository manager provider used by the model.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider businessLabelShapeModelProvider;

  private Provider moduleProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from the app component.
   */
  private Provider serviceProvider;

  /**
   * Supplies the AppManager to the presenter factory.
   */
  private Provider repositoryProvider;

  private Provider businessLabelShapePresenterProvider;

  /**
   * Private; only Builder constructs this, after checking both inputs.
   */
  private DaggerBusinessLabelShapeComponent(
      AppComponent appComponentParam, BusinessLabelShapeView businessLabelShapeModuleParam) {

    initialize(appComponentParam, businessLabelShapeModuleParam);
  }

  public static BusinessLabelShapeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * create calls capture provider values as they are at that moment, so each provider must be
   * assigned before the factory that takes it, or that factory would hold null.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final BusinessLabelShapeView businessLabelShapeModuleParam) {

    this.configProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);

    ApplicationProvider applicationProviderLocal = new ApplicationProvider(appComponentParam);
    this.applicationProvider = applicationProviderLocal;
    // The shape model is created on the first get() and reused afterwards.
    this.businessLabelShapeModelProvider =
        DoubleCheck.provider(
            BusinessLabelShapeModelFactory.create(
                configProvider, gsonProvider, applicationProviderLocal));

    // The shape view is wrapped as a provider that returns that same view on every get().
    this.moduleProvider = InstanceFactory.create(businessLabelShapeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.serviceProvider = new ImageLoaderProvider(appComponentParam);

    AppManagerProvider repositoryProviderLocal = new AppManagerProvider(appComponentParam);
    this.repositoryProvider = repositoryProviderLocal;
    // The arguments follow the factory's create signature: model, view, error handler,
    // Application, image loader, app manager.
    this.businessLabelShapePresenterProvider =
        DoubleCheck.provider(
            BusinessLabelShapePresenter_Factory.create(
                businessLabelShapeModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProviderLocal,
                serviceProvider,
                repositoryProviderLocal));
  }

  /**
   * The cast is needed because the raw provider returns Object. Every fragment injected by this
   * component receives the same presenter.
   */
  private BusinessLabelShapeFragment injectFragment(BusinessLabelShapeFragment instance) {
    FragmentPresenterInjector.injectPresenter(
        instance, (BusinessLabelShapePresenter) businessLabelShapePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelShapeFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Setters reject null at once; build() fails if either value was never supplied.
   */
  private static final class Builder implements BusinessLabelShapeComponent.Builder {
    private BusinessLabelShapeView businessLabelShapeModule;

    private AppComponent appComponent;

    @Override
    public BusinessLabelShapeComponent build() {
      checkBuilderRequirements();
      return new DaggerBusinessLabelShapeComponent(appComponent, businessLabelShapeModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unlike the other builders, the setter for the view is named after the module.
     */
    @Override
    public Builder businessLabelShapeModule(BusinessLabelShapeView businessLabelShapeModule) {
      this.businessLabelShapeModule = Preconditions.checkNotNull(businessLabelShapeModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when a setter was skipped.
     */
    private void checkBuilderRequirements() {
      Preconditions.checkBuilderRequirement(businessLabelShapeModule, BusinessLabelShapeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    }
  }

  /**
   * Each adapter below queries the app component on every get() and turns a null result into a
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
