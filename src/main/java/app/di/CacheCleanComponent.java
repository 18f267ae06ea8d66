/*
 * Builds the dependencies of a CacheCleanActivity, which receives two presenters: a
 * CacheCleanPresenter tied to a CacheCleanView and its own model, and a CommonPresenter tied to a
 * CallbackView and a second model. The Builder gathers the AppComponent and both views, and
 * build() checks all three before creating the component. initialize() builds adapter Providers
 * over AppComponent accessors once and shares the error, application, image and app manager
 * adapters between both presenter factories. inject() fetches the cached presenters and hands each
 * to its injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CacheCleanModelFactory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.CacheCleanPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CacheCleanPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.CacheCleanActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CacheCleanActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CacheCleanView;
import contract.CallbackView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Raw Provider fields mean every get() result must be cast, as injectActivity does.
 */
public final class CacheCleanComponent implements CacheCleanActivityComponent {
  private Provider dataManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider repositoryProvider;

  private Provider viewProvider;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider appManagerProvider;

  private Provider presenterProvider;

  private Provider commonRepositoryProvider;

  private Provider commonModuleProvider;

  private Provider commonPresenterProvider;

  /**
   * Reached only via Builder.build(), so all three builder inputs are non-null here.
   */
  private CacheCleanComponent(Builder builder) {
    initialize(builder);
  }

  public static CacheCleanActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every create call captures the provider fields at that point, so each adapter and view
   * provider must be assigned before the factory that takes it; otherwise that factory would
   * receive null. No object is built until a get() call.
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the CacheClean model for the life of this component.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(CacheCleanModelFactory
            .create(dataManagerProvider, gsonProvider, applicationProvider));
    // The CacheCleanView set through setViewModule is returned unchanged on every get().
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Cached, so repeated inject calls on this component receive the same CacheCleanPresenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(CacheCleanPresenter_Factory.create(repositoryProvider,
            viewProvider,errorHandlerProvider,applicationProvider,resourceProvider,appManagerProvider));
    // A separate DoubleCheck from repositoryProvider, which caches its own result from
    // CommonModelFactory.
    this.commonRepositoryProvider = dagger.internal.DoubleCheck.provider(CommonModelFactory.create(
            this.dataManagerProvider, this.gsonProvider, this.applicationProvider));
    // The CallbackView given as presenterModule is passed to CommonPresenter in its view position.
    this.commonModuleProvider = InstanceFactory.create(builder.presenterModule);
    // Takes the same error handler, application, image loader and app manager adapters as the
    // CacheClean presenter factory above.
    this.commonPresenterProvider = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(commonRepositoryProvider
            , commonModuleProvider, errorHandlerProvider, applicationProvider, resourceProvider, appManagerProvider));
  }

  @Override
  public void inject(CacheCleanActivity activity) {
    injectActivity(activity);
  }

  private CacheCleanActivity injectActivity(CacheCleanActivity instance) {
    // The CacheCleanPresenter is injected before the CommonPresenter; the first get() on each
    // provider builds that presenter and its model, so this is where AppComponent accessors are
    // first called.
    ActivityPresenterInjector.injectPresenter(instance, (CacheCleanPresenter) presenterProvider.get());
    CacheCleanActivityMembersInjector.injectPresenter(instance, (CommonPresenter) this.commonPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with a NullPointerException and return this for chaining; a
   * repeated setter call replaces the earlier value.
   */
  private static final class Builder implements CacheCleanActivityComponent.Builder {
    private AppComponent appComponent;

    private CacheCleanView viewModule;

    private CallbackView presenterModule;

    private Builder() {
    }

    @Override
    public CacheCleanActivityComponent build() {
      // Requirements are checked in this order, so the first missing one is reported: with only
      // setViewModule called, the IllegalStateException names CallbackView.
      Preconditions.checkBuilderRequirement(viewModule, CacheCleanView.class);
      Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CacheCleanComponent(this);
    }

    @Override
    public Builder setViewModule(CacheCleanView viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public Builder setPresenterModule(CallbackView presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on each get() rather than caching, and turns a null result into a
   * NullPointerException with the message below; the other adapter classes repeat this for their
   * own accessor.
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
   * Supplies the ImageLoader, passed to both presenter factories in fifth position.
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
}
