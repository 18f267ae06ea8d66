/*
 * Given an AppComponent and a BusinessLabelDownloadView, creates one presenter and sets it on a
 * BusinessLabelDownloadFragment. The builder null-checks each input, build() confirms both were
 * set, and the constructor's initialize call chains AppComponent lookups into a model factory and
 * then a presenter factory. Model and presenter are wrapped in DoubleCheck, so each is created
 * lazily on the first inject and reused by every later inject on the same component. Fragments get
 * the presenter through the fragment injector rather than the activity one.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelDownloadModel_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDownloadPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDownloadPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelDownloadFragment;

import contract.BusinessLabelDownloadView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

// Wires the presenter of BusinessLabelDownloadFragment from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBusinessLabelDownloadComponent implements BusinessLabelDownloadComponent {
  // Holds a RepositoryManagerProvider, so get() yields the AppComponent's IRepositoryManager; the
  // model factory takes it.
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  // DoubleCheck caches the model, so it is built once, on the first presenter request, not at
  // construction.
  private Provider businessLabelDownloadModel_Provider;

  // Shares its name with the constructor and initialize parameter that holds the raw view; this
  // field holds the InstanceFactory wrapping it.
  private Provider businessLabelDownloadModule;

  private Provider errorHandlerProvider;

  // Holds an ImageLoaderProvider, so get() yields the AppComponent's ImageLoader.
  private Provider appConfigProvider;

  // Holds an AppManagerProvider, so get() yields the AppComponent's AppManager.
  private Provider deviceInfoProvider;

  // Caching provider: every inject on this component hands out the same
  // BusinessLabelDownloadPresenter.
  private Provider downloadPresenterProvider;

  // Reached only from Builder.build(), after both inputs have been checked non-null.
  private DaggerBusinessLabelDownloadComponent(AppComponent appComponent, BusinessLabelDownloadView businessLabelDownloadModule) {

    initialize(appComponent, businessLabelDownloadModule);

  }

  // Set appComponent and view in either order, then call build().
  public static BusinessLabelDownloadComponent.Builder builder() {
    return new DaggerBusinessLabelDownloadComponent.Builder();
  }

  // Each create() call captures provider fields as they stand when it runs, so lookups and the
  // view wrapper must be assigned before the factories that take them; a reordered line would hand
  // a factory a null provider.
  private void initialize(AppComponent appComponent, BusinessLabelDownloadView businessLabelDownloadModule) {
    this.handlerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.businessLabelDownloadModel_Provider = DoubleCheck.provider(BusinessLabelDownloadModel_Factory.create(handlerProvider, gsonProvider, applicationProvider));
    this.businessLabelDownloadModule = InstanceFactory.create(businessLabelDownloadModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new ImageLoaderProvider(appComponent);
    this.deviceInfoProvider = new AppManagerProvider(appComponent);
    // The this. prefix is required: without it the name resolves to the view parameter rather than
    // its provider.
    this.downloadPresenterProvider = DoubleCheck.provider(BusinessLabelDownloadPresenter_Factory.create(businessLabelDownloadModel_Provider, this.businessLabelDownloadModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  // The first get() also builds the model; the cast is needed because the field is a raw Provider.
  private BusinessLabelDownloadFragment injectBusinessLabelDownloadFragment(BusinessLabelDownloadFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelDownloadPresenter) downloadPresenterProvider.get());
    return instance;
  }

  // For example, two fragments injected from one component receive the same presenter instance; a
  // new component gives a new presenter.
  @Override
  public void inject(BusinessLabelDownloadFragment fragment) {
    injectBusinessLabelDownloadFragment(fragment);
  }

  // Each setter rejects null at once with a NullPointerException; a repeated call replaces the
  // earlier value.
  private static final class Builder implements BusinessLabelDownloadComponent.Builder {
    private BusinessLabelDownloadView businessLabelDownloadModule;

    private AppComponent appComponent;

    /**
     * Throws IllegalStateException if view, then appComponent, is still unset.
     */
    @Override
    public BusinessLabelDownloadComponent build() {
      Preconditions.checkBuilderRequirement(businessLabelDownloadModule, BusinessLabelDownloadView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBusinessLabelDownloadComponent(appComponent, businessLabelDownloadModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BusinessLabelDownloadView businessLabelDownloadModule) {
      this.businessLabelDownloadModule = Preconditions.checkNotNull(businessLabelDownloadModule);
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
