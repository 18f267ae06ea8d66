/*
 * Wires a LabelShapePresenter for LabelShapeFragment from one model, the LabelShapeView supplied
 * to the builder, and services read from the AppComponent. The builder requires both the view and
 * the app component; build then runs initialize once, and each inject call hands the fragment the
 * presenter, which is created on first request and reused for later injects on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.LabelShapeModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelShapePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelShapePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelShapeFragment;
import contract.LabelShapeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Builds the LabelShapeFragment graph from the app component and a LabelShapeView; it is structurally
 * the same as the activity components but injects into a fragment.
 */
public final class DaggerLabelShapeComponent implements LabelShapeComponent {
  /**
   * Fields are raw Providers set once in initialize; injectFragment casts what
   * labelPresenterProvider returns because the raw type carries no element type.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider labelModelProvider;

  /**
   * Holds the LabelShapeView instance from the builder, wrapped as a Provider for the presenter
   * factory.
   */
  private Provider labelModule;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader from the app component to the presenter factory.
   */
  private Provider printerProvider;

  private Provider appManagerProvider;

  private Provider labelPresenterProvider;

  private DaggerLabelShapeComponent(AppComponent appComponent, LabelShapeView labelModuleParam) {

    initialize(appComponent, labelModuleParam);
  }

  public static LabelShapeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three service adapters are assigned before the model factory that reads them, and every
   * dependency before the presenter factory; create copies the field values at call time, so
   * reordering would hand a null into a factory.
   */
  private void initialize(final AppComponent appComponent, final LabelShapeView labelModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first model built and returns it on every later get from this
    // component.
    this.labelModelProvider =
        DoubleCheck.provider(
            LabelShapeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.labelModule = InstanceFactory.create(labelModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.printerProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Argument order is the only link between each raw provider and the factory parameter it
    // fills; the compiler does not check it.
    this.labelPresenterProvider =
        DoubleCheck.provider(
            LabelShapePresenter_Factory.create(
                labelModelProvider,
                labelModule,
                rxErrorHandlerProvider,
                applicationProvider,
                printerProvider,
                appManagerProvider));
  }

  private LabelShapeFragment injectFragment(LabelShapeFragment instance) {
    // The first call builds the model and presenter; later calls on this component inject that
    // same presenter into whichever fragment is passed.
    FragmentPresenterInjector.injectPresenter(
        instance, (LabelShapePresenter) labelPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LabelShapeFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements LabelShapeComponent.Builder {
    private LabelShapeView labelModule;

    private AppComponent appComponent;

    @Override
    public LabelShapeComponent build() {
      // The view is checked before the app component, so if both are missing the
      // IllegalStateException names LabelShapeView.
      Preconditions.checkBuilderRequirement(labelModule, LabelShapeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLabelShapeComponent(appComponent, labelModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException right away; calling again replaces the stored
      // value, which is only read when build runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LabelShapeView labelModule) {
      this.labelModule = Preconditions.checkNotNull(labelModule);
      return this;
    }
  }

  /**
   * Turns the app component's repositoryManager accessor into a Provider; it calls the accessor on
   * each get without caching, as do the five adapters that follow.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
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

  private static class ApplicationProvider implements Provider<Application> {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // The loader returned here is what the presenter factory receives through printerProvider.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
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
