package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.LocalBillModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LocalBillPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LocalBillPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LocalBillFragment;

import contract.LocalBillModule;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for LocalBillFragment from the app component and a LocalBillModule. Each
 * provider field is filled once in initialize() and never reassigned.
 */
public final class LocalBillComponentImpl implements LocalBillComponent {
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
  private LocalBillComponentImpl(i8.a_2 appComponentParam, LocalBillModule localBillModuleParam) {
    initialize(appComponentParam, localBillModuleParam);
  }

  public static LocalBillComponent.Builder newBuilder() {
    return new LocalBillComponentImpl.Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand when it is called. An
   * unassigned field would go in as null, so the base providers precede the model, and all of them
   * precede the presenter.
   */
  private void initialize(final i8.a_2 appComponentParam,
      final LocalBillModule localBillModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model shares the manager, Gson and application providers with the presenter's inputs.
    this.modelProvider = dagger.internal.a_2.b(LocalBillModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.c_2.a(localBillModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // The presenter reuses modelProvider, so it sees the same model wiring built just above.
    this.presenterProvider = dagger.internal.a_2.b(LocalBillPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  /**
   * The presenter is injected through the fragment injector, not the activity one used by the
   * activity components.
   */
  private LocalBillFragment injectLocalBillFragment(LocalBillFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (LocalBillPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LocalBillFragment fragment) {
    injectLocalBillFragment(fragment);
  }

  /**
   * Both the app component and the module must be set before build(), or its checks reject the
   * call.
   */
  private static final class Builder implements LocalBillComponent.Builder {
    private i8.a_2 appComponent;

    private LocalBillModule localBillModule;

    @Override
    public LocalBillComponent build() {
      // The module is checked before the app component, so a missing module is reported first.
      dagger.internal.d_2.a(localBillModule, LocalBillModule.class);
      dagger.internal.d_2.a(appComponent, i8.a_2.class);
      return new LocalBillComponentImpl(appComponent, localBillModule);
    }

    @Override
    public LocalBillComponentImpl.Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = (i8.a_2) dagger.internal.d_2.b(appComponent);
      return this;
    }

    @Override
    public LocalBillComponentImpl.Builder localBillModule(LocalBillModule localBillModule) {
      this.localBillModule = (LocalBillModule) dagger.internal.d_2.b(localBillModule);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() call and keeps no copy of its own. A null result
   * is meant to fail with the message below.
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
