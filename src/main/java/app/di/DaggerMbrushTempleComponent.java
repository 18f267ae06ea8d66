/*
 * Wires MbrushTempleActivity with two presenters: a screen presenter and a CommonPresenter that
 * the screen presenter also receives. The builder collects an AppComponent, an MbrushTempleView
 * and a CallbackView. initialize() turns the app component into forwarding providers and wraps
 * each view as a fixed instance. It then builds two scoped models, two scoped presenters and the
 * link between them. inject() sets the base presenter field first and then the common presenter
 * field, both from scoped providers, so the activity and the screen presenter's factory draw on
 * one CommonPresenter provider. Each component instance keeps its own set of these objects.
 */
package app.di;

import android.app.Application;

import contract.CallbackView;
import contract.MbrushTempleView;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.MbrushTempleModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.MbrushTemplePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MbrushTemplePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushTempleActivity;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushTempleActivityInjector;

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
 * Builds the graph for MbrushTempleActivity. Here the screen presenter depends on the common
 * presenter, so both share one scoped instance.
 */
public final class DaggerMbrushTempleComponent implements MbrushTempleComponent {
  /**
   * Private; instances come only from builder(), which checks that all three inputs are set.
   */
  private DaggerMbrushTempleComponent(AppComponent appComponentParam, MbrushTempleView mbrushModuleParam, CallbackView commonModuleParam) {

    // By the time this is called, build() has already rejected null or unset inputs.
    initialize(appComponentParam, mbrushModuleParam, commonModuleParam);
  }

  public static MbrushTempleComponent.Builder builder() {
    // Returns a new builder with none of the three inputs set.
    return new MbrushTempleComponentBuilder();
  }

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw Provider, like commonModelProvider; passing these to the presenter factories is an
   * unchecked conversion that initialize's annotation suppresses.
   */
  private Provider mbrushModelProvider;

  /**
   * Holds the MbrushTempleView set through scanListView(), not a module object.
   */
  private Provider<MbrushTempleView> mbrushModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider commonModelProvider;

  /**
   * Holds the CallbackView from callbackView(); only the common presenter's factory receives it.
   */
  private Provider<CallbackView> commonModuleProvider;

  /**
   * Passed to the screen presenter's factory and read again in injectMbrushTempleActivity. Because
   * it is one DoubleCheck, both paths resolve to one object.
   */
  private Provider<CommonPresenter> commonPresenterProvider;

  private Provider<MbrushTemplePresenter> mbrushPresenterProvider;

  /**
   * The common presenter must be assigned before the screen presenter, because its factory takes
   * commonPresenterProvider. Reordering would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam,
      final MbrushTempleView mbrushModuleParam,
      final CallbackView commonModuleParam) {

    // These wrappers forward each get() to the app component with no caching.
    this.repositoryManagerProvider = new MbrushTempleRepositoryManagerProvider(appComponentParam);
    // Creating these wrappers calls nothing on the app component; only their get() methods do.
    this.gsonProvider = new MbrushTempleGsonProvider(appComponentParam);
    this.applicationProvider = new MbrushTempleApplicationProvider(appComponentParam);
    // Scoped: one model per component, reused after the first get().
    this.mbrushModelProvider =
        DoubleCheck.provider(
            MbrushTempleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the exact object passed to setMbrushModule.
    this.mbrushModuleProvider = InstanceFactory.create(mbrushModuleParam);
    // Shared by both presenter factories, so both presenters reach the error handler, image loader
    // and app manager through the same wrapper objects.
    this.errorHandlerProvider = new MbrushTempleErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new MbrushTempleImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new MbrushTempleAppManagerProvider(appComponentParam);
    // A second scoped model, separate from mbrushModelProvider even though it is built from the
    // same three wrappers; the two presenters are handed two distinct model providers.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // A fixed instance that always returns the CallbackView given to callbackView().
    this.commonModuleProvider = InstanceFactory.create(commonModuleParam);
    // Scoped, so the object passed into the screen presenter is the same one injected into the
    // activity.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Takes commonPresenterProvider last. It is assigned above, which is what this ordering
    // guarantees.
    this.mbrushPresenterProvider =
        DoubleCheck.provider(
            MbrushTemplePresenter_Factory.create(
                mbrushModelProvider,
                mbrushModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                commonPresenterProvider));
  }

  /**
   * The base presenter's get() also builds the common presenter. The second call below then reuses
   * that same instance.
   */
  private MbrushTempleActivity injectMbrushTempleActivity(MbrushTempleActivity instance) {
    // Runs first and fills the base presenter field with the scoped screen presenter.
    ActivityPresenterInjector.injectPresenter(instance, mbrushPresenterProvider.get());
    // Swapping these two lines would not change which CommonPresenter the activity gets, because
    // both paths read the same scoped provider.
    MbrushTempleActivityInjector.injectCommonPresenter(instance, commonPresenterProvider.get());
    // inject() ignores this returned instance.
    return instance;
  }

  @Override
  public void inject(MbrushTempleActivity activity) {
    // Re-injecting through the same component reuses both cached presenters rather than building
    // new ones.
    injectMbrushTempleActivity(activity);
  }

  /**
   * build() throws IllegalStateException for the first missing input. Each setter throws
   * NullPointerException on null.
   */
  private static final class MbrushTempleComponentBuilder implements MbrushTempleComponent.Builder {
    private MbrushTempleView mbrushModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public MbrushTempleComponent build() {
      // The inputs are checked in the order screen view, callback view, app component, so when
      // nothing is set the message names MbrushTempleView.
      Preconditions.checkBuilderRequirement(mbrushModule, MbrushTempleView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The arguments are rearranged into the constructor's order: app component, screen view,
      // callback view.
      return new DaggerMbrushTempleComponent(appComponent, mbrushModule, commonModule);
    }

    @Override
    public MbrushTempleComponentBuilder appComponent(final AppComponent appComponent) {
      // A repeated call replaces the stored app component; only the last value is used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the callback view that ends up in the common presenter's factory; a null argument
     * throws at once.
     */
    @Override
    public MbrushTempleComponentBuilder callbackView(final CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Stores the screen view for the screen presenter's factory; calling this twice keeps only the
     * second view.
     */
    @Override
    public MbrushTempleComponentBuilder scanListView(final MbrushTempleView mbrushModule) {
      this.mbrushModule = Preconditions.checkNotNull(mbrushModule);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.repositoryManager(). A null result throws NullPointerException with the message
   * below.
   */
  private static class MbrushTempleRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    MbrushTempleRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The app component is queried on every call and nothing is cached, so a null there fails
      // here rather than at build().
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.gson().
   */
  private static class MbrushTempleGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    MbrushTempleGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.application().
   */
  private static class MbrushTempleApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    MbrushTempleApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.rxErrorHandler().
   */
  private static class MbrushTempleErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    MbrushTempleErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.imageLoader().
   */
  private static class MbrushTempleImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    MbrushTempleImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.appManager().
   */
  private static class MbrushTempleAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    MbrushTempleAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same as the other wrappers: the fixed message does not name appManager(), but this class's
      // get() in the stack trace does.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
