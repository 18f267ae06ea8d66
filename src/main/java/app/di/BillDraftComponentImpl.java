/*
 * Builds the dependency graph for the bill draft activity from a BillDraftView and the
 * AppComponent. Five AppComponent adapters are read on each get() without caching, and they feed a
 * DoubleCheck-cached model. That model, the view and the remaining adapters feed a single cached
 * BillDraftPresenter. inject is the only consumer and sets that presenter on the activity through
 * the shared activity injector. The component has no common presenter, so the builder takes only
 * two inputs.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BillDraftModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BillDraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BillDraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillDraftActivity;

import com.jess.arms.di.component.AppComponent;
import contract.BillDraftView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * All fields are raw providers assigned once during construction.
 */
public final class BillDraftComponentImpl implements BillDraftComponent {
  private Provider sessionProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Cached model; the factory is invoked on the first get() only.
   */
  private Provider modelProvider;

  /**
   * Fixed provider around the BillDraftView passed to moduleInstance().
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from AppComponent.
   */
  private Provider configProvider;

  /**
   * Supplies the AppManager from AppComponent.
   */
  private Provider repositoryProvider;

  /**
   * One presenter per component: later inject calls on the same component reuse it.
   */
  private Provider billDraftPresenterProvider;

  /**
   * Instances are made only by Builder.build().
   */
  private BillDraftComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static BillDraftComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows use: the model and presenter factories read providers that must
   * already be set, or they would receive null.
   */
  private void initialize(final Builder builder) {
    this.sessionProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(BillDraftModelFactory.create(sessionProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.billDraftModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the factory's create order: model, view, error handler, application, image
    // loader, app manager.
    this.billDraftPresenterProvider = DoubleCheck.provider(BillDraftPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, repositoryProvider));
  }

  @Override
  public void inject(BillDraftActivity activity) {
    injectBillDraftActivity(activity);
  }

  private BillDraftActivity injectBillDraftActivity(BillDraftActivity instance) {
    // The raw provider returns Object, hence the cast. The first call constructs the model and
    // presenter.
    ActivityPresenterInjector.injectPresenter(instance, (BillDraftPresenter) billDraftPresenterProvider.get());
    return instance;
  }

  /**
   * Asks AppComponent on every get() instead of storing a result. Preconditions.checkNotNull receives a message that
   * the method may not return null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards gson() from AppComponent on every get() and throws NullPointerException with the
   * shown message if it is null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters store each value after passing it through Preconditions.checkNotNull. build() runs Preconditions.checkBuilderRequirement on both fields
   * before constructing the component.
   */
  private static final class Builder implements BillDraftComponent.Builder {
    /**
     * Null until moduleInstance() is called; build() fails in that case.
     */
    private BillDraftView billDraftModule;

    private AppComponent appComponent;

    @Override
    public Builder moduleInstance(BillDraftView billDraftModule) {
      this.billDraftModule = Preconditions.checkNotNull(billDraftModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BillDraftComponent build() {
      // Throws IllegalStateException naming the class for any setter not called. The setters
      // themselves already throw on null arguments.
      Preconditions.checkBuilderRequirement(billDraftModule, BillDraftView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BillDraftComponentImpl(this);
    }
  }
}
