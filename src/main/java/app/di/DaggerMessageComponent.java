/*
 * Builds the object graph for MessageActivity from an AppComponent and two view callbacks supplied
 * to a Builder. build() checks the three inputs, and the private constructor runs initialize(),
 * which wraps each AppComponent accessor in a delegating provider and layers memoized model, list,
 * adapter and presenter providers on top. Nothing beyond the providers is created until inject()
 * runs. That call pulls each scoped provider once, so the activity and the message presenter hold
 * the same adapter and list. The common presenter is built from a second model and the
 * CallbackView, and is injected next to the message presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.MessageModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.MessagePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MessagePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.MessageView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import adapter.factory.MessageAdapterFactory;
import adapter.factory.MessageListFactory;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

import java.util.List;

/**
 * Wiring for MessageActivity. The adapter, the message list and both presenters are memoized, so
 * one component hands out exactly one of each.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Read by both model factories; like the other AppComponent-backed providers, it asks the
   * AppComponent again on each get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw provider for the scoped message model; only the message presenter factory reads it.
   */
  private Provider messageRepository;

  private Provider<MessageView> messageModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Raw provider for the scoped item list; injectMessageActivity casts its result to List before
   * handing it over.
   */
  private Provider listProvider;

  private Provider<MessageAdapter> messageAdapter;

  private Provider<MessagePresenter> messagePresenter;

  /**
   * Raw provider for the scoped common model, read only by the common presenter factory.
   */
  private Provider commonRepository;

  private Provider<CallbackView> commonModule;

  private Provider<CommonPresenter> commonPresenter;

  /**
   * Only the Builder calls this, after it has checked that all three arguments are non-null.
   */
  private DaggerMessageComponent(AppComponent appComponent, MessageView messageModuleParam,
      CallbackView commonModuleParam) {

    // All wiring happens during construction, but no model, list, adapter or presenter exists
    // until the first get() on its provider.
    initialize(appComponent, messageModuleParam, commonModuleParam);
  }

  public static MessageComponent.Builder builder() {
    // Each call returns a fresh Builder, and each build() makes a new component with its own
    // scoped instances, so two components never share a presenter or list.
    return new Builder();
  }

  /**
   * Order matters: the list provider must exist before the adapter factory, and the adapter before
   * the presenter factory. Each factory keeps the provider reference it is given at call time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MessageView messageModuleParam, final CallbackView commonModuleParam) {
    // These three are assigned first because both model factories below read them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Memoized, so the presenter and any later get() share a single message model.
    this.messageRepository = DoubleCheck.provider(MessageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Hands back the MessageView instance passed to the Builder, unchanged.
    this.messageModule = InstanceFactory.create(messageModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The adapter is built on the same scoped list that the activity receives.
    this.listProvider = DoubleCheck.provider(MessageListFactory.getInstance());
    // Because both the adapter and the presenter read the memoized list, items the presenter adds
    // to the list are the ones the adapter shows.
    this.messageAdapter = DoubleCheck.provider(MessageAdapterFactory.create(listProvider));
    // This presenter receives the same adapter and list objects that injectMessageActivity later
    // gives the activity.
    this.messagePresenter = DoubleCheck.provider(MessagePresenter_Factory.create(messageRepository, messageModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageAdapter, listProvider));
    // The common wiring reads none of the message providers, so it could stand anywhere after the
    // three AppComponent providers it uses.
    this.commonRepository = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    // The common presenter has its own model instance, separate from messageRepository.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The adapter and list injected here are the very objects held by the message presenter, because
   * all three providers are memoized.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    // messagePresenter.get() runs first and builds the message model, list and adapter through the
    // presenter factory; the two calls below then return those cached instances instead of
    // building new ones.
    ActivityPresenterInjector.injectPresenter(instance, messagePresenter.get());
    MessageActivityMembersInjector.injectAdapter(instance, messageAdapter.get());
    // The cast is needed because listProvider is a raw Provider; it holds whatever
    // MessageListFactory yields.
    MessageActivityMembersInjector.injectList(instance, (List) listProvider.get());
    // The common presenter goes into a separate member; its first get() also creates the common
    // model.
    MessageActivityMembersInjector.injectPresenter(instance, commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    // A second activity injected from the same component receives the same presenters, adapter and
    // list as the first.
    injectMessageActivity(messageActivity);
  }

  /**
   * All three setters are required; build() fails with IllegalStateException for any one left
   * unset.
   */
  private static final class Builder implements MessageComponent.Builder {
    private MessageView messageModule;

    private CallbackView commonModule;

    private AppComponent component;

    /**
     * Checks run in the order MessageView, CallbackView, AppComponent, so with all three unset the
     * exception names MessageView.
     */
    @Override
    public MessageComponent build() {
      // The message module is checked under the MessageView type, which is the type it is
      // declared as.
      Preconditions.checkBuilderRequirement(messageModule, MessageView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerMessageComponent(component, messageModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // A null argument fails here with NullPointerException, not later at build(); calling a
      // setter twice keeps the last value.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder commonView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(MessageView messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }
  }

  /**
   * Each get() defers to the AppComponent on every call and does no caching. A null result from
   * the AppComponent raises NullPointerException with the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Keeps the reference passed in; each get() calls repositoryManager() on it again.
     */
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to gson() with the same null check and message as the repository provider.
   */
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
   * Same delegation for appManager(); memoization only comes from the DoubleCheck wrappers in
   * initialize(), never from these classes.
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
