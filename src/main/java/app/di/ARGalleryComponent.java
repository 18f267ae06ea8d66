/*
 * Builds the object graph that supplies an ARGalleryActivity with two presenters: an
 * ARGalleryPresenter fed by its own repository and the CommonPresenterHomeView, and a
 * CommonPresenter fed by a second repository and the CallbackView. The Builder collects the
 * AppComponent and both views, build() checks that all three are present, and the constructor
 * wires every provider once in initialize(). Small adapter classes turn each AppComponent accessor
 * into a Provider, and the error, image, application and app manager adapters feed both presenter
 * factories. Each inject() call pulls the cached presenters and hands them to the activity's
 * injectors.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARGalleryModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARGalleryActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARGalleryActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.CommonPresenterHomeView;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * The provider fields are raw, so each get() returns Object and callers must cast to the expected
 * type, as injectActivity does.
 */
public final class ARGalleryComponent implements ARGalleryInjector {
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
   * Reached only through Builder.build(), after its requirement checks, so initialize can read the
   * builder fields without testing them for null.
   */
  private ARGalleryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call.
   */
  public static ARGalleryInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Only wiring happens here: no AppComponent accessor and no factory product is called yet, so
   * objects are made lazily on the first get(). Each create call captures the provider fields as
   * they stand at that moment, so assigning a field after the call that uses it would pass null
   * into that factory.
   */
  private void initialize(final Builder builder) {

    // These three providers must exist before the model factory call below, which takes them.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapped by DoubleCheck.provider. The presenter and repository factories are wrapped this
    // way, while the AppComponent adapters are stored bare.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(ARGalleryModel_Factory.create(dataManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns this same view object on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck keeps the first presenter it builds, so repeated inject calls on one component
    // receive the same ARGalleryPresenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ARGalleryPresenter_Factory.create(repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider, resourceProvider, appManagerProvider));
    // This is a separate DoubleCheck from repositoryProvider, so it caches its own result from
    // CommonModelFactory.
    this.commonRepositoryProvider = dagger.internal.DoubleCheck.provider(CommonModelFactory.create(this.dataManagerProvider, this.gsonProvider, this.applicationProvider));
    // The CallbackView instance from the builder is passed to CommonPresenter in the slot that
    // ARGalleryPresenter uses for its view.
    this.commonModuleProvider = InstanceFactory.create(builder.module);
    // Reuses the same error handler, application, image loader and app manager adapters that the
    // ARGallery presenter factory was given.
    this.commonPresenterProvider = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(commonRepositoryProvider, commonModuleProvider, errorHandlerProvider, applicationProvider, resourceProvider, appManagerProvider));
  }

  @Override
  public void inject(ARGalleryActivity activity) {
    injectActivity(activity);
  }

  private ARGalleryActivity injectActivity(ARGalleryActivity instance) {
    // The casts are required because the fields are raw Providers. The first get() on each
    // provider may build its repository and presenter here, so this is where AppComponent
    // accessors are first called.
    ActivityPresenterInjector.injectPresenter(instance, (ARGalleryPresenter) presenterProvider.get());
    ARGalleryActivityMembersInjector.injectPresenter(instance, (CommonPresenter) this.commonPresenterProvider.get());
    return instance;
  }

  /**
   * Calls the AppComponent on every get() instead of caching; a null result throws
   * NullPointerException with the message below.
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
   * Holds inputs until build(). Each setter rejects null at once with a NullPointerException and
   * returns this for chaining; calling a setter again replaces the earlier value.
   */
  private static final class Builder implements ARGalleryInjector.Builder {
    private AppComponent appComponent;

    private CommonPresenterHomeView view;

    private CallbackView module;

    private Builder() {
    }

    @Override
    public ARGalleryInjector build() {
      // Checks run in this order, so the first missing input is the one reported: with only view
      // and appComponent set, build() throws IllegalStateException naming CallbackView.
      Preconditions.checkBuilderRequirement(view, CommonPresenterHomeView.class);
      Preconditions.checkBuilderRequirement(module, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ARGalleryComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CommonPresenterHomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder printView(CallbackView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
