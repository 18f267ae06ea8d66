/*
 * Builds the object graph for one TextPrintDraftsActivity and sets its single presenter. The
 * builder collects a TextPrintDraftsView and the AppComponent, rejecting null or unset values
 * before the private constructor runs initialize. App-level services are looked up from
 * AppComponent on each get. The model and presenter are wrapped by DoubleCheck, so one of each
 * exists per component. inject reads the cached presenter and sets it through
 * ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TextPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintDraftsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintDraftsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintDraftsActivity;

import app.di.TextPrintDraftsInjector.TextPrintDraftsComponentFactory;
import contract.TextPrintDraftsView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTextPrintDraftsComponent implements TextPrintDraftsInjector {
  /**
   * Raw Provider fields; the presenter is cast on read in injectTextPrintDraftsActivity, so a
   * wrong type shows up as ClassCastException during inject.
   */
  private Provider textPrintDraftsModel;

  private Provider textPrintDraftsModule;

  private Provider rxErrorHandlerProvider;

  private Provider appManagerProvider;

  private Provider configProvider;

  /**
   * Scoped, so every inject call on this component hands out the same presenter.
   */
  private Provider textPrintDraftsPresenter;

  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Private; instances come only from the builder after its required-value checks.
   */
  private DaggerTextPrintDraftsComponent(AppComponent appComponentParam,
      TextPrintDraftsView textPrintDraftsModuleParam) {

    initialize(appComponentParam, textPrintDraftsModuleParam);

  }

  /**
   * A new builder per call; nothing carries over between builders.
   */
  public static TextPrintDraftsComponentFactory builder() {
    return new TextPrintDraftsComponentBuilder();
  }

  /**
   * Order is required: factory calls capture the field values current at that moment, so providers
   * consumed later must already be assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final TextPrintDraftsView textPrintDraftsModuleParam) {
    // The repository, Gson and application providers feed the model, so they are created before
    // it.
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model comes from TextPrintModelFactory and is cached by DoubleCheck after its first
    // creation.
    this.textPrintDraftsModel = DoubleCheck.provider(
        TextPrintModelFactory.create(this.repositoryProvider, this.gsonProvider,
        this.applicationProvider));
    // Every get on this provider returns the same TextPrintDraftsView passed to the builder.
    this.textPrintDraftsModule = InstanceFactory.create(textPrintDraftsModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.configProvider = new ImageLoaderProvider(appComponentParam);
    // Arguments follow the order of TextPrintDraftsPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.textPrintDraftsPresenter = DoubleCheck.provider(
        TextPrintDraftsPresenter_Factory.create(textPrintDraftsModel, textPrintDraftsModule,
        rxErrorHandlerProvider, applicationProvider, configProvider, appManagerProvider));
  }

  @Override
  public void inject(TextPrintDraftsActivity activity) {
    // Safe to call again only in the sense that the same cached presenter is set once more.
    injectTextPrintDraftsActivity(activity);
  }

  private TextPrintDraftsActivity injectTextPrintDraftsActivity(
      TextPrintDraftsActivity textPrintDraftsActivity) {
    // The first get may create the presenter and its model; later gets return the cached object.
    ActivityPresenterInjector.injectPresenter(textPrintDraftsActivity,
        (TextPrintDraftsPresenter) textPrintDraftsPresenter.get());
    return textPrintDraftsActivity;
  }

  /**
   * Setters may be called in any order and may be repeated, each call replacing the stored value.
   * Every build call yields an independent component.
   */
  private static final class TextPrintDraftsComponentBuilder
      implements TextPrintDraftsComponentFactory {
    private TextPrintDraftsView textPrintDraftsModule;

    private AppComponent appComponent;

    private TextPrintDraftsComponentBuilder() {
    }

    @Override
    public TextPrintDraftsComponentBuilder textPrintDraftsModule(
        TextPrintDraftsView textPrintDraftsModuleParam) {
      // Rejects null immediately with NullPointerException.
      this.textPrintDraftsModule = Preconditions.checkNotNull(textPrintDraftsModuleParam);
      return this;
    }

    @Override
    public TextPrintDraftsComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public TextPrintDraftsInjector build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(textPrintDraftsModule, TextPrintDraftsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTextPrintDraftsComponent(appComponent, textPrintDraftsModule);
    }
  }

  /**
   * The AppComponent method runs on each get, not when the provider is built; a null return raises
   * NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * No caching here; each get asks AppComponent again.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed to the presenter factory; looked up lazily on each get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stored as configProvider and passed to the presenter as its image loader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
