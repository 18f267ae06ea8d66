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

import component.AppComponent;
import contract2.CommonModule;
import contract.FeedbackModule;
import dagger.internal.a_2;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import adapter.factory.ImageAdapterFactory;
import adapter.factory.ImageListFactory;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import java.util.List;

/**
 * Component for FeedbackActivity; besides two presenters it also supplies one image list and an
 * adapter built on it.
 */
public final class FeedbackComponentImpl implements FeedbackComponent {
  private id.a_2 settingsStoreProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 feedbackRepository;

  private id.a_2 feedbackModule;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 cacheStoreProvider;

  private id.a_2 serviceClientProvider;

  private id.a_2 imageList;

  private id.a_2 imageAdapter;

  private id.a_2 feedbackPresenter;

  private id.a_2 commonRepository;

  private id.a_2 commonModule;

  private id.a_2 commonPresenter;

  private FeedbackComponentImpl(
      AppComponent appComponentParam,
      FeedbackModule feedbackModuleParam,
      CommonModule commonModuleParam) {
    initialize(appComponentParam, feedbackModuleParam, commonModuleParam);
  }

  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final FeedbackModule feedbackModuleParam,
      final CommonModule commonModuleParam) {
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.feedbackRepository = a_2.b(FeedbackModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.feedbackModule = c_2.a(feedbackModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // The image list is cached, so the adapter, the presenter and the activity all share one list
    // object; changes made through one are seen by the others.
    this.imageList = a_2.b(ImageListFactory.getInstance());
    // The adapter is built on the cached image list provider, so it wraps that same list.
    this.imageAdapter = a_2.b(ImageAdapterFactory.create(imageList));
    // feedbackPresenter needs imageList and imageAdapter assigned first; moving this line above
    // them would hand the factory null providers.
    this.feedbackPresenter = a_2.b(FeedbackPresenter_Factory.create(feedbackRepository, feedbackModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, imageAdapter, imageList));
    this.commonRepository = a_2.b(CommonModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonModule = c_2.a(commonModuleParam);
    // Here the common presenter is built after the feedback presenter, which is fine because the
    // feedback factory does not take it.
    this.commonPresenter = a_2.b(CommonPresenter_Factory.create(commonRepository, commonModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, (FeedbackPresenter) feedbackPresenter.get());
    // The list, the adapter and the presenter injected here are the same instances held by the
    // presenter, so the screen and presenter work on one list.
    FeedbackActivityMembersInjector.injectList(instance, (List) imageList.get());
    FeedbackActivityMembersInjector.injectAdapter(instance, (ImageAdapter) imageAdapter.get());
    FeedbackActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private static final class Builder implements FeedbackComponent.Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private CommonModule commonModule;

    /**
     * All three arguments are required; build() fails on the first one unset, in the order
     * feedback, app, common.
     */
    @Override
    public FeedbackComponent build() {
      d_2.a(feedbackModule, FeedbackModule.class);
      d_2.a(appComponent, AppComponent.class);
      d_2.a(commonModule, CommonModule.class);
      return new FeedbackComponentImpl(appComponent, feedbackModule, commonModule);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setCommonModule(CommonModule commonModule) {
      this.commonModule = d_2.b(commonModule);
      return this;
    }

    @Override
    public Builder setFeedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = d_2.b(feedbackModule);
      return this;
    }
  }

  /**
   * Asks the app component again on every get().
   */
  private static class SettingsStoreProvider implements id.a_2 {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      // A null result fails here with the given message.
      return d_2.c(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return d_2.c(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return d_2.c(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.c(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheStoreProvider implements id.a_2 {
    private final AppComponent component;

    CacheStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return d_2.c(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceClientProvider implements id.a_2 {
    private final AppComponent component;

    ServiceClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return d_2.c(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
