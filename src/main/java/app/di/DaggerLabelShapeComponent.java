package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.LabelModel2_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelShapePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelShapePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelShapeFragment;
import contract.DeviceView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the LabelShapeFragment graph from the app component and a DeviceView; it is structurally
 * the same as the activity components but injects into a fragment.
 */
public final class DaggerLabelShapeComponent implements LabelShapeComponent {
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider labelModelProvider;

  private Provider labelModule;

  private Provider rxErrorHandlerProvider;

  private Provider printerProvider;

  private Provider appManagerProvider;

  private Provider labelPresenterProvider;

  /**
   * Private; reached only through build(), after both inputs are checked.
   */
  private DaggerLabelShapeComponent(i8.a_2 appComponent, DeviceView labelModuleParam) {

    initialize(appComponent, labelModuleParam);
  }

  public static LabelShapeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields must be assigned in dependency order, because each factory captures the
   * current field values.
   */
  private void initialize(final i8.a_2 appComponent, final DeviceView labelModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached per component, so the fragment and its presenter share one model for as long as this
    // component lives.
    this.labelModelProvider =
        DoubleCheck.provider(
            LabelModel2_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.labelModule = InstanceFactory.create(labelModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.printerProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Created once per component on first get(); building a new component gives a new presenter.
    this.labelPresenterProvider =
        DoubleCheck.provider(
            LabelShapePresenter_Factory.create(
                labelModelProvider,
                labelModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
  }

  /**
   * The cast assumes the factory yields a LabelShapePresenter; the field is a raw Provider.
   */
  private LabelShapeFragment injectFragment(LabelShapeFragment instance) {
    FragmentPresenterInjector.injectPresenter(
        instance, (LabelShapePresenter) labelPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LabelShapeFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements LabelShapeComponent.Builder {
    private DeviceView labelModule;

    private i8.a_2 appComponent;

    @Override
    public LabelShapeComponent build() {
      Preconditions.checkBuilderRequirement(labelModule, DeviceView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerLabelShapeComponent(appComponent, labelModule);
    }

    @Override
    public Builder setAppComponent(i8.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setLabelModule(DeviceView labelModule) {
      this.labelModule = Preconditions.checkNotNull(labelModule);
      return this;
    }
  }

  /**
   * Looks the value up again on every call, with no caching, and rejects null.
   */
  private static class RepositoryManagerProvider implements Provider<o8.h_2> {
    private final i8.a_2 appComponent;

    RepositoryManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final i8.a_2 appComponent;

    RxErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<l8.c_2> {
    private final i8.a_2 appComponent;

    ImageLoaderProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<o8.d_2> {
    private final i8.a_2 appComponent;

    AppManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
