/*
 * Assembles the dependencies of a BusinessLabelOcrResultActivity. AppComponent supplies the
 * repository manager, Gson, Application, error handler, image loader and app manager, while the
 * Builder also carries the screen's BusinessLabelOcrResultView. initialize links per-accessor
 * adapters into a model factory, then feeds that model, the view and four more providers into the
 * presenter factory. DoubleCheck caches the model and presenter inside each component instance, so
 * repeated inject calls reuse one presenter. Callers invoke the view and appComponent setters in
 * either order, then build(), then inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelOcrResultModelFactory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelOcrResultPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelOcrResultPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelOcrResultActivity;

import com.jess.arms.di.component.AppComponent;
import contract.BusinessLabelOcrResultView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Component for BusinessLabelOcrResultActivity. It builds the OCR result presenter from
 * AppComponent and a BusinessLabelOcrResultView module.
 */
public final class BusinessLabelOcrResultComponent implements BusinessLabelOcrResultSubcomponent {
  /**
   * Raw Provider fields, each assigned exactly once during construction; presenterProvider.get()
   * therefore needs the cast seen in the injection method.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider moduleInstance;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider dependencyProvider;

  private Provider presenterProvider;

  /**
   * Only Builder.build() calls this, after both arguments passed its null checks; all wiring
   * happens in initialize.
   */
  private BusinessLabelOcrResultComponent(AppComponent appComponent, BusinessLabelOcrResultView ocrResultModule) {

    initialize(appComponent, ocrResultModule);
  }

  public static BusinessLabelOcrResultSubcomponent.Builder newBuilder() {
    // A fresh builder per call; components built from different builders share no cached model or
    // presenter.
    return new BusinessLabelOcrResultComponent.Builder();
  }

  private void initialize(final AppComponent appComponent, final BusinessLabelOcrResultView ocrResultModule) {

    // Adapter construction calls nothing on appComponent; lookups happen later, when a provider's
    // get() runs.
    this.configProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Order matters: configProvider, gsonProvider and applicationProvider are read here, so they
    // must already be set. The model is created lazily on first request and then held for this
    // component.
    this.modelProvider =
        DoubleCheck.provider(BusinessLabelOcrResultModelFactory.create(configProvider, gsonProvider, applicationProvider));

    // InstanceFactory returns the same view object on every get(), letting the presenter factory
    // treat it like any provider.
    this.moduleInstance = InstanceFactory.create(ocrResultModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.resourceProvider = new ImageLoaderProvider(appComponent);
    this.dependencyProvider = new AppManagerProvider(appComponent);

    // Argument order follows the presenter factory: model, view, error handler, Application, image
    // loader, app manager. The error handler, image loader and app manager reach only the
    // presenter, while applicationProvider also feeds the model.
    this.presenterProvider =
        DoubleCheck.provider(BusinessLabelOcrResultPresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider));
  }

  private BusinessLabelOcrResultActivity injectBusinessLabelOcrResultActivity(
      BusinessLabelOcrResultActivity instance) {
    // Triggers creation of the model and presenter on first use; every later activity passed to
    // inject receives the same presenter.
    ActivityPresenterInjector.injectPresenter(instance, (BusinessLabelOcrResultPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BusinessLabelOcrResultActivity activity) {
    // The returned activity is ignored; the call is made for its injectPresenter side effect.
    injectBusinessLabelOcrResultActivity(activity);
  }

  private static final class Builder implements BusinessLabelOcrResultSubcomponent.Builder {
    private BusinessLabelOcrResultView ocrResultModule;

    private AppComponent component;

    /**
     * Module and component are each checked via Preconditions.checkBuilderRequirement before construction. The builder's component
     * field maps to the constructor's appComponent parameter.
     */
    @Override
    public BusinessLabelOcrResultSubcomponent build() {
      Preconditions.checkBuilderRequirement(this.ocrResultModule, BusinessLabelOcrResultView.class);
      Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
      return new BusinessLabelOcrResultComponent(component, ocrResultModule);
    }

    @Override
    public Builder view(BusinessLabelOcrResultView ocrResultModule) {
      // Null is refused here with NullPointerException; leaving the view unset is reported by
      // build() instead.
      this.ocrResultModule = Preconditions.checkNotNull(ocrResultModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Queried fresh on every get(); a null repository manager throws NullPointerException with
      // this message rather than entering the model. The other adapters below follow the same rule
      // for their accessor.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      // Used only by the presenter factory, never by the model.
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
