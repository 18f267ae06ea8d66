/*
 * Assembles a BusinessLabelMenuPresenter for a BusinessLabelMenuFragment out of the AppComponent's
 * shared services and a BusinessLabelMenuView. The Builder takes the view and the AppComponent,
 * and build() refuses to create the component if either is absent. initialize() wraps AppComponent
 * accessors in adapter Providers, builds a cached model from three of them, and builds a cached
 * presenter from the model, the view and the other adapters. inject() passes that presenter to the
 * fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelMenuModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelMenuView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Fields use the raw Provider type, so values taken from them are Objects until cast.
 */
public final class BusinessLabelMenuComponent implements BusinessLabelMenuFragmentComponent {
  private Provider dataManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider repositoryProvider;

  private Provider activityModuleProvider;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider appManagerProvider;

  private Provider presenterProvider;

  /**
   * Private, so the only way in is Builder.build(), whose checks guarantee both builder fields are
   * set.
   */
  private BusinessLabelMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static BusinessLabelMenuFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory create call captures the provider fields at that moment, so the adapters must be
   * assigned before the model factory and the model and view before the presenter factory. No
   * object is made until a get() call.
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the model: the first get() creates it and later calls return that same
    // object.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
                BusinessLabelMenuModelFactory.create(
                    this.dataManagerProvider, this.gsonProvider, this.applicationProvider));
    // The BusinessLabelMenuView from Builder.view, held as activityModule, is handed out unchanged
    // on each get().
    this.activityModuleProvider = InstanceFactory.create(builder.activityModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Memoized too, so every inject on this component gets one shared presenter object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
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

  private BusinessLabelMenuFragment injectFragment(BusinessLabelMenuFragment instance) {
        // The cast is needed because presenterProvider is raw; the first call here is what builds
        // the model and presenter.
        FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelMenuPresenter) presenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null right away with a NullPointerException and returns this; setting a
   * value twice keeps the later one.
   */
  private static final class Builder implements BusinessLabelMenuFragmentComponent.Builder {
    private BusinessLabelMenuView activityModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public BusinessLabelMenuFragmentComponent build() {
      // The view requirement is checked first, so a builder with neither input reports
      // BusinessLabelMenuView in the IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, BusinessLabelMenuView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelMenuComponent(this);
    }

    @Override
    public Builder view(BusinessLabelMenuView activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider; it asks the AppComponent on every get() and
   * turns a null result into a NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider {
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

  /**
   * Same adapter pattern for the Application, which both the model and presenter factories take.
   */
  private static class ApplicationProvider implements Provider {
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

  /**
   * Supplies the IRepositoryManager that the model factory receives first.
   */
  private static class DataManagerProvider implements Provider {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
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

  /**
   * Supplies the ImageLoader passed to the presenter factory in fifth position.
   */
  private static class ResourceProvider implements Provider {
    private final AppComponent appComponent;

    ResourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
