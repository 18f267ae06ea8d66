/*
 * Connects the editor background fragment to its presenter. The builder collects the view through
 * view() and the AppComponent, and build() will not proceed until both are present. initialize()
 * then lays out the graph. Adapters fetch app services from the AppComponent, and a model is
 * memoized over the repository manager, Gson and Application adapters. A presenter is memoized
 * over that model, the view and the error handler, Application, image loader and app manager
 * adapters. Each inject() call places the cached presenter on the given fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorBackgroundModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorBackgroundPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorBackgroundPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorBackgroundFragment;

import contract.EditorBackgroundView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerEditorBackgroundComponent implements EditorBackgroundFragmentComponent {
  /**
   * Reads the IRepositoryManager; the model factory is its only consumer.
   */
  private Provider serviceProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Nothing is built here until the presenter's first get() pulls it in.
   */
  private Provider editorBackgroundModel;

  /**
   * Holds the view supplied to the builder and returns it unchanged.
   */
  private Provider editorBackgroundModule;

  private Provider errorHandlerProvider;

  private Provider dataManagerProvider;

  private Provider printerProvider;

  /**
   * Shared by every fragment injected through this component instance.
   */
  private Provider editorBackgroundPresenter;

  /**
   * Only the builder calls this, after its checks pass, so initialize() never sees a null
   * argument.
   */
  private DaggerEditorBackgroundComponent(
      AppComponent appComponentParam, EditorBackgroundView editorBackgroundModuleParam) {

    initialize(appComponentParam, editorBackgroundModuleParam);
  }

  public static Builder builder() {
    return new EditorBackgroundBuilder();
  }

  /**
   * Every provider passed to a factory is assigned above it, since a field still null at create()
   * time would be captured as null.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final EditorBackgroundView editorBackgroundModuleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.editorBackgroundModel =
        DoubleCheck.provider(
            EditorBackgroundModel_Factory.create(
                serviceProvider, gsonProvider, applicationProvider));
    this.editorBackgroundModule = InstanceFactory.create(editorBackgroundModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // DoubleCheck makes the presenter, and through it the model, a single instance per component.
    this.editorBackgroundPresenter =
        DoubleCheck.provider(
            EditorBackgroundPresenter_Factory.create(
                editorBackgroundModel,
                editorBackgroundModule,
                errorHandlerProvider,
                applicationProvider,
                dataManagerProvider,
                printerProvider));
  }

  private EditorBackgroundFragment injectFragment(EditorBackgroundFragment instance) {
    // The cast is required because the provider fields are raw; on the first call this get()
    // constructs the model and the presenter.
    FragmentPresenterInjector.injectPresenter(instance, (EditorBackgroundPresenter) editorBackgroundPresenter.get());
    return instance;
  }

  @Override
  public void inject(EditorBackgroundFragment editorBackgroundFragment) {
    injectFragment(editorBackgroundFragment);
  }

  private static final class EditorBackgroundBuilder implements Builder {
    private AppComponent appComponent;

    private EditorBackgroundView editorBackgroundModuleParam;

    @Override
    public EditorBackgroundFragmentComponent build() {
      // The view is checked first, so a builder missing both values reports the view.
      Preconditions.checkBuilderRequirement(editorBackgroundModuleParam, EditorBackgroundView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditorBackgroundComponent(appComponent, editorBackgroundModuleParam);
    }

    @Override
    public EditorBackgroundBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public EditorBackgroundBuilder view(EditorBackgroundView editorBackgroundModuleParam) {
      // Null fails here with NullPointerException rather than later in build().
      this.editorBackgroundModuleParam = Preconditions.checkNotNull(editorBackgroundModuleParam);
      return this;
    }
  }

  /**
   * Each adapter below asks the AppComponent again on every get() and keeps no copy; null replies
   * become NullPointerException with the given message.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Supplies the ImageLoader.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements Provider {
    private final AppComponent appComponent;

    PrinterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Supplies the AppManager.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
