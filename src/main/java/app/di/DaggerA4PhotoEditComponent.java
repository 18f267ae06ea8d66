/*
 * Builds the A4 photo-edit presenter for one A4PhotoEditActivity. newBuilder hands out a Builder
 * that gathers the AppComponent and the A4PhotoEditView, and build() validates both and calls the
 * private constructor, which runs initialize once. initialize wraps AppComponent accessors in
 * nested providers, feeds three of them into a scoped model and six inputs into a scoped
 * presenter. inject then casts the presenter out and passes it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4PhotoEditModelFactory;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEditPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;

import com.jess.arms.di.component.AppComponent;
import contract.A4PhotoEditView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Dagger-style component that builds the A4 photo-edit presenter from the app-wide AppComponent
 * plus one A4PhotoEditView module, and injects it into A4PhotoEditActivity.
 */
public final class DaggerA4PhotoEditComponent implements A4PhotoEditComponent {
  /**
   * All nine fields are raw Provider and are written only inside initialize, which the constructor
   * calls once.
   */
  private Provider applicationProvider;

  /**
   * Holds a RepositoryManagerProvider; it is the first argument to the model factory.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider modelProvider;

  /**
   * Holds the InstanceFactory for the view, which is the presenter factory's second argument.
   */
  private Provider moduleInstance;

  /**
   * errorHandlerProvider, resourceProvider and dependencyProvider hold the RxErrorHandler,
   * ImageLoader and AppManager providers, which are the presenter factory's third, fifth and sixth
   * arguments.
   */
  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider dependencyProvider;

  /**
   * Scoped, so every inject on this component gets the same presenter; a new component from
   * newBuilder gets a new one.
   */
  private Provider presenterProvider;

  /**
   * Private so instances come only from Builder.build(), which passes both arguments in.
   */
  private DaggerA4PhotoEditComponent(AppComponent appComponent, A4PhotoEditView projectNameModuleParameter) {

    initialize(appComponent, projectNameModuleParameter);
  }

  /**
   * Static entry point; each call returns a fresh Builder that holds no inputs yet.
   */
  public static A4PhotoEditComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each field is read when a factory call takes it. The model and presenter calls
   * would receive null if their inputs were assigned later.
   */
  private void initialize(final AppComponent appComponent, final A4PhotoEditView projectNameModuleParameter) {

    this.configProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model depends only on the repository manager, Gson and Application providers, so those
    // three are assigned first.
    this.modelProvider =
        DoubleCheck.provider(A4PhotoEditModelFactory.create(configProvider, gsonProvider, applicationProvider));

    // The view provider and the three remaining AppComponent providers are needed only by the
    // presenter, so they may be assigned after the model.
    this.moduleInstance = InstanceFactory.create(projectNameModuleParameter);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.resourceProvider = new ImageLoaderProvider(appComponent);
    this.dependencyProvider = new AppManagerProvider(appComponent);

    // Argument order must match the parameter order of A4PhotoEditPresenter_Factory.create.
    // applicationProvider is shared by the model and the presenter.
    this.presenterProvider =
        DoubleCheck.provider(A4PhotoEditPresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider));
  }

  /**
   * presenterProvider is a raw Provider, so the cast is needed. A mismatched factory would fail
   * here at run time, not at compile time.
   */
  private A4PhotoEditActivity injectA4PhotoEditActivity(A4PhotoEditActivity instance) {
    // The first get() creates the model and presenter and reads the AppComponent accessors through
    // the nested providers; later calls return that same instance.
    ActivityPresenterInjector.injectPresenter(instance, (A4PhotoEditPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(A4PhotoEditActivity a4PhotoEditActivity) {
    // The instance that the helper returns is not needed here, so it is dropped.
    injectA4PhotoEditActivity(a4PhotoEditActivity);
  }

  /**
   * Setters can run in any order, and each throws NullPointerException at once on null. build()
   * throws IllegalStateException for a skipped setter and checks the view before the AppComponent,
   * so calling only appComponent(...) fails on A4PhotoEditView.
   */
  private static final class Builder implements A4PhotoEditComponent.Builder {
    private A4PhotoEditView projectNameModuleParameter;

    private AppComponent appComponent;

    @Override
    public A4PhotoEditComponent build() {
      Preconditions.checkBuilderRequirement(this.projectNameModuleParameter, A4PhotoEditView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerA4PhotoEditComponent(appComponent, projectNameModuleParameter);
    }

    /**
     * activity(...) is the setter that receives the A4PhotoEditView, which it stores in
     * projectNameModuleParameter.
     */
    @Override
    public Builder activity(A4PhotoEditView a4PhotoEditModule) {
      this.projectNameModuleParameter = Preconditions.checkNotNull(a4PhotoEditModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps only the AppComponent and asks it again on every get(). No value is
   * fetched while the graph is being wired.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent ends in a NullPointerException with this message. It surfaces
      // during the first inject, inside presenterProvider.get(), not in build().
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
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
}
