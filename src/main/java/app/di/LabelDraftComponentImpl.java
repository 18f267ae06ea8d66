package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.LabelDraftModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelDraftActivity;

import contract.LabelDraftModule;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for LabelDraftActivity from the app component and a LabelDraftModule.
 * Each provider field is filled once in initialize() and never reassigned.
 */
public final class LabelDraftComponentImpl implements LabelDraftComponent {
  private id.a_2 managerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 modelProvider;

  private id.a_2 moduleInstance;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 configProvider;

  private id.a_2 appDataProvider;

  private id.a_2 presenterProvider;

  /**
   * Private so that instances come only from the Builder, which checks both inputs first.
   */
  private LabelDraftComponentImpl(i8.a_2 appComponentParam, LabelDraftModule labelDraftModuleParam) {
    initialize(appComponentParam, labelDraftModuleParam);
  }

  public static LabelDraftComponent.Builder newBuilder() {
    return new LabelDraftComponentImpl.Builder();
  }

  /**
   * Order matters: each factory is handed the provider fields as they are at the moment of the
   * call. A field still unassigned there would be passed as null, so the manager, Gson and
   * application providers must come before the model, and everything else before the presenter.
   */
  private void initialize(final i8.a_2 appComponentParam,
      final LabelDraftModule labelDraftModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model takes the same manager, Gson and application providers that later reach the
    // presenter.
    this.modelProvider = dagger.internal.a_2.b(LabelDraftModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.c_2.a(labelDraftModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // The presenter takes modelProvider itself, not a new model factory, so presenter and model
    // share one wiring.
    this.presenterProvider = dagger.internal.a_2.b(LabelDraftPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  /**
   * Only the presenter is set on the activity; no other members are filled here.
   */
  private LabelDraftActivity injectLabelDraftActivity(LabelDraftActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (LabelDraftPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LabelDraftActivity activity) {
    injectLabelDraftActivity(activity);
  }

  /**
   * Collects the two inputs; build() can be called only after both setters, or the checks in
   * build() reject it.
   */
  private static final class Builder implements LabelDraftComponent.Builder {
    private i8.a_2 appComponent;

    private LabelDraftModule labelDraftModule;

    @Override
    public LabelDraftComponent build() {
      // The module is checked before the app component; both must be set before the component is
      // constructed.
      dagger.internal.d_2.a(labelDraftModule, LabelDraftModule.class);
      dagger.internal.d_2.a(appComponent, i8.a_2.class);
      return new LabelDraftComponentImpl(appComponent, labelDraftModule);
    }

    @Override
    public LabelDraftComponentImpl.Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = (i8.a_2) dagger.internal.d_2.b(appComponent);
      return this;
    }

    @Override
    public LabelDraftComponentImpl.Builder labelDraftModule(LabelDraftModule labelDraftModule) {
      this.labelDraftModule = (LabelDraftModule) dagger.internal.d_2.b(labelDraftModule);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() call and keeps no copy of its own. A null result
   * is meant to fail with the message below rather than flow on.
   */
  private static class ManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return (o8.h_2) dagger.internal.d_2.c(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.d_2.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    RxErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.d_2.c(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) dagger.internal.d_2.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    AppDataProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) dagger.internal.d_2.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
