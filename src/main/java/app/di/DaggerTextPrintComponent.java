/*
 * Gives TextPrintActivity its presenter. The builder from newBuilder() takes an AppComponent and a
 * SwitchView. initialize() feeds forwarding providers for app services into a cached model, then
 * the model, view and services into a cached presenter. inject() requests that presenter and
 * passes it to ActivityPresenterInjector. One presenter and one model exist per component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TextPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;

import com.jess.arms.di.component.AppComponent;
import contract.SwitchView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerTextPrintComponent implements TextPrintComponent {
  /**
   * Read only by the presenter factory.
   */
  private Provider modelProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Returns the SwitchView supplied to view() on every get().
   */
  private Provider<SwitchView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TextPrintPresenter> presenterProvider;

  /**
   * Private, so only build() creates instances, after both inputs are checked.
   */
  private DaggerTextPrintComponent(
      AppComponent appComponent,
      SwitchView textPrintModuleParam) {
    initialize(appComponent, textPrintModuleParam);
  }

  /**
   * Each call starts an empty builder.
   */
  public static TextPrintComponent.Builder newBuilder() {
    return new TextPrintComponentBuilder();
  }

  /**
   * Providers are assigned before the factories that take them, since a factory keeps the
   * reference it is passed and a null field would stay null inside it. The AppComponent is not
   * queried during initialization.
   */
  private void initialize(final AppComponent appComponent,
      final SwitchView textPrintModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model is made on the first get() and reused after that.
    this.modelProvider =
        DoubleCheck.provider(
            TextPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(textPrintModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The first get() builds the presenter and, through it, the model. Later calls return the
    // stored presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            TextPrintPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each call passes the same cached presenter, so two activities injected by one component share
   * it.
   */
  private TextPrintActivity injectTextPrintActivity(TextPrintActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TextPrintActivity activity) {
    injectTextPrintActivity(activity);
  }

  private static final class TextPrintComponentBuilder implements TextPrintComponent.Builder {
    private SwitchView textPrintModule;

    private AppComponent appComponent;

    @Override
    public TextPrintComponent build() {
      // A missing view() or appComponent() call produces IllegalStateException naming the class.
      Preconditions.checkBuilderRequirement(textPrintModule, SwitchView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTextPrintComponent(appComponent, textPrintModule);
    }

    @Override
    public TextPrintComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TextPrintComponentBuilder view(SwitchView textPrintModule) {
      // Null fails here with NullPointerException instead of at build().
      this.textPrintModule = Preconditions.checkNotNull(textPrintModule);
      return this;
    }
  }

  /**
   * Re-reads appComponent.repositoryManager() on each get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
