package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelMenuModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuFragment;

import component.AppComponent;
import contract.BusinessLabelMenuView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import loader.ImageLoader;
import manager.AppManager;
import manager.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BusinessLabelMenuFragment. It injects one BusinessLabelMenuPresenter.
 */
public final class BusinessLabelMenuComponent implements BusinessLabelMenuFragmentComponent {
  private id.a_2 dataManagerProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 repositoryProvider;

  private id.a_2 activityModuleProvider;

  private id.a_2 errorHandlerProvider;

  private id.a_2 resourceProvider;

  private id.a_2 appManagerProvider;

  private id.a_2 presenterProvider;

  /**
   * Only build() calls this, after both builder inputs are verified.
   */
  private BusinessLabelMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static BusinessLabelMenuFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The repository needs the data, Gson and
   * application adapters, and the presenter needs the repository and view providers. Moving a line
   * above its inputs would capture null.
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.repositoryProvider =
        dagger.internal.a_2.b(
                BusinessLabelMenuModelFactory.create(
                    this.dataManagerProvider, this.gsonProvider, this.applicationProvider));
    // The field named activityModule holds the BusinessLabelMenuView. It is passed to the
    // presenter factory in its view position.
    this.activityModuleProvider = InstanceFactory.a(builder.activityModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        dagger.internal.a_2.b(
                BusinessLabelMenuPresenter_Factory.create(
                    this.repositoryProvider,
                    this.activityModuleProvider,
                    this.errorHandlerProvider,
                    this.applicationProvider,
                    this.resourceProvider,
                    this.appManagerProvider));
  }

  @Override
  public void inject(BusinessLabelMenuFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The cast assumes the presenter factory yields a BusinessLabelMenuPresenter.
   */
  private BusinessLabelMenuFragment injectFragment(BusinessLabelMenuFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelMenuPresenter) presenterProvider.get());
    return instance;
  }

  /**
   * Both the view and appComponent must be supplied. Null is rejected in the setters and absence
   * is rejected in build().
   */
  private static final class Builder implements BusinessLabelMenuFragmentComponent.Builder {
    private BusinessLabelMenuView activityModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public BusinessLabelMenuFragmentComponent build() {
      // Validated before construction, so initialize() sees only non-null inputs.
      Preconditions.checkBuilderRequirement(activityModule, BusinessLabelMenuView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelMenuComponent(this);
    }

    @Override
    public Builder setActivityModule(BusinessLabelMenuView activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-queries AppComponent on each get(). A null result throws NullPointerException instead of
   * being injected.
   */
  private static class AppManagerProvider implements id.a_2 {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the other adapters: nothing is stored beyond AppComponent itself, and null
   * results fail loudly.
   */
  private static class DataManagerProvider implements id.a_2 {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements id.a_2 {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProvider implements id.a_2 {
    private final AppComponent appComponent;

    ResourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
