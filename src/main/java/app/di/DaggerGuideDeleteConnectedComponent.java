/*
 * Wires a GuideDeleteConnectedFragment to its GuideDeleteConnectedPresenter. The builder takes the
 * view through view(...) and the AppComponent through appComponent(...), and build() stops with an
 * exception unless both were given. initialize() then chains the providers: adapters over
 * AppComponent services feed the model factory, and the model, the wrapped view and further
 * service adapters feed the presenter factory. inject() asks the presenter provider for its
 * presenter and passes the result to FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.GuideDeleteConnectedModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.GuideDeleteConnectedPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.GuideDeleteConnectedPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuideDeleteConnectedFragment;

import com.jess.arms.di.component.AppComponent;
import contract.GuideDeleteConnectedView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that creates one cached presenter for GuideDeleteConnectedFragment from a GuideDeleteConnectedView
 * and the app-wide services.
 */
public final class DaggerGuideDeleteConnectedComponent implements GuideDeleteConnectedComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw-typed provider of the GuideDeleteConnectedModelFactory product; because of DoubleCheck,
   * the first get() builds the model and later calls reuse it.
   */
  private Provider modelProvider;

  /**
   * Wraps the GuideDeleteConnectedView passed to the builder so the presenter factory can receive
   * it as a Provider.
   */
  private Provider moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GuideDeleteConnectedPresenter> presenterProvider;

  /**
   * Only build() calls this, so both arguments are non-null by the time initialize runs.
   */
  private DaggerGuideDeleteConnectedComponent(
      AppComponent appComponentParam,
      GuideDeleteConnectedView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static GuideDeleteConnectedComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements GuideDeleteConnectedComponent.Builder {

    private GuideDeleteConnectedView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public GuideDeleteConnectedComponent build() {
      // Throws IllegalStateException if view(...) was skipped; the app component is checked next.
      Preconditions.checkBuilderRequirement(module, GuideDeleteConnectedView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideDeleteConnectedComponent(
          appComponent,
          module);
    }

    @Override
    public Builder view(GuideDeleteConnectedView module) {
      // A null argument throws NullPointerException here; calling view(...) again replaces the
      // earlier view.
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
   * The order of assignments matters: create() keeps the provider references it is handed. A
   * provider used by a factory must therefore be assigned before that factory line runs, or the
   * factory would hold null.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final GuideDeleteConnectedView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        DoubleCheck.provider(
            GuideDeleteConnectedModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Every get() on this provider returns this one view.
    this.moduleProvider = InstanceFactory.create(moduleParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    // The application provider is shared with the model factory above, so model and presenter see
    // the same Application.
    this.presenterProvider =
        DoubleCheck.provider(
            GuideDeleteConnectedPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private GuideDeleteConnectedFragment injectFragment(GuideDeleteConnectedFragment instance) {
    // get() builds the presenter on the first injection and returns the same one afterwards, so
    // fragments injected by one component instance share a presenter.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(GuideDeleteConnectedFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Each of these nested adapters keeps the AppComponent and reads its service again on every
   * get(); none stores the result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null service into a NullPointerException carrying this message.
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
