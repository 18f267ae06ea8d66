/*
 * Builds the dependency graph for the business label line fragment from a BusinessLabelLineView
 * and the AppComponent. AppComponent services are exposed through uncached adapters that call it
 * on each get(). These feed a DoubleCheck-cached model and a cached BusinessLabelLinePresenter.
 * inject sets that presenter on the fragment through the fragment presenter injector. Repeated
 * inject calls on one component share the presenter; a newly built component creates a fresh one.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelLineModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelLinePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelLinePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelLineView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Holds raw Provider fields, all assigned in initialize; values are cast where they are injected.
 */
public final class BusinessLabelLineComponentImpl implements BusinessLabelLineComponent {
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Model cached by DoubleCheck, created on the first get().
   */
  private Provider modelProvider;

  /**
   * Fixed provider returning the BusinessLabelLineView passed to view().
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
   * Scoped to this component, so one presenter serves every fragment injected through it.
   */
  private Provider businessLabelLinePresenterProvider;

  /**
   * Constructed only via Builder.build().
   */
  private BusinessLabelLineComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static BusinessLabelLineComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each statement reads fields set above it, so this order must be kept or a factory would be
   * given null. Only the model and presenter are cached.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(BusinessLabelLineModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.businessLabelLineModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the factory's create order: model, view, error handler, application, image
    // loader, app manager.
    this.businessLabelLinePresenterProvider = DoubleCheck.provider(BusinessLabelLinePresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
  }

  @Override
  public void inject(BusinessLabelLineFragment fragment) {
    injectBusinessLabelLineFragment(fragment);
  }

  private BusinessLabelLineFragment injectBusinessLabelLineFragment(BusinessLabelLineFragment instance) {
    // Uses the fragment injector rather than the activity one. The cast is needed because the raw
    // provider returns Object, and the first call builds the model and presenter.
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelLinePresenter) businessLabelLinePresenterProvider.get());
    return instance;
  }

  /**
   * Each get() calls repositoryManager() on AppComponent. The result goes through Preconditions.checkNotNull with a
   * message that null may not be returned.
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
   * Calls gson() on AppComponent for each get() and throws NullPointerException with the shown
   * message on null.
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
   * The setters pass values through Preconditions.checkNotNull before storing them. build() runs Preconditions.checkBuilderRequirement on both fields
   * first, so the component is not constructed until both are checked.
   */
  private static final class Builder implements BusinessLabelLineComponent.Builder {
    /**
     * Null until view() is called; build() rejects that case.
     */
    private BusinessLabelLineView businessLabelLineModule;

    private AppComponent appComponent;

    @Override
    public Builder view(BusinessLabelLineView businessLabelLineModule) {
      this.businessLabelLineModule = Preconditions.checkNotNull(businessLabelLineModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BusinessLabelLineComponent build() {
      // Throws IllegalStateException naming the class when a setter was skipped. Explicit null
      // values were already refused by the setters.
      Preconditions.checkBuilderRequirement(businessLabelLineModule, BusinessLabelLineView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelLineComponentImpl(this);
    }
  }
}
