/*
 * Given an AppComponent and a BusinessLabelSaveView, creates one presenter and sets it on a
 * BusinessLabelSaveFragment. The builder null-checks each input, build() confirms both were set,
 * and the constructor's initialize call chains AppComponent lookups into a model factory and then
 * a presenter factory. Model and presenter are wrapped in DoubleCheck, so each is created lazily
 * on the first inject and reused by every later inject on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelSaveModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSavePresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSavePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelSaveFragment;

import contract.BusinessLabelSaveView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

// Wires the presenter of BusinessLabelSaveFragment from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBusinessLabelSaveComponent implements BusinessLabelSaveComponent {
  // Holds a RepositoryManagerProvider, so get() yields the AppComponent's IRepositoryManager; the
  // model factory takes it.
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  // DoubleCheck caches the model, so it is built once, on the first presenter request, not at
  // construction.
  private Provider businessLabelSaveModel_Provider;

  // Shares its name with the constructor and initialize parameter that holds the raw view; this
  // field holds the InstanceFactory wrapping it.
  private Provider businessLabelSaveModule;

  private Provider errorHandlerProvider;

  // Holds an ImageLoaderProvider, so get() yields the AppComponent's ImageLoader.
  private Provider appConfigProvider;

  // Holds an AppManagerProvider, so get() yields the AppComponent's AppManager.
  private Provider deviceInfoProvider;

  // Caching provider: every inject on this component hands out the same
  // BusinessLabelSavePresenter.
  private Provider savePresenterProvider;

  // Reached only from Builder.build(), after both inputs have been checked non-null.
  private DaggerBusinessLabelSaveComponent(AppComponent appComponent, BusinessLabelSaveView businessLabelSaveModule) {

    initialize(appComponent, businessLabelSaveModule);

  }

  // Set appComponent and view in either order, then call build().
  public static BusinessLabelSaveComponent.Builder builder() {
    return new DaggerBusinessLabelSaveComponent.Builder();
  }

  // Each create() call captures provider fields as they stand when it runs, so lookups and the
  // view wrapper must be assigned before the factories that take them; a reordered line would hand
  // a factory a null provider.
  private void initialize(AppComponent appComponent, BusinessLabelSaveView businessLabelSaveModule) {
    this.handlerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.businessLabelSaveModel_Provider = DoubleCheck.provider(BusinessLabelSaveModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
    this.businessLabelSaveModule = InstanceFactory.create(businessLabelSaveModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new ImageLoaderProvider(appComponent);
    this.deviceInfoProvider = new AppManagerProvider(appComponent);
    // The this. prefix is required: without it the name resolves to the view parameter rather than
    // its provider.
    this.savePresenterProvider = DoubleCheck.provider(BusinessLabelSavePresenter_Factory.create(businessLabelSaveModel_Provider, this.businessLabelSaveModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  // The first get() also builds the model; the cast is needed because the field is a raw Provider.
  private BusinessLabelSaveFragment injectBusinessLabelSaveFragment(BusinessLabelSaveFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelSavePresenter) savePresenterProvider.get());
    return instance;
  }

  // For example, two fragments injected from one component receive the same presenter instance.
  @Override
  public void inject(BusinessLabelSaveFragment fragment) {
    injectBusinessLabelSaveFragment(fragment);
  }

  // Each setter rejects null at once with a NullPointerException; a repeated call replaces the
  // earlier value.
  private static final class Builder implements BusinessLabelSaveComponent.Builder {
    private BusinessLabelSaveView businessLabelSaveModule;

    private AppComponent appComponent;

    /**
     * Throws IllegalStateException if view, then appComponent, is still unset.
     */
    @Override
    public BusinessLabelSaveComponent build() {
      Preconditions.checkBuilderRequirement(businessLabelSaveModule, BusinessLabelSaveView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBusinessLabelSaveComponent(appComponent, businessLabelSaveModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BusinessLabelSaveView businessLabelSaveModule) {
      this.businessLabelSaveModule = Preconditions.checkNotNull(businessLabelSaveModule);
      return this;
    }
  }

  // This class and the five after it each ask the AppComponent on every get() without caching; a
  // null result throws NullPointerException carrying the message below.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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
}
