/*
 * Builds the object graph for one TattooSmallPrintActivity, which receives two presenters: a
 * CommonPresenter bound to the CallbackView and a TattooSmallPrintPresenter bound to the
 * TattooSmallPrintView. Six providers forward to the AppComponent and are shared by both models
 * and both presenters, while the two views are wrapped as fixed instances. The small print
 * presenter's factory receives the same common presenter cache that inject() reads, so any
 * CommonPresenter it obtains is the instance injected into the activity. All objects are made
 * lazily; the required order is builder(), the three setters, build(), then inject().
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
import com.welmelio.peripage.mvp.model.TattooSmallPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallPrintPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallPrintActivityMembersInjector;
import contract.CallbackView;
import contract.TattooSmallPrintView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for TattooSmallPrintActivity: the small tattoo print presenter and the common presenter it shares with the screen.
 */
public final class TattooSmallPrintComponent {
  /**
   * All fields are raw Providers, so inject() casts what they return. Each cast matches the
   * factory that fills the field.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Holds the TattooSmallPrintView given to permissionView(). This provider goes to the small
   * print presenter, while callbackViewProvider goes to the common presenter.
   */
  private Provider permissionViewProvider;

  private Provider callbackViewProvider;

  private Provider commonModelProvider;

  private Provider commonPresenterProvider;

  private Provider tattooSmallPrintModelProvider;

  private Provider tattooSmallPrintPresenterProvider;

  /**
   * Only Builder.build() calls this, after all three inputs have passed their null checks.
   */
  private TattooSmallPrintComponent(AppComponent appComponent, TattooSmallPrintView permissionView, CallbackView callbackView) {
    initialize(appComponent, permissionView, callbackView);
  }

  /**
   * Each call starts a fresh Builder. Components built separately share nothing but the
   * AppComponent, because each one has its own model and presenter caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, TattooSmallPrintView permissionView, CallbackView callbackView) {
    // These six providers wrap appComponent without calling it, so nothing is fetched from the
    // AppComponent until a cache first asks.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.permissionViewProvider = InstanceFactory.create(permissionView);
    this.callbackViewProvider = InstanceFactory.create(callbackView);
    // Scoped, so one component builds one model and one presenter.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // This must be assigned before the small print presenter line, which reads this field as its
    // last argument. Swapping the two lines would hand that factory null.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, callbackViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Scoped, so one component builds one model and one presenter.
    this.tattooSmallPrintModelProvider = DoubleCheck.provider(TattooSmallPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Both presenters share the six AppComponent providers but receive different view providers
    // and different models.
    this.tattooSmallPrintPresenterProvider = DoubleCheck.provider(TattooSmallPrintPresenter_Factory.create(tattooSmallPrintModelProvider, permissionViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenterProvider));
  }

  public void inject(TattooSmallPrintActivity instance) {
    // Both gets read DoubleCheck caches. Repeated inject() calls, or injecting a second activity
    // with this component, therefore reuse the same two presenters.
    TattooSmallPrintActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
    ActivityPresenterInjector.injectPresenter(instance, (TattooSmallPrintPresenter) tattooSmallPrintPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private TattooSmallPrintView permissionView;

    private CallbackView callbackView;

    /**
     * Every setter returns this for chaining, and a repeated call overwrites the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder permissionView(TattooSmallPrintView permissionView) {
      this.permissionView = Preconditions.checkNotNull(permissionView);
      return this;
    }

    public Builder callbackView(CallbackView callbackView) {
      this.callbackView = Preconditions.checkNotNull(callbackView);
      return this;
    }

    public TattooSmallPrintComponent build() {
      // The checks run in the order permissionView, callbackView, appComponent, so with several
      // inputs missing the IllegalStateException names the first one. For example, with only
      // appComponent set, it names TattooSmallPrintView.
      Preconditions.checkBuilderRequirement(permissionView, TattooSmallPrintView.class);
      Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TattooSmallPrintComponent(appComponent, permissionView, callbackView);
    }
  }

  /**
   * Forwards to appComponent.repositoryManager() on each get() and caches nothing. The same
   * AppComponent reference is kept for the component's whole lifetime.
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
   * Same forwarding for gson(). A null return fails with a NullPointerException that carries the
   * message shown, and the providers below repeat this for their own AppComponent methods.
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
}
