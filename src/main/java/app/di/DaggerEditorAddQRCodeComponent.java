package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddQRCodeModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddQRCodePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddQRCodePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddQRCodeFragment;

import contract.CropView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same wiring as the Discovery component, but the view binding is a CropView2 and the target is
 * EditorAddQRCodeFragment.
 */
public final class DaggerEditorAddQRCodeComponent implements EditorAddQRCodeComponent {
  private Provider<o8.h_2> dataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider<CropView2> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<l8.c_2> clientProvider;

  private Provider<o8.d_2> configProvider;

  private Provider<EditorAddQRCodePresenter> presenterProvider;

  private DaggerEditorAddQRCodeComponent(i8.a_2 appComponent, CropView2 module) {
    initialize(appComponent, module);

  }

  public static EditorAddQRCodeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are linked lazily; the parent component is first queried when the presenter or model
   * is requested.
   */
  private void initialize(final i8.a_2 appComponent, final CropView2 moduleParam) {
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached model: one instance per component, shared by every presenter get().
    this.modelProvider =
        DoubleCheck.provider(
            EditorAddQRCodeModelFactory.create(
                dataSourceProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.clientProvider = new HttpClientProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    // The presenter is cached too, so each call to injectMembers on this component injects the
    // same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            EditorAddQRCodePresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                clientProvider,
                configProvider));
  }

  /**
   * Only the presenter field is set; the fragment is returned unchanged otherwise.
   */
  private EditorAddQRCodeFragment injectEditorAddQRCodeFragment(EditorAddQRCodeFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (EditorAddQRCodePresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void injectMembers(EditorAddQRCodeFragment fragment) {
    injectEditorAddQRCodeFragment(fragment);
  }

  private static final class Builder implements EditorAddQRCodeComponent.Builder {
    private CropView2 module;

    private i8.a_2 appComponent;

    @Override
    public EditorAddQRCodeComponent build() {
      // build() throws if moduleInstance or appComponent was not set beforehand.
      Preconditions.checkBuilderRequirement(module, CropView2.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerEditorAddQRCodeComponent(appComponent, module);
    }

    @Override
    public Builder moduleInstance(CropView2 module) {
      // Null views are rejected immediately by the setter.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads appComponent.j() on each get(); caching happens only in the DoubleCheck wrappers above.
   */
  private static class DataSourceProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    DataSourceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null result from the parent throws here with this message.
      return (o8.h_2) Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpClientProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    HttpClientProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return (l8.c_2) Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    ConfigProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return (o8.d_2) Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
