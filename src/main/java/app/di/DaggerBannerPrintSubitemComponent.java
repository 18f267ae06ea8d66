/*
 * Builds the object graph that gives a BannerPrintSubitemFragment its presenter. A Builder
 * collects an AppComponent and a BannerPrintSubitemView, and build() passes both to the private
 * constructor, which calls initialize once. initialize wraps six AppComponent lookups in small
 * delegate providers and the view in a constant provider, then chains them into a cached model
 * provider and a cached presenter provider. inject pulls the presenter and hands it to the
 * fragment through FragmentPresenterInjector, so the only state shared between calls lives in
 * those two DoubleCheck wrappers.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BannerPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintSubitemPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintSubitemPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BannerPrintSubitemFragment;
import contract.BannerPrintSubitemView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects BannerPrintSubitemFragment (the banner tab of the text print screen) with its presenter.
 */
public final class DaggerBannerPrintSubitemComponent implements BannerPrintSubitemComponent {
  /**
   * None of the six AppComponent-backed providers caches, so each get() asks the AppComponent
   * anew; caching happens only in the DoubleCheck wrappers built in initialize.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BannerPrintSubitemView> viewProvider;

  /**
   * Declared raw, so the type it yields is fixed only by what BannerPrintModelFactory.create
   * returns; it is read only as the first presenter argument.
   */
  private Provider modelProvider;

  /**
   * Read by inject on every call; because it wraps a DoubleCheck, the first get() builds the
   * presenter and later calls return that same one.
   */
  private Provider<BannerPrintSubitemPresenter> presenterProvider;

  private DaggerBannerPrintSubitemComponent(AppComponent appComponent, BannerPrintSubitemView view) {
    initialize(appComponent, view);
  }

  public static BannerPrintSubitemComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they stand when it runs, so the delegates
   * must be assigned before the model and the model before the presenter; moving a line later
   * would hand a factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final BannerPrintSubitemView view) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.viewProvider = InstanceFactory.create(view);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.modelProvider = DoubleCheck.provider(BannerPrintModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Arguments go in the presenter factory's parameter order: model, view, error handler,
    // application, image loader, app manager; the one applicationProvider feeds both the model and
    // the presenter.
    this.presenterProvider = DoubleCheck.provider(BannerPrintSubitemPresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call triggers model creation and then presenter creation; a second call, even with
   * another fragment, injects that same presenter instance.
   */
  @Override
  public void inject(BannerPrintSubitemFragment target) {
    FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
  }

  /**
   * Setters can run in any order and may repeat, the last value winning; a null argument fails at
   * once with NullPointerException from checkNotNull.
   */
  private static final class Builder implements BannerPrintSubitemComponent.Builder {
    private AppComponent appComponent;

    private BannerPrintSubitemView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder fragment(BannerPrintSubitemView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BannerPrintSubitemComponent build() {
      // An unset input makes checkBuilderRequirement throw IllegalStateException; with both unset,
      // the AppComponent check runs first and is the one reported.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BannerPrintSubitemView.class);
      return new DaggerBannerPrintSubitemComponent(appComponent, view);
    }
  }

  /**
   * If repositoryManager() returns null, get() throws NullPointerException with the message below
   * instead of passing null into the model.
   */
  private static final class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory receives this and the two providers after it; the model uses just
   * the repository manager, Gson and application providers.
   */
  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppManagerProvider implements Provider<AppManager> {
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
