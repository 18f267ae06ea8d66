/*
 * Builds the object graph of HelpActivity from a shared AppComponent and two views the caller
 * supplies, then injects the results into the activity. A caller gets a builder from builder() and
 * passes the AppComponent, a ListClearView through view() and a CallbackView through commonView().
 * build() then rejects any missing piece and constructs the component, which wires every provider
 * once in initialize(). The six AppComponent-backed providers ask the AppComponent again on each
 * get(). The two models, the title list, the adapter and both presenters are wrapped in
 * DoubleCheck, so each is created on first use and reused for the life of this component. inject()
 * pulls the help presenter, the title adapter and the common presenter from those providers and
 * hands them to the activity.
 */
package app.di;

import android.app.Application;

import contract.CallbackView;
import contract.ListClearView;
import adapter.factory.HelpTitleAdapterFactory;
import adapter.factory.HelpTitleListFactory;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.HelpModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.HelpPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.HelpPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class HelpComponent implements HelpActivityInjector {
  /**
   * Private, so instances come only from HelpComponentBuilder.build(), which has already checked
   * that all three arguments are non-null.
   */
  private HelpComponent(AppComponent appComponentParam, ListClearView helpModuleParam, CallbackView commonModuleParam) {

    initialize(appComponentParam, helpModuleParam, commonModuleParam);
  }

  /**
   * Each call returns a fresh, empty builder, so values set on one builder never reach another
   * component.
   */
  public static HelpActivityInjector.Builder builder() {
    return new HelpComponentBuilder();
  }

  /**
   * This and the next two are thin bridges to the AppComponent and are not wrapped in DoubleCheck,
   * so repeated get() calls go back to the AppComponent each time.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Declared raw, as are helpTitleProvider and commonModelProvider; passing raw providers into the
   * typed factories raises the unchecked warnings that initialize() suppresses.
   */
  private Provider helpModelProvider;

  /**
   * Wraps the caller's ListClearView so it can go to the presenter factory like any other
   * dependency; its get() returns that same object every time.
   */
  private Provider<ListClearView> helpModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped, and both the adapter factory and the presenter factory receive this one provider, so
   * they draw on a single list instance per component.
   */
  private Provider helpTitleProvider;

  private Provider<HelpTitleAdapter> helpTitleAdapterProvider;

  private Provider<HelpPresenter> helpPresenterProvider;

  private Provider commonModelProvider;

  private Provider<CallbackView> commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam,
      final ListClearView helpModuleParam,
      final CallbackView commonModuleParam) {

    // Assignment order matters: each factory receives the field values current when it is created,
    // so a provider must be assigned before the line that passes it on; moving the
    // errorHandlerProvider line below the presenter, for example, would give the presenter factory
    // null.
    this.repositoryManagerProvider = new HelpRepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new HelpGsonProvider(appComponentParam);
    this.applicationProvider = new HelpApplicationProvider(appComponentParam);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // object.
    this.helpModelProvider =
        DoubleCheck.provider(
            HelpModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.helpModuleProvider = InstanceFactory.create(helpModuleParam);
    this.errorHandlerProvider = new HelpErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new HelpImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new HelpAppManagerProvider(appComponentParam);
    // The list factory takes no dependencies; the DoubleCheck wrapper is what makes the list one
    // object per component.
    this.helpTitleProvider = DoubleCheck.provider(HelpTitleListFactory.getInstance());
    this.helpTitleAdapterProvider =
        DoubleCheck.provider(
            HelpTitleAdapterFactory.create(helpTitleProvider));
    // The adapter and title-list providers passed here are the scoped ones above, so the presenter
    // and the activity's adapter work from the same instances.
    this.helpPresenterProvider =
        DoubleCheck.provider(
            HelpPresenter_Factory.create(
                helpModelProvider,
                helpModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                helpTitleAdapterProvider,
                helpTitleProvider));
    // Shares repositoryManagerProvider, gsonProvider and applicationProvider with the help model, but is a
    // separate scoped instance.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.create(commonModuleParam);
    // Shares the error handler, application, image loader and app manager providers with the help
    // presenter, but pairs them with the common model and the CallbackView.
    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonPresenter_Factory.create(
                commonModelProvider,
                commonModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The scoped providers build lazily: the first injection constructs the models, list, adapter
   * and presenters, and a second inject() through this component hands back the same instances,
   * not new ones.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, helpPresenterProvider.get());
    // Written fully qualified because the simple name HelpActivityInjector in this package means
    // the interface this component implements, not the activity's member injector.
    com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivityInjector.injectTitleAdapter(instance, helpTitleAdapterProvider.get());
    // This injectPresenter belongs to the activity's own injector, separate from the base call
    // above, and it receives the CommonPresenter, not the HelpPresenter.
    com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  /**
   * Setters may be called in any order and repeated, with the last value kept; a null argument
   * fails at the setter, before build() is reached.
   */
  private static final class HelpComponentBuilder implements HelpActivityInjector.Builder {
    private ListClearView helpModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public HelpActivityInjector build() {
      // Each check throws IllegalStateException naming the type whose setter was never called, so
      // a missing view surfaces here and not as a null deep in the graph.
      Preconditions.checkBuilderRequirement(helpModule, ListClearView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HelpComponent(appComponent, helpModule, commonModule);
    }

    @Override
    public HelpComponentBuilder appComponent(final AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once for a null argument.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the CallbackView that later feeds the common presenter.
     */
    @Override
    public HelpComponentBuilder commonView(final CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Stores the ListClearView that later feeds the help presenter.
     */
    @Override
    public HelpComponentBuilder view(final ListClearView helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException with the
   * message below.
   */
  private static class HelpRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    HelpRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as above for appComponent.gson().
   */
  private static class HelpGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    HelpGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as above for appComponent.application().
   */
  private static class HelpApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    HelpApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as above for appComponent.rxErrorHandler().
   */
  private static class HelpErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    HelpErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as above for appComponent.imageLoader().
   */
  private static class HelpImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    HelpImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as above for appComponent.appManager().
   */
  private static class HelpAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    HelpAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
