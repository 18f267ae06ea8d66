/*
 * Builds and injects the presenter for TextImportActivity without a component interface: callers
 * use builder(), the public Builder and injectActivity() directly. initialize() turns each
 * AppComponent service into a lookup provider and wraps the TextImportView in a constant provider.
 * It then chains a cached model into a cached presenter. injectActivity() pulls the presenter,
 * casts it from the raw provider and passes it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TextImportModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.TextImportPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextImportPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextImportActivity;
import contract.TextImportView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenters of TextImportActivity from the app component and the screen, and injects them.
 */
public final class DaggerTextImportComponent {
  /**
   * All providers are held raw, so values leave them as Object and must be cast where they are
   * used, as in injectActivity().
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Holds the TextImportView passed to the builder; InstanceFactory returns that same view on
   * every get().
   */
  private Provider textImportModuleProvider;

  private Provider textImportModelProvider;

  private Provider textImportPresenterProvider;

  /**
   * Only build() calls this, after both arguments have passed its checks.
   */
  private DaggerTextImportComponent(AppComponent appComponent, TextImportView textImportModule) {
    initialize(appComponent, textImportModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, TextImportView textImportModule) {
    // Each of these only stores the AppComponent; no service is fetched until a factory calls
    // get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.textImportModuleProvider = InstanceFactory.create(textImportModule);
    // Scoped, so one component builds one model and one presenter.
    this.textImportModelProvider = DoubleCheck.provider(TextImportModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Argument order must match TextImportPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager. It reads textImportModelProvider, so it must be
    // created after that field is set.
    this.textImportPresenterProvider = DoubleCheck.provider(TextImportPresenter_Factory.create(textImportModelProvider, textImportModuleProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public void injectActivity(TextImportActivity instance) {
    // The cast is needed because the field is a raw Provider. The first call builds the model and
    // presenter, and later calls return the same presenter, so two activities injected from one
    // component share it.
    ActivityPresenterInjector.injectPresenter(instance, (TextImportPresenter) textImportPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private TextImportView textImportModule;

    /**
     * Returns this so that calls can be chained; a second call replaces the stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder textImportModule(TextImportView textImportModule) {
      this.textImportModule = Preconditions.checkNotNull(textImportModule);
      return this;
    }

    public DaggerTextImportComponent build() {
      // The view is checked first, so with both arguments missing the IllegalStateException names
      // TextImportView.
      Preconditions.checkBuilderRequirement(textImportModule, TextImportView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTextImportComponent(appComponent, textImportModule);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on each get() and turns a null result into a
   * NullPointerException with this message. The classes below repeat the pattern for the other
   * services.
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
   * Read only by the model factory.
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

  /**
   * Shared by the model factory and the presenter factory.
   */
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

  /**
   * This and the two classes below feed only the presenter factory; the model never sees them.
   */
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
