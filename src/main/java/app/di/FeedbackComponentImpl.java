/*
 * Assembles the FeedbackActivity graph from an AppComponent, a FeedbackView and a CallbackView,
 * and injects four members: two presenters, an image list and an adapter. The list comes from
 * ImageListFactory and the adapter from ImageAdapterFactory over that list provider. Both are
 * cached by DoubleCheck, so within one component every get() returns the same list and the same
 * adapter. The FeedbackPresenter factory takes the adapter and list providers, while
 * CommonPresenter is built on its own and does not feed FeedbackPresenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.FeedbackModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.FeedbackPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FeedbackPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.FeedbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import adapter.factory.ImageAdapterFactory;
import adapter.factory.ImageListFactory;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import java.util.List;
import javax.inject.Provider;

public final class FeedbackComponentImpl implements FeedbackComponent {
  /**
   * These raw providers are filled once in initialize and cast back to concrete types in
   * injectFeedbackActivity.
   */
  private Provider settingsStoreProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider feedbackRepository;

  private Provider feedbackModule;

  private Provider rxErrorHandlerProvider;

  private Provider cacheStoreProvider;

  private Provider serviceClientProvider;

  private Provider imageList;

  private Provider imageAdapter;

  private Provider feedbackPresenter;

  private Provider commonRepository;

  private Provider commonModule;

  private Provider commonPresenter;

  private FeedbackComponentImpl(
      AppComponent appComponentParam,
      FeedbackView feedbackModuleParam,
      CallbackView commonModuleParam) {
    initialize(appComponentParam, feedbackModuleParam, commonModuleParam);
  }

  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final FeedbackView feedbackModuleParam,
      final CallbackView commonModuleParam) {
    // These three must exist before either repository factory below, because those factories
    // capture the provider objects as they are at the call.
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.feedbackRepository = DoubleCheck.provider(FeedbackModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.feedbackModule = InstanceFactory.create(feedbackModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // imageList is assigned before imageAdapter and feedbackPresenter because both factories take
    // it. Caching it makes each get() return one shared List for this component.
    this.imageList = DoubleCheck.provider(ImageListFactory.getInstance());
    this.imageAdapter = DoubleCheck.provider(ImageAdapterFactory.create(imageList));
    // This receives the same imageAdapter and imageList providers that injectFeedbackActivity
    // reads. Any list or adapter the presenter obtains from them is therefore the one the activity
    // holds.
    this.feedbackPresenter = DoubleCheck.provider(FeedbackPresenter_Factory.create(feedbackRepository, feedbackModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, imageAdapter, imageList));
    // This is created after FeedbackPresenter since nothing above depends on it. Its cached
    // repository is separate from feedbackRepository, though both take the same three providers.
    this.commonRepository = DoubleCheck.provider(CommonModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonRepository, commonModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Four members are set in turn: the presenter, the list, the adapter and the common presenter.
    // The casts are needed because the providers are raw, and the List is cast as a raw type.
    ActivityPresenterInjector.injectPresenter(instance, (FeedbackPresenter) feedbackPresenter.get());
    FeedbackActivityMembersInjector.injectList(instance, (List) imageList.get());
    FeedbackActivityMembersInjector.injectAdapter(instance, (ImageAdapter) imageAdapter.get());
    FeedbackActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  /**
   * Holds the three inputs. commonView() takes the CallbackView and view() takes the FeedbackView,
   * and each throws at once on null and returns this.
   */
  private static final class Builder implements FeedbackComponent.Builder {
    private FeedbackView feedbackModule;

    private AppComponent appComponent;

    private CallbackView commonModule;

    @Override
    public FeedbackComponent build() {
      // The checks run for the view, then appComponent, then the CallbackView. A builder given
      // only the CallbackView fails on FeedbackView first with IllegalStateException.
      Preconditions.checkBuilderRequirement(feedbackModule, FeedbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      return new FeedbackComponentImpl(appComponent, feedbackModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder commonView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(FeedbackView feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }
  }

  /**
   * Each adapter forwards to the AppComponent getter on every get(). It throws a
   * NullPointerException with the message shown if that getter returns null.
   */
  private static class SettingsStoreProvider implements Provider {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheStoreProvider implements Provider {
    private final AppComponent component;

    CacheStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceClientProvider implements Provider {
    private final AppComponent component;

    ServiceClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
