/*
 * Wires a BusinessLabelAlignPresenter for a BusinessLabelAlignFragment from the AppComponent and
 * one BusinessLabelAlignView. The Builder collects both inputs and build() stops if either is
 * missing. initialize() then creates the AppComponent adapters, a cached model built from three of
 * them, and a cached presenter built from that model, the view and the remaining adapters. Each
 * inject() hands the cached presenter to the fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelAlignModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelAlignPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelAlignPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelAlignFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelAlignView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Providers are held as raw types, which is why injectFragment casts the result of get().
 */
public final class BusinessLabelAlignComponent implements BusinessLabelAlignFragmentComponent {
  private Provider dataManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider repositoryProvider;

  private Provider viewProvider;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider appManagerProvider;

  private Provider presenterProvider;

  /**
   * Only reachable from Builder.build(), so both builder fields are non-null when initialize runs.
   */
  private BusinessLabelAlignComponent(Builder builder) {
    initialize(builder);
  }

  public static BusinessLabelAlignFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the model factory reads the three adapters assigned just above it, and the
   * presenter factory reads every other field, so each provider must be assigned before the create
   * call that takes it. Nothing is built here; construction waits for the first get().
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, created the first time the
    // presenter needs it.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
                BusinessLabelAlignModelFactory.create(
                    this.dataManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view passed to Builder.view is stored in the module field and becomes the presenter's
    // second argument.
    this.viewProvider = InstanceFactory.create(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Cached like the model, so every inject on this component receives the same presenter object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
                BusinessLabelAlignPresenter_Factory.create(
                    this.repositoryProvider,
                    this.viewProvider,
                    this.errorHandlerProvider,
                    this.applicationProvider,
                    this.resourceProvider,
                    this.appManagerProvider));
  }

  @Override
  public void inject(BusinessLabelAlignFragment fragment) {
    injectFragment(fragment);
  }

  private BusinessLabelAlignFragment injectFragment(BusinessLabelAlignFragment instance) {
    // The first get() here triggers building the model and presenter, and so the first calls into
    // the AppComponent.
    FragmentPresenterInjector.injectPresenter(instance, (BusinessLabelAlignPresenter) presenterProvider.get());
    return instance;
  }

  /**
   * Asks the AppComponent again on each get(); a null return becomes a NullPointerException
   * carrying the message below. The other adapter classes follow the same pattern for their own
   * accessor.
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

  /**
   * Supplies the ImageLoader, which the presenter factory receives in fifth position.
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
   * Setters reject null immediately and return this for chaining; a second call to a setter
   * overwrites the first value.
   */
  private static final class Builder implements BusinessLabelAlignFragmentComponent.Builder {
    private AppComponent appComponent;

    private BusinessLabelAlignView module;

    private Builder() {}

    @Override
    public BusinessLabelAlignFragmentComponent build() {
      // The view is checked before the AppComponent, so with neither set the IllegalStateException
      // names BusinessLabelAlignView.
      Preconditions.checkBuilderRequirement(module, BusinessLabelAlignView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BusinessLabelAlignComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BusinessLabelAlignView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
