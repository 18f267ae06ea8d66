/*
 * Builds the dependency graph for the business label time fragment from a BusinessLabelTimeView
 * and the AppComponent. Uncached adapters fetch the repository manager, Gson, application, error
 * handler, image loader and app manager from AppComponent on every get(). They feed a
 * DoubleCheck-cached model and then a cached BusinessLabelTimePresenter. inject places that
 * presenter on the fragment, so fragments injected by the same component share one presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelTimeModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTimePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTimePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelTimeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * All fields are raw providers set once in initialize; their values are cast at injection.
 */
public final class BusinessLabelTimeComponentImpl implements BusinessLabelTimeComponent {
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Cached model; its factory runs only on the first get().
   */
  private Provider modelProvider;

  /**
   * Fixed provider around the BusinessLabelTimeView given to view().
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from AppComponent.
   */
  private Provider configProvider;

  /**
   * Supplies the AppManager from AppComponent.
   */
  private Provider repositoryProvider;

  /**
   * Holds the single presenter for this component once it is first requested.
   */
  private Provider businessLabelTimePresenterProvider;

  /**
   * Only Builder.build() creates instances, after checking both inputs.
   */
  private BusinessLabelTimeComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static BusinessLabelTimeComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each line depends on fields assigned before it. Moving the presenter line above the model line
   * would pass a null model provider.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(BusinessLabelTimeModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.businessLabelTimeModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the factory's create order: model, view, error handler, application, image
    // loader, app manager.
    this.businessLabelTimePresenterProvider = DoubleCheck.provider(BusinessLabelTimePresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
  }

  @Override
  public void inject(BusinessLabelTimeFragment fragment) {
    injectBusinessLabelTimeFragment(fragment);
  }

  private BusinessLabelTimeFragment injectBusinessLabelTimeFragment(BusinessLabelTimeFragment instance) {
    // The cast is required because the raw field returns Object. The presenter and model are built
    // on the first call and reused afterwards.
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelTimePresenter) businessLabelTimePresenterProvider.get());
    return instance;
  }

  /**
   * Asks AppComponent for repositoryManager() on each get(). Preconditions.checkNotNull receives a message that the
   * method may not return null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls gson() on AppComponent each time and throws NullPointerException with the shown message
   * if it returns null.
   */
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

  /**
   * The setters pass values through Preconditions.checkNotNull. build() runs Preconditions.checkBuilderRequirement on the module and AppComponent
   * before the constructor.
   */
  private static final class Builder implements BusinessLabelTimeComponent.Builder {
    /**
     * Null until view() runs; build() refuses to continue without it.
     */
    private BusinessLabelTimeView businessLabelTimeModule;

    private AppComponent appComponent;

    @Override
    public Builder view(BusinessLabelTimeView businessLabelTimeModule) {
      this.businessLabelTimeModule = Preconditions.checkNotNull(businessLabelTimeModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BusinessLabelTimeComponent build() {
      // Throws IllegalStateException naming the class if its setter was never called. The setters
      // already reject null, so only an omitted call reaches this failure.
      Preconditions.checkBuilderRequirement(businessLabelTimeModule, BusinessLabelTimeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelTimeComponentImpl(this);
    }
  }
}
