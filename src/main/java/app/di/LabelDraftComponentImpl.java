/*
 * Assembles what a LabelDraftActivity needs and hands it a ready presenter. The nested Builder
 * collects an AppComponent and a LabelDraftView, and build() rejects either one if it is missing.
 * The constructor's initialize() places per-call adapters over the app component, beneath a cached
 * model provider and a cached presenter provider. inject() asks the presenter provider for its
 * instance and passes it to ActivityPresenterInjector. Callers use newBuilder(), both setters,
 * build(), then inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.LabelDraftModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelDraftActivity;

import contract.LabelDraftView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Builds the object graph for LabelDraftActivity from the app component and a LabelDraftView.
 * Each provider field is filled once in initialize() and never reassigned.
 */
public final class LabelDraftComponentImpl implements LabelDraftComponent {
  /**
   * Backed by ManagerProvider, which asks the app component on every get(); only the
   * DoubleCheck-wrapped providers below cache their result.
   */
  private Provider managerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  /**
   * Wraps the LabelDraftView given to the builder, so every get() hands back that one view object.
   */
  private Provider moduleInstance;

  private Provider rxErrorHandlerProvider;

  /**
   * Fed by AppConfigProvider, so get() yields the app component's ImageLoader.
   */
  private Provider configProvider;

  /**
   * Fed by AppDataProvider, so get() yields the app component's AppManager.
   */
  private Provider appDataProvider;

  /**
   * Holds the presenter behind DoubleCheck: the first get() builds it, and each later get() on
   * this component returns the same object.
   */
  private Provider presenterProvider;

  private LabelDraftComponentImpl(AppComponent appComponentParam, LabelDraftView labelDraftModuleParam) {
    initialize(appComponentParam, labelDraftModuleParam);
  }

  public static LabelDraftComponent.Builder newBuilder() {
    return new LabelDraftComponentImpl.Builder();
  }

  /**
   * Assignment order matters because each create() call keeps the provider values it is passed at
   * that moment. The three app-component adapters must exist before the model factory, and the
   * model, view and remaining adapters before the presenter factory, or a factory would keep a
   * null.
   */
  private void initialize(final AppComponent appComponentParam,
      final LabelDraftView labelDraftModuleParam) {
    this.managerProvider = new ManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // One model per component instance, built on first demand and then reused by the presenter
    // factory.
    this.modelProvider = dagger.internal.DoubleCheck.provider(LabelDraftModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.InstanceFactory.create(labelDraftModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.configProvider = new AppConfigProvider(appComponentParam);
    this.appDataProvider = new AppDataProvider(appComponentParam);
    this.presenterProvider = dagger.internal.DoubleCheck.provider(LabelDraftPresenter_Factory.create(modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, configProvider, appDataProvider));
  }

  private LabelDraftActivity injectLabelDraftActivity(LabelDraftActivity instance) {
    // The first get() builds the presenter and, through its factory, the model; calling inject()
    // again on the same component gives the activity the same presenter.
    ActivityPresenterInjector.injectPresenter(instance, (LabelDraftPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LabelDraftActivity activity) {
    injectLabelDraftActivity(activity);
  }

  private static final class Builder implements LabelDraftComponent.Builder {
    private AppComponent appComponent;

    private LabelDraftView labelDraftModule;

    @Override
    public LabelDraftComponent build() {
      // Throws IllegalStateException naming the type if its setter was never called; the view is
      // checked first, so with both missing the message names LabelDraftView.
      dagger.internal.Preconditions.checkBuilderRequirement(labelDraftModule, LabelDraftView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LabelDraftComponentImpl(appComponent, labelDraftModule);
    }

    @Override
    public LabelDraftComponentImpl.Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, so build() can only see null when
      // this setter was skipped.
      this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LabelDraftComponentImpl.Builder labelDraftModule(LabelDraftView labelDraftModule) {
      this.labelDraftModule = (LabelDraftView) dagger.internal.Preconditions.checkNotNull(labelDraftModule);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() anew on each get() and turns a null result into a
   * NullPointerException with the given message; the other five nested providers apply the same
   * rule to their own app-component method.
   */
  private static class ManagerProvider implements Provider {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

    /**
     * Returns imageLoader() from the app component; the presenter receives this in the
     * configProvider position.
     */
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
      // Returns appManager() from the app component, passed to the presenter factory as its last
      // argument.
      return (AppManager) dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
