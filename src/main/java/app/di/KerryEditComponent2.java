package app.di;

import android.app.Application;

import contract.KerryShipmentView;

import com.google.gson.Gson;
import com.welmelio.peripage.base.BaseActivity_MembersInjector;
import com.welmelio.peripage.mvp.model.KerryEditModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.KerryEditPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.KerryEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the graph for KerryEditActivity. It needs only the app component and one per-screen
 * object, and has no common presenter.
 */
public final class KerryEditComponent2 implements KerryEditComponent {
  /**
   * Private; instances come only from builder(), which checks that both inputs are set.
   */
  private KerryEditComponent2(i8.a_2 appComponentParam, KerryShipmentView kerryEditModuleParam) {

    initialize(appComponentParam, kerryEditModuleParam);
  }

  public static KerryEditComponent.Builder builder() {
    return new KerryEditComponentBuilder();
  }

  private Provider<o8.h_2> objectProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider kerryEditModelProvider;

  private Provider<KerryShipmentView> kerryEditModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> configProvider;

  private Provider<o8.d_2> dataProvider;

  private Provider<KerryEditPresenter> kerryEditPresenterProvider;

  /**
   * Factories capture provider fields when they are created. Keep every assignment above the first
   * factory that reads it, or that factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final i8.a_2 appComponentParam, final KerryShipmentView kerryEditModuleParam) {

    // These wrappers query the app component on every get(); nothing is cached here.
    this.objectProvider = new KerryEditObjectProvider(appComponentParam);
    this.gsonProvider = new KerryEditGsonProvider(appComponentParam);
    this.applicationProvider = new KerryEditApplicationProvider(appComponentParam);
    // Scoped: one model per component instance, reused on every later get().
    this.kerryEditModelProvider =
        DoubleCheck.provider(
            KerryEditModel_Factory.create(objectProvider, gsonProvider, applicationProvider));
    // Always returns the exact object given to setKerryEditModule.
    this.kerryEditModuleProvider = InstanceFactory.create(kerryEditModuleParam);
    this.errorHandlerProvider = new KerryEditErrorHandlerProvider(appComponentParam);
    this.configProvider = new KerryEditConfigProvider(appComponentParam);
    this.dataProvider = new KerryEditDataProvider(appComponentParam);
    // Scoped presenter that receives the same model and app-level providers built above.
    this.kerryEditPresenterProvider =
        DoubleCheck.provider(
            KerryEditPresenter_Factory.create(
                kerryEditModelProvider,
                kerryEditModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                configProvider,
                dataProvider));
  }

  /**
   * Only the base presenter field is set. The first get() builds the presenter and its model.
   */
  private KerryEditActivity injectKerryEditActivity(KerryEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, kerryEditPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(KerryEditActivity activity) {
    injectKerryEditActivity(activity);
  }

  /**
   * build() throws IllegalStateException if either setter was not called. The setters throw
   * NullPointerException on null.
   */
  private static final class KerryEditComponentBuilder implements KerryEditComponent.Builder {
    private KerryShipmentView kerryEditModule;

    private i8.a_2 appComponent;

    @Override
    public KerryEditComponent build() {
      Preconditions.checkBuilderRequirement(kerryEditModule, KerryShipmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new KerryEditComponent2(appComponent, kerryEditModule);
    }

    @Override
    public KerryEditComponentBuilder setAppComponent(final i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public KerryEditComponentBuilder setKerryEditModule(final KerryShipmentView kerryEditModule) {
      this.kerryEditModule = Preconditions.checkNotNull(kerryEditModule);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.j(). A null result throws NullPointerException with the message
   * below.
   */
  private static class KerryEditObjectProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    KerryEditObjectProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.k().
   */
  private static class KerryEditGsonProvider implements Provider<Gson> {
    private final i8.a_2 appComponent;

    KerryEditGsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.f().
   */
  private static class KerryEditApplicationProvider implements Provider<Application> {
    private final i8.a_2 appComponent;

    KerryEditApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.c().
   */
  private static class KerryEditErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    KerryEditErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.g().
   */
  private static class KerryEditConfigProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    KerryEditConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.d().
   */
  private static class KerryEditDataProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    KerryEditDataProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
