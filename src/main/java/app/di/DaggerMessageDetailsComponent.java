/*
 * Wires a message-details activity to two presenters through Dagger providers. A Builder collects
 * an AppComponent, a MessageDetailView and a CallbackView, and build() checks that all three were
 * set before calling the private constructor, which runs initialize. The small nested providers
 * fetch shared services from the AppComponent on every get. The two models and two presenters are
 * wrapped in DoubleCheck, so each component instance creates them only once. inject then fetches
 * both presenters and writes them into the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.MessageDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MessageDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageDetailsActivity;

import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModel;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.MessageDetailsModel_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageDetailsActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.MessageDetailView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageDetailsComponent implements MessageDetailsComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Declared without a type argument, so it reaches MessageDetailsPresenter_Factory as a raw
   * Provider, which the SuppressWarnings on initialize covers.
   */
  private Provider messageDetailsModelProvider;

  private Provider<MessageDetailView> messageDetailsModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Because DoubleCheck caches it, every inject call on this component instance receives the same
   * MessageDetailsPresenter, backed by one MessageDetailsModel.
   */
  private Provider<MessageDetailsPresenter> presenterProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<CallbackView> commonModuleProvider;

  private Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * argument.
   */
  private DaggerMessageDetailsComponent(AppComponent appComponentParam, MessageDetailView messageDetailViewParam, CallbackView callbackViewParam) {

    initialize(appComponentParam, messageDetailViewParam, callbackViewParam);
  }

  public static MessageDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order because each factory captures the provider fields it
   * is handed when it is created. A factory line moved above a provider it uses would receive null
   * and fail at the first get. No model or presenter is created here; creation waits for the first
   * get during inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final MessageDetailView messageDetailViewParam, final CallbackView callbackViewParam) {
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.messageDetailsModelProvider = DoubleCheck.provider(MessageDetailsModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so it travels through the same Provider interface as the other
    // dependencies; each get returns that one view.
    this.messageDetailsModuleProvider = InstanceFactory.<MessageDetailView>create(messageDetailViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The error handler, application, image loader and app manager providers passed here are the
    // same objects handed to CommonPresenter_Factory below.
    this.presenterProvider = DoubleCheck.provider(MessageDetailsPresenter_Factory.create(messageDetailsModelProvider, messageDetailsModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.<CallbackView>create(callbackViewParam);
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first get on a presenter provider runs the chain: the presenter factory, then its model,
   * then the AppComponent lookups. The main presenter is set first, through the shared
   * ActivityPresenterInjector. If the common presenter's get then throws because an AppComponent
   * method returned null, the activity keeps the first presenter but not the second.
   */
  private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    MessageDetailsActivityMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MessageDetailsActivity activity) {
    injectMessageDetailsActivity(activity);
  }

  /**
   * Each setter rejects null at once with checkNotNull and returns this for chaining; build then
   * checks that none was skipped.
   */
  private static final class Builder implements MessageDetailsComponent.Builder {
    private MessageDetailView messageDetailView;

    private CallbackView callbackView;

    private AppComponent appComponent;

    @Override
    public MessageDetailsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
      // calling only appComponent(...) and then build() fails here on MessageDetailView.
      Preconditions.checkBuilderRequirement(messageDetailView, MessageDetailView.class);
      Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageDetailsComponent(appComponent, messageDetailView, callbackView);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(CallbackView view) {
      this.callbackView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder view(MessageDetailView view) {
      this.messageDetailView = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each get calls repositoryManager() again, with no caching, and throws NullPointerException
   * with this message on null. The five providers below do the same for their own AppComponent
   * method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
