/*
 * Wires a LanguageSetActivity to two presenters built from one AppComponent and two view objects
 * supplied by the caller. The Builder collects the AppComponent and both views. build() checks
 * that all three were set and passes them to the private constructor, which runs initialize() once
 * to assemble a graph of Providers. Small nested adapters read shared objects from the
 * AppComponent, and the model and presenter factories consume them. DoubleCheck makes each
 * repository and presenter a single instance per component, and inject() pulls both presenters
 * from that graph and hands them to the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LanguageSetModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LanguageSetPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LanguageSetPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivityMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PagedPresenterHost;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class LanguageSetComponent implements LanguageSetInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider languageRepository;

  /**
   * Holds the PagedPresenterHost given to the Builder and is passed as the second argument to
   * LanguageSetPresenter_Factory.
   */
  private Provider<PagedPresenterHost> languageModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LanguageSetPresenter> languageSetPresenter;

  private Provider commonRepository;

  private Provider<CallbackView> commonModule;

  private Provider<CommonPresenter> commonPresenter;

  /**
   * Private, so builder() is the only way in, and every field is filled by initialize() before
   * inject() can run.
   */
  private LanguageSetComponent(AppComponent appComponent, PagedPresenterHost languageModuleParam,
      CallbackView commonModuleParam) {

    initialize(appComponent, languageModuleParam, commonModuleParam);
  }

  public static LanguageSetInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the provider objects held in the fields at
   * that moment. Every provider a factory takes must therefore be assigned above it; moving a
   * presenter factory above the error-handler assignment would pass it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PagedPresenterHost languageModuleParam, final CallbackView commonModuleParam) {
    // These adapters call the AppComponent on every get() and cache nothing, so the AppComponent
    // decides whether its objects are shared.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck runs the factory on the first get() and returns that same model on later get()
    // calls on this component.
    this.languageRepository = DoubleCheck.provider(LanguageSetModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.languageModule = InstanceFactory.create(languageModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Scoped the same way, so calling inject() twice on one component gives both activities the
    // same LanguageSetPresenter, while a fresh component from builder() makes a new one.
    this.languageSetPresenter = DoubleCheck.provider(LanguageSetPresenter_Factory.create(languageRepository, languageModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Gets its own scoped model, separate from the language one, even though both take the same
    // three providers.
    this.commonRepository = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    // Shares the error handler, application, image loader and app manager providers with the
    // language presenter.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first get() on each scoped provider creates its presenter and later calls return it. The
   * LanguageSetPresenter goes through ActivityPresenterInjector and the CommonPresenter through
   * LanguageSetActivityMembersInjector.
   */
  private LanguageSetActivity injectLanguageSetActivity(LanguageSetActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, languageSetPresenter.get());
    LanguageSetActivityMembersInjector.injectPresenter(instance, commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(LanguageSetActivity languageSetActivity) {
    injectLanguageSetActivity(languageSetActivity);
  }

  private static final class Builder implements LanguageSetInjector.Builder {
    private PagedPresenterHost languageModule;

    private CallbackView commonModule;

    private AppComponent component;

    @Override
    public LanguageSetInjector build() {
      // Each missing input throws IllegalStateException naming its type, checked in this order, so
      // a builder missing both views reports PagedPresenterHost first.
      Preconditions.checkBuilderRequirement(languageModule, PagedPresenterHost.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new LanguageSetComponent(component, languageModule, commonModule);
    }

    @Override
    public Builder setComponent(AppComponent component) {
      // Null is rejected here with NullPointerException rather than at build(), and calling a
      // setter again replaces the earlier value.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setCommonModule(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder setLanguageModule(PagedPresenterHost languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to Provider, and a null result throws
   * NullPointerException with the given message. The five classes below follow the same pattern,
   * each for its own AppComponent method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * initialize() passes this adapter to both presenter factories.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
