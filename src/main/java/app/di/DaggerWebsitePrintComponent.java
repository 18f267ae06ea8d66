/*
 * Builds two independent model-and-presenter chains for WebsitePrintActivity: one from the
 * WebsitePrintView and one from a CallbackView. Both chains read the same AppComponent-backed
 * providers set up in initialize(). DoubleCheck caches each chain's model and presenter per
 * component. inject() writes the website print presenter through ActivityPresenterInjector and the
 * common presenter through the activity's own members injector, and the Builder needs all three
 * inputs before build() succeeds.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.WebsitePrintModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WebsitePrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WebsitePrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivityMembersInjector;
import contract.CallbackView;
import contract.WebsitePrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for WebsitePrintActivity: the website print presenter and the common presenter.
 */
public final class DaggerWebsitePrintComponent implements WebsitePrintComponent {
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  private Provider viewProvider;

  /**
   * Feeds only the common presenter; the website print presenter gets viewProvider instead.
   */
  private Provider commonViewProvider;

  private Provider websitePrintModelProvider;

  private Provider websitePrintPresenterProvider;

  private Provider commonModelProvider;

  private Provider commonPresenterProvider;

  private DaggerWebsitePrintComponent(AppComponent appComponent, WebsitePrintView view, CallbackView commonView) {
    initialize(appComponent, view, commonView);
  }

  public static WebsitePrintComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, WebsitePrintView view, CallbackView commonView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.viewProvider = InstanceFactory.create(view);
    // Both views are wrapped before either chain is created, because each presenter factory
    // captures its view provider when it is created.
    this.commonViewProvider = InstanceFactory.create(commonView);
    // Scoped, so one component builds one model and one presenter.
    this.websitePrintModelProvider = DoubleCheck.provider(WebsitePrintModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.websitePrintPresenterProvider = DoubleCheck.provider(WebsitePrintPresenter_Factory.create(websitePrintModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Scoped, so one component builds one model and one presenter.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WebsitePrintActivity instance) {
    // Each get() builds its chain on first use. Neither presenter depends on the other, so
    // swapping these two lines would only change which one is built first.
    ActivityPresenterInjector.injectPresenter(instance, (WebsitePrintPresenter) websitePrintPresenterProvider.get());
    WebsitePrintActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  private static final class Builder implements WebsitePrintComponent.Builder {
    private AppComponent appComponent;

    private WebsitePrintView view;

    private CallbackView commonView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WebsitePrintView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Supplies the CallbackView that only the common presenter chain uses.
     */
    @Override
    public Builder commonView(CallbackView commonView) {
      this.commonView = Preconditions.checkNotNull(commonView);
      return this;
    }

    @Override
    public WebsitePrintComponent build() {
      // Missing inputs are reported in this order: view, then commonView, then AppComponent.
      Preconditions.checkBuilderRequirement(view, WebsitePrintView.class);
      Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebsitePrintComponent(appComponent, view, commonView);
    }
  }

  /**
   * Asks the AppComponent on each get() and throws NullPointerException with the given message on
   * a null result. The providers below repeat this for their own accessor.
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
      // Both presenter factories receive this same provider, so each presenter gets whatever
      // AppManager the AppComponent returns when that presenter is built.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
