/*
 * Builds the graph for ImageRomanticActivity, which receives two presenters: an
 * ImageRomanticPresenter built from an ImageRomanticView and a CommonPresenter built from a
 * CallbackView. The builder needs both views and the AppComponent, and build() throws if any is
 * missing. initialize() sets up adapters over the app services, two DoubleCheck-cached models and
 * the two presenters; the common presenter's provider is also handed to the image presenter's
 * factory. inject() sets the image presenter through ActivityPresenterInjector and the common
 * presenter through ImageRomanticActivityInjector. Any CommonPresenter the image presenter gets
 * from that provider is the same cached instance the activity receives.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.ImageRomanticModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.ImageRomanticPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageRomanticPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivityInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ImageRomanticView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerImageRomanticComponent implements ImageRomanticComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Model for ImageRomanticPresenter, cached per component by DoubleCheck.
   */
  private Provider modelProvider;

  private Provider moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Model for CommonPresenter from CommonModelFactory, kept apart from modelProvider but drawn
   * from the same repository manager, Gson and application providers.
   */
  private Provider commonModelProvider;

  /**
   * Wraps the CallbackView; the ImageRomanticView goes into moduleProvider instead.
   */
  private Provider commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Cached image presenter; its factory also receives commonPresenterProvider.
   */
  private Provider<ImageRomanticPresenter> imagePresenterProvider;

  /**
   * Called only from build(), after all three inputs have been checked.
   */
  private DaggerImageRomanticComponent(
      AppComponent appComponentParam,
      ImageRomanticView moduleParam, CallbackView callbackModuleParam) {
    initialize(appComponentParam, moduleParam, callbackModuleParam);
  }

  public static ImageRomanticComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ImageRomanticComponent.Builder {

    private ImageRomanticView module;

    /**
     * Filled by activity(...); passed into the common presenter through commonModuleProvider.
     */
    private CallbackView callbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public ImageRomanticComponent build() {
      // Throws IllegalStateException naming the missing type; the view is checked first, then the
      // callback view, then the app component.
      Preconditions.checkBuilderRequirement(module, ImageRomanticView.class);
      Preconditions.checkBuilderRequirement(callbackModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerImageRomanticComponent(
              appComponent,
              module, callbackModule);
    }

    @Override
    public Builder activity(CallbackView printPreviewView) {
      // Null is rejected here with a NullPointerException, so build() only ever sees a skipped
      // call, never a null value.
      this.callbackModule = Preconditions.checkNotNull(printPreviewView);
      return this;
    }

    @Override
    public Builder view(ImageRomanticView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Assignment order is required: commonPresenterProvider is passed into
   * ImageRomanticPresenter_Factory.create, so it must be assigned before imagePresenterProvider.
   * Likewise, every service and model provider comes before the factory that receives it.
   */
  private void initialize(
      final AppComponent appComponentParam, final ImageRomanticView moduleParam,
      final CallbackView callbackModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        DoubleCheck.provider(
                ImageRomanticModelFactory.create(
                        repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.commonModelProvider =
            DoubleCheck.provider(CommonModelFactory.create(
                    repositoryManagerProvider,
                    gsonProvider,
                    applicationProvider));

    this.commonModuleProvider = InstanceFactory.create(callbackModuleParam);

    // Cached, so every get() in this component, whether from the activity injection or from the
    // image presenter, returns one CommonPresenter.
    this.commonPresenterProvider =
            DoubleCheck.provider(CommonPresenter_Factory.create(
                    commonModelProvider,
                    commonModuleProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));

    // Gets the common presenter's provider, not an instance, so building that presenter is put off
    // until someone calls get() on it.
    this.imagePresenterProvider =
            DoubleCheck.provider(
                    ImageRomanticPresenter_Factory.create(
                            modelProvider,
                            moduleProvider,
                            errorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider,
                            commonPresenterProvider));

  }

  private ImageRomanticActivity injectActivity(ImageRomanticActivity instance) {
    // The image presenter is resolved first. If building it reads the common presenter provider,
    // the next line receives that cached instance rather than a new one.
    ActivityPresenterInjector.injectPresenter(instance, imagePresenterProvider.get());

    ImageRomanticActivityInjector.injectPresenter(instance, commonPresenterProvider.get());

    return instance;
  }

  @Override
  public void inject(ImageRomanticActivity activity) {
    injectActivity(activity);
  }

  /**
   * Adapter over AppComponent.repositoryManager(); like the other nested providers, it asks the
   * AppComponent again on each get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null service shows up here as a NullPointerException with this message.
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
