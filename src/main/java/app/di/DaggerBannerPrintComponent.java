/*
 * Given an AppComponent and a BrowseView, creates one presenter and sets it on a
 * BannerPrintActivity. The builder null-checks each input, build() confirms both were set, and the
 * constructor's initialize call chains AppComponent lookups into a model factory and then a
 * presenter factory. Model and presenter are wrapped in DoubleCheck, so each is created lazily on
 * the first inject and reused by every later inject on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BannerPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.BannerPrintActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

// Wires the presenter of BannerPrintActivity from the app-level component.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBannerPrintComponent implements BannerPrintComponent {
  // Holds a RepositoryManagerProvider, so get() yields the AppComponent's IRepositoryManager; the
  // model factory takes it.
  private Provider handlerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  // DoubleCheck caches the model, so it is built once, on the first presenter request, not at
  // construction.
  private Provider bannerPrintModelProvider;

  // Shares its name with the constructor and initialize parameter that holds the raw BrowseView;
  // this field holds the InstanceFactory wrapping that view.
  private Provider bannerPrintModule;

  private Provider errorHandlerProvider;

  // Holds an ImageLoaderProvider, so get() yields the AppComponent's ImageLoader.
  private Provider appConfigProvider;

  // Holds an AppManagerProvider, so get() yields the AppComponent's AppManager.
  private Provider deviceInfoProvider;

  // Caching provider: every inject on this component hands out the same BannerPrintPresenter.
  private Provider bannerPrintPresenterProvider;

  // Reached only from Builder.build(), after both inputs have been checked non-null.
  private DaggerBannerPrintComponent(AppComponent appComponent, contract.BrowseView bannerPrintModule) {

    initialize(appComponent, bannerPrintModule);

  }

  // Set appComponent and view in either order, then call build().
  public static BannerPrintComponent.Builder builder() {
    return new DaggerBannerPrintComponent.Builder();
  }

  // Each create() call captures provider fields as they stand when it runs, so lookups and the
  // view wrapper must be assigned before the factories that take them; a reordered line would hand
  // a factory a null provider.
  private void initialize(AppComponent appComponent, contract.BrowseView bannerPrintModule) {
    this.handlerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.bannerPrintModelProvider = DoubleCheck.provider(BannerPrintModelFactory.create(handlerProvider, gsonProvider, applicationProvider));
    this.bannerPrintModule = InstanceFactory.create(bannerPrintModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.appConfigProvider = new ImageLoaderProvider(appComponent);
    this.deviceInfoProvider = new AppManagerProvider(appComponent);
    // The this. prefix is required: without it the name resolves to the BrowseView parameter
    // rather than its provider.
    this.bannerPrintPresenterProvider = DoubleCheck.provider(BannerPrintPresenter_Factory.create(bannerPrintModelProvider, this.bannerPrintModule, errorHandlerProvider, applicationProvider, appConfigProvider, deviceInfoProvider));
  }

  // The first get() also builds the model; the cast is needed because the field is a raw Provider.
  private BannerPrintActivity injectBannerPrintActivity(BannerPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (BannerPrintPresenter) bannerPrintPresenterProvider.get());
    return instance;
  }

  // For example, two activities injected from one component receive the same presenter instance.
  @Override
  public void inject(BannerPrintActivity activity) {
    injectBannerPrintActivity(activity);
  }

  // Each setter rejects null at once with a NullPointerException; a repeated call replaces the
  // earlier value.
  private static final class Builder implements BannerPrintComponent.Builder {
    private contract.BrowseView bannerPrintModule;

    private AppComponent appComponent;

    /**
     * Throws IllegalStateException if view, then appComponent, is still unset.
     */
    @Override
    public BannerPrintComponent build() {
      Preconditions.checkBuilderRequirement(bannerPrintModule, contract.BrowseView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBannerPrintComponent(appComponent, bannerPrintModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(contract.BrowseView bannerPrintModule) {
      this.bannerPrintModule = Preconditions.checkNotNull(bannerPrintModule);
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
