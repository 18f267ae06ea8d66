/*
 * Builds the presenter for one WrongDraftActivity from an AppComponent and a WrongDraftView.
 * initialize() wraps each AppComponent service in a small provider class and wraps the view as a
 * fixed instance, then stacks them into a scoped model and a scoped presenter; inject asks for the
 * presenter and sets it on the activity. Each service provider re-reads the AppComponent on every
 * get() and fails with NullPointerException if that accessor returns null. Nothing is built until
 * inject runs.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.WrongDraftModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.WrongDraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import contract.WrongDraftView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenters of WrongDraftActivity from the app component and the screen, and injects them.
 */
public final class WrongDraftComponent {
  /**
   * These raw Provider fields are set once, by initialize() from the constructor.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Always hands back the view given to the builder.
   */
  private Provider viewProvider;

  /**
   * Scoped: the model is built when the presenter is first created and is reused after that.
   */
  private Provider wrongDraftModelProvider;

  /**
   * Scoped: every inject on the same component sets the same presenter.
   */
  private Provider wrongDraftPresenterProvider;

  /**
   * All wiring happens in initialize(); construction creates no model and no presenter.
   */
  private WrongDraftComponent(AppComponent appComponent, WrongDraftView view) {
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, WrongDraftView view) {
    // These wrappers only keep the AppComponent; no accessor is called until some get() runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.viewProvider = InstanceFactory.create(view);
    // Scoped, so one component builds one model and one presenter.
    this.wrongDraftModelProvider = DoubleCheck.provider(WrongDraftModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes the scoped model provider rather than the raw factory, so the presenter gets the
    // single cached model.
    this.wrongDraftPresenterProvider = DoubleCheck.provider(WrongDraftPresenter_Factory.create(wrongDraftModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public void inject(WrongDraftActivity instance) {
    // The cast is needed because the field is a raw Provider; get() builds the model and the
    // presenter on the first call.
    ActivityPresenterInjector.injectPresenter(instance, (WrongDraftPresenter) wrongDraftPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private WrongDraftView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(WrongDraftView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public WrongDraftComponent build() {
      // Checks the view first, then the AppComponent; a setter that was never called throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, WrongDraftView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WrongDraftComponent(appComponent, view);
    }
  }

  /**
   * Each of the six nested classes below reads one AppComponent accessor on every get() and caches
   * nothing itself; the caching comes from the scoped providers that call them.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the accessor becomes a NullPointerException carrying this message.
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
      // The Application is read by both the model factory and the presenter factory.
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
      // Like the error handler and the app manager, this is passed only to the presenter factory.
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
