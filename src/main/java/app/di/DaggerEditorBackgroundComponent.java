package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorBackgroundModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorBackgroundPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorBackgroundPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorBackgroundFragment;

import contract.EditorBackgroundModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the editor background fragment; it wires one cached model and presenter from the
 * app component and the supplied module.
 */
public final class DaggerEditorBackgroundComponent implements EditorBackgroundFragmentComponent {
  private id.a_2 serviceProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 editorBackgroundModel;

  private id.a_2 editorBackgroundModule;

  private id.a_2 errorHandlerProvider;

  private id.a_2 dataManagerProvider;

  private id.a_2 printerProvider;

  private id.a_2 editorBackgroundPresenter;

  private DaggerEditorBackgroundComponent(
      i8.a_2 appComponentParam, EditorBackgroundModule editorBackgroundModuleParam) {

    initialize(appComponentParam, editorBackgroundModuleParam);
  }

  public static Builder builder() {
    return new EditorBackgroundBuilder();
  }

  /**
   * Each factory below takes providers assigned above it, so this order must be kept.
   */
  private void initialize(
      final i8.a_2 appComponentParam,
      final EditorBackgroundModule editorBackgroundModuleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached with DoubleCheck, so the presenter and any later request share one model per
    // component.
    this.editorBackgroundModel =
        DoubleCheck.provider(
            EditorBackgroundModel_Factory.create(
                serviceProvider, gsonProvider, applicationProvider));
    // The module instance is handed through unchanged; each get returns the object set on the
    // builder.
    this.editorBackgroundModule = InstanceFactory.create(editorBackgroundModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // One presenter per component; injecting again reuses it rather than building a new one.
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

  /**
   * Only the presenter is injected; the cast narrows the untyped provider result.
   */
  private EditorBackgroundFragment injectFragment(EditorBackgroundFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (EditorBackgroundPresenter) editorBackgroundPresenter.get());
    return instance;
  }

  @Override
  public void inject(EditorBackgroundFragment editorBackgroundFragment) {
    injectFragment(editorBackgroundFragment);
  }

  private static final class EditorBackgroundBuilder implements Builder {
    private i8.a_2 appComponent;

    private EditorBackgroundModule editorBackgroundModuleParam;

    @Override
    public EditorBackgroundFragmentComponent build() {
      // Both inputs are required; a missing one throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(editorBackgroundModuleParam, EditorBackgroundModule.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerEditorBackgroundComponent(appComponent, editorBackgroundModuleParam);
    }

    @Override
    public EditorBackgroundBuilder setAppComponent(i8.a_2 appComponentParam) {
      // Null fails here with NullPointerException rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public EditorBackgroundBuilder setModule(EditorBackgroundModule editorBackgroundModuleParam) {
      this.editorBackgroundModuleParam = Preconditions.checkNotNull(editorBackgroundModuleParam);
      return this;
    }
  }

  /**
   * These adapters read the app component on every get and cache nothing themselves.
   */
  private static class ServiceProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ServiceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null from the app component throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    DataManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    PrinterProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
