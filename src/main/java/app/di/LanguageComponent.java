/*
 * Assembles the LanguageActivity dependency graph from an AppComponent, a CommonPresenterHost and
 * a CallbackView, and injects the resulting objects into the activity. The builder from builder()
 * must receive all three through setAppComponent(), setLanguageModule() and setCommonModule()
 * before build() will construct the component. initialize() creates the providers in dependency
 * order. The AppComponent-backed providers stay unscoped. The language and common models, the
 * language list, the adapter and both presenters are DoubleCheck-scoped to this component. Besides
 * the adapter and the two presenters, injection also hands the activity the language list itself.
 */
package app.di;

import android.app.Application;

import contract.CallbackView;
import contract.CommonPresenterHost;
import adapter.factory.LanguageAdapterFactory;
import adapter.factory.LanguageListFactory;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LanguageModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LanguagePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LanguagePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class LanguageComponent implements LanguageActivityInjector {
  /**
   * Called only from LanguageComponentBuilder.build(), after it has confirmed that none of the
   * three arguments is null.
   */
  private LanguageComponent(AppComponent appComponentParam, CommonPresenterHost languageModuleParam, CallbackView commonModuleParam) {

    initialize(appComponentParam, languageModuleParam, commonModuleParam);
  }

  /**
   * A new builder on every call; nothing is shared between builders.
   */
  public static LanguageActivityInjector.Builder builder() {
    return new LanguageComponentBuilder();
  }

  /**
   * This and the next two are not wrapped in DoubleCheck here, so each get() reaches the
   * AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw Provider, like languageListProvider and commonModelProvider; using them with the typed
   * factories is what the unchecked suppression on initialize() covers.
   */
  private Provider languageModelProvider;

  /**
   * Holds the caller's CommonPresenterHost, which is the second argument the language presenter
   * factory receives.
   */
  private Provider<CommonPresenterHost> languageModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One list per component: the adapter factory, the presenter factory and the activity injection
   * all read from this provider, and DoubleCheck returns the same object to each get().
   */
  private Provider languageListProvider;

  private Provider<LanguageAdapter> languageAdapterProvider;

  private Provider<LanguagePresenter> languagePresenterProvider;

  private Provider commonModelProvider;

  private Provider<CallbackView> commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam,
      final CommonPresenterHost languageModuleParam,
      final CallbackView commonModuleParam) {

    // Lines run in dependency order because each create call captures the provider fields as they
    // stand at that moment; if languageListProvider were assigned after the adapter line, for
    // example, the adapter factory would be created with null.
    this.repositoryManagerProvider = new LanguageRepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new LanguageGsonProvider(appComponentParam);
    this.applicationProvider = new LanguageApplicationProvider(appComponentParam);
    // The first get() constructs the language model from the repository manager, Gson and
    // application; later calls reuse it.
    this.languageModelProvider =
        DoubleCheck.provider(
            LanguageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.languageModuleProvider = InstanceFactory.create(languageModuleParam);
    this.errorHandlerProvider = new LanguageErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new LanguageImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new LanguageAppManagerProvider(appComponentParam);
    this.languageListProvider = DoubleCheck.provider(LanguageListFactory.getInstance());
    this.languageAdapterProvider =
        DoubleCheck.provider(
            LanguageAdapterFactory.create(languageListProvider));
    // The adapter and list providers passed here are the scoped ones above, so the presenter and
    // the activity end up with the same adapter and list.
    this.languagePresenterProvider =
        DoubleCheck.provider(
            LanguagePresenter_Factory.create(
                languageModelProvider,
                languageModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                languageAdapterProvider,
                languageListProvider));
    // A separate common model, built from the same three AppComponent providers as the language
    // model but scoped on its own.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.create(commonModuleParam);
    // Reuses the error handler, application, image loader and app manager providers, paired with
    // the common model and the CallbackView from setCommonModule().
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
   * Whichever get() runs first creates a scoped object, and later calls, whether here or inside
   * the presenter factory, receive that same instance; a second inject() through this component
   * repeats no construction.
   */
  private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, languagePresenterProvider.get());
    LanguageActivityMembersInjector.injectAdapter(instance, languageAdapterProvider.get());
    // The raw provider's get() returns Object, so it is cast to List; an object that is not a List
    // would fail here with ClassCastException.
    LanguageActivityMembersInjector.injectList(instance, (List) languageListProvider.get());
    // The activity injector's own presenter slot, separate from the base one above, receives the
    // CommonPresenter.
    LanguageActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LanguageActivity activity) {
    injectLanguageActivity(activity);
  }

  /**
   * Any setter order works, and a repeated setter overwrites the earlier value; a null argument
   * fails at the setter with NullPointerException.
   */
  private static final class LanguageComponentBuilder implements LanguageActivityInjector.Builder {
    private CommonPresenterHost languageModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public LanguageActivityInjector build() {
      // Throws IllegalStateException naming whichever of the three types was never supplied,
      // before any provider is created.
      Preconditions.checkBuilderRequirement(languageModule, CommonPresenterHost.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LanguageComponent(appComponent, languageModule, commonModule);
    }

    @Override
    public LanguageComponentBuilder setAppComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Supplies the CallbackView that goes to the common presenter.
     */
    @Override
    public LanguageComponentBuilder setCommonModule(final CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Supplies the CommonPresenterHost that goes to the language presenter.
     */
    @Override
    public LanguageComponentBuilder setLanguageModule(final CommonPresenterHost languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }
  }

  /**
   * Every get() calls appComponent.repositoryManager(). A null result throws NullPointerException with the message
   * below.
   */
  private static class LanguageRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    LanguageRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule for appComponent.gson().
   */
  private static class LanguageGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    LanguageGsonProvider(AppComponent appComponent) {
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
  private static class LanguageApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    LanguageApplicationProvider(AppComponent appComponent) {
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
  private static class LanguageErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    LanguageErrorHandlerProvider(AppComponent appComponent) {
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
  private static class LanguageImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    LanguageImageLoaderProvider(AppComponent appComponent) {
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
  private static class LanguageAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    LanguageAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
