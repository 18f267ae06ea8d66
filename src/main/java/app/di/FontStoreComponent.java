/*
 * Builds the object graph for the font store activity. A Builder collects the app-level component
 * and two view objects, the private constructor wires every provider in initialize, and inject()
 * gives the activity two presenters, two adapters and two item lists. App-level services are read
 * again from the app component on each get(). Repositories, presenters, adapters and lists are
 * memoized, so one component instance hands out one object of each. The same list and adapter
 * providers go to the font store presenter's factory and to injectActivity, which is how those
 * objects are shared between the presenter and the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.FontStoreModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.FontStorePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FontStorePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivityInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import adapter.factory.FontStorePrimaryAdapterFactory;
import adapter.factory.FontStorePrimaryListFactory;
import adapter.factory.FontStoreSecondaryAdapterFactory;
import adapter.factory.FontStoreSecondaryListFactory;
import contract.CallbackView;
import contract.FontStoreView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FontStoreComponent implements FontStoreInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw-typed memoizing provider: the repository is built on the first get() and reused for the
   * life of this component.
   */
  private Provider fontStoreRepository;

  /**
   * Always returns the FontStoreView given to the Builder; InstanceFactory rejects null, though
   * the Builder has already checked it.
   */
  private Provider fontStoreModule;

  private Provider rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider commonRepositoryProvider;

  private Provider commonModule;

  private Provider commonPresenterProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FontStorePrimaryAdapter> primaryAdapterProvider;

  private Provider<FontStoreSecondaryAdapter> secondaryAdapterProvider;

  /**
   * Memoized list handed to the adapter factory, the presenter factory and injectActivity;
   * whichever calls get() first creates it, and every later call returns that same object.
   */
  private Provider primaryItemsProvider;

  private Provider secondaryItemsProvider;

  private Provider<FontStorePresenter> fontStorePresenterProvider;


  /**
   * Reached only through Builder.build(), which has already checked that none of the three
   * arguments is null.
   */
  private FontStoreComponent(AppComponent appComponent, FontStoreView fontStoreModuleParam,
                             CallbackView commonModuleParam) {
    initialize(appComponent, fontStoreModuleParam, commonModuleParam);
  }


  public static FontStoreInjector.Builder builder() {
    return new FontStoreComponent.Builder();
  }



  /**
   * Assignment order matters: a factory receives whatever provider object a field holds when
   * create() runs. Moving the presenter block above the adapter or list lines would pass null
   * providers in.
   */
  private void initialize(final AppComponent appComponent,
                          final FontStoreView fontStoreModuleParam,
                          final CallbackView commonModuleParam) {
    // Unscoped provider: each get() calls appComponent.repositoryManager() again and throws NullPointerException
    // if it returns null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Caching here means the repository is built once per component, even though its three inputs
    // are unscoped and re-read from appComponent.
    this.fontStoreRepository =
        DoubleCheck.provider(FontStoreModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.fontStoreModule = InstanceFactory.create(fontStoreModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // The list factory takes no dependencies here; the memoizing wrapper is what makes the list
    // one instance per component.
    this.primaryItemsProvider =
        DoubleCheck.provider(FontStorePrimaryListFactory.getInstance());

    this.primaryAdapterProvider =
        DoubleCheck.provider(FontStorePrimaryAdapterFactory.create(primaryItemsProvider));

    this.secondaryItemsProvider =
        DoubleCheck.provider(FontStoreSecondaryListFactory.getInstance());

    this.secondaryAdapterProvider =
        DoubleCheck.provider(FontStoreSecondaryAdapterFactory.create(secondaryItemsProvider));

    // Ten providers are passed by position. Several fields are raw Provider, so swapping two
    // arguments would still compile and would inject the wrong object.
    this.fontStorePresenterProvider =
        DoubleCheck.provider(FontStorePresenter_Factory.create(
            fontStoreRepository,
            fontStoreModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider,
            primaryAdapterProvider,
            secondaryAdapterProvider,
            primaryItemsProvider,
            secondaryItemsProvider));

    this.commonRepositoryProvider =
        DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.commonModule = InstanceFactory.create(commonModuleParam);

    this.commonPresenterProvider =
        DoubleCheck.provider(CommonPresenter_Factory.create(
            commonRepositoryProvider,
            commonModule,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * The first injection makes each memoized provider build its object, and later injections
   * through this component reuse them. A second activity therefore gets the same presenters,
   * adapters and lists. The casts are needed because several fields are raw Provider.
   */
  private FontStoreActivity injectActivity(FontStoreActivity fontStoreActivity) {
    ActivityPresenterInjector.injectPresenter(fontStoreActivity, fontStorePresenterProvider.get());
    FontStoreActivityInjector.injectPrimaryAdapter(fontStoreActivity, primaryAdapterProvider.get());
    FontStoreActivityInjector.injectSecondaryAdapter(fontStoreActivity, secondaryAdapterProvider.get());
    FontStoreActivityInjector.injectPrimaryList(fontStoreActivity, (List) primaryItemsProvider.get());
    FontStoreActivityInjector.injectSecondaryList(fontStoreActivity, (List) secondaryItemsProvider.get());
    // The font store presenter is set through the shared activity injector, while the common
    // presenter is set through the activity's own injector, so the two land in different places.
    FontStoreActivityInjector.injectPresenter(fontStoreActivity, (CommonPresenter) commonPresenterProvider.get());
    return fontStoreActivity;
  }

  @Override
  public void inject(FontStoreActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter throws NullPointerException on null right away and may be called in any order or
   * more than once, with the last value kept. build() then requires all three values.
   */
  private static final class Builder implements FontStoreInjector.Builder {
    private AppComponent appComponent;

    private CallbackView commonModule;

    private FontStoreView fontStoreModule;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setCommonModule(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder setFontStoreModule(FontStoreView fontStoreModule) {
      this.fontStoreModule = Preconditions.checkNotNull(fontStoreModule);
      return this;
    }

    @Override
    public FontStoreInjector build() {
      // Checks run in this order. With nothing set, build() throws IllegalStateException naming
      // FontStoreView; with only the view set, it names CallbackView.
      Preconditions.checkBuilderRequirement(fontStoreModule, FontStoreView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FontStoreComponent(appComponent, fontStoreModule, commonModule);
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider with no caching, so the accessor runs on every
   * get(). The five classes below follow the same pattern for other accessors.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the accessor becomes a NullPointerException carrying this message, rather than
      // a null passed into a factory.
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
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
