/*
 * Assembles what a LocalBillFragment needs and gives it a ready LocalBillPresenter. The Builder
 * takes an AppComponent through appComponent() and a LocalBillView through view(), and build()
 * refuses if either is missing. The constructor's initialize() stacks uncached adapters over the
 * app component beneath a cached model and a cached presenter. inject() fetches the presenter and
 * passes it on through FragmentPresenterInjector. The required sequence is newBuilder(), both
 * setters in any order, build(), then inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.LocalBillModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LocalBillPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LocalBillPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LocalBillFragment;

import contract.LocalBillView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Builds the object graph for LocalBillFragment from the app component and a LocalBillView. Each
 * provider field is filled once in initialize() and never reassigned.
 */
public final class LocalBillComponentImpl implements LocalBillComponent {
  /**
   * Each get() goes to appComponent.repositoryManager(); nothing is stored at this level.
   */
  private Provider managerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  /**
   * Wraps the LocalBillView from the builder; every get() returns that exact object.
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Yields the app component's ImageLoader via AppConfigProvider.
   */
  private Provider configProvider;

  /**
   * Yields the app component's AppManager via AppDataProvider.
   */
  private Provider appDataProvider;

  /**
   * DoubleCheck-wrapped, so this component creates at most one presenter and reuses it for every
   * injection.
   */
  private Provider presenterProvider;

  private LocalBillComponentImpl(AppComponent appComponentParam, LocalBillView localBillModuleParam) {
    initialize(appComponentParam, localBillModuleParam);
  }

  public static LocalBillComponent.Builder newBuilder() {
    return new LocalBillComponentImpl.Builder();
  }

  /**
   * Fields are set in dependency order because each factory keeps the provider references passed
   * into create(). Moving the model or presenter line above its inputs would leave that factory
   * holding null.
   */
  private void initialize(final AppComponent appComponentParam,
      final LocalBillView localBillModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is cached too, so the presenter built below always gets the same model instance.
    this.modelProvider = dagger.internal.DoubleCheck.provider(LocalBillModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.InstanceFactory.create(localBillModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    // Arguments follow the presenter factory's parameter order: model, view, error handler,
    // Application, ImageLoader, AppManager.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(LocalBillPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  private LocalBillFragment injectLocalBillFragment(LocalBillFragment instance) {
    // The cast is needed because the providers are raw types; the first get() constructs the
    // presenter and model, and later calls reuse them.
    FragmentPresenterInjector.injectPresenter(instance, (LocalBillPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LocalBillFragment fragment) {
    injectLocalBillFragment(fragment);
  }

  private static final class Builder implements LocalBillComponent.Builder {
    private AppComponent appComponent;

    private LocalBillView localBillModule;

    @Override
    public LocalBillComponent build() {
      // With both values unset, the LocalBillView check fails first with IllegalStateException;
      // otherwise this pair catches a skipped appComponent().
      dagger.internal.Preconditions.checkBuilderRequirement(localBillModule, LocalBillView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LocalBillComponentImpl(appComponent, localBillModule);
    }

    @Override
    public LocalBillComponentImpl.Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LocalBillComponentImpl.Builder view(LocalBillView localBillModule) {
      // Null is rejected here with NullPointerException rather than later in build().
      this.localBillModule = (LocalBillView) dagger.internal.Preconditions.checkNotNull(localBillModule);
      return this;
    }
  }

  private static class ManagerProvider implements Provider {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Re-reads repositoryManager() from the app component on each get() and throws
      // NullPointerException with the stated message if it is null; the other nested providers
      // apply the same rule to their own method.
      return (IRepositoryManager) dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return (Gson) dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return (Application) dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return (ImageLoader) dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDataProvider implements Provider {
    private final AppComponent appComponent;

    AppDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return (AppManager) dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
