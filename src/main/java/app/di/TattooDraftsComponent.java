/*
 * Wires a TattooDraftsPresenter for one TattooDraftsActivity and passes it to the activity on
 * inject. The Builder takes an AppComponent and a TattooDraftsView, the latter through activity,
 * and build refuses to proceed if either is missing. Every intermediate provider is stored in a
 * raw-typed field declared at the end of the class, and initialize assigns these fields in
 * dependency order. App services are fetched from the AppComponent on each get. The model and
 * presenter are DoubleCheck-wrapped, so each is created at most once per component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooDraftsPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooDraftsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooDraftsActivity;

import contract.TattooDraftsView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * rawtypes covers the untyped provider fields at the end of the class; unchecked covers passing
 * them to typed factories.
 */
@SuppressWarnings({
    "unchecked"
, "rawtypes"
})
public final class TattooDraftsComponent implements TattooDraftsActivityComponent {
  // Memoized, so each inject gets the same presenter.
  private Provider<TattooDraftsPresenter> presenterProvider;

  private TattooDraftsComponent(AppComponent appComponent, TattooDraftsView module) {
    
    initialize(appComponent, module);
    
  }

  // Callers must set both inputs on the returned Builder before build.
  public static TattooDraftsActivityComponent.Builder builder() {
    return new TattooDraftsComponent.Builder();
  }

  private void initialize(final AppComponent appComponent, final TattooDraftsView module) {
    // Order matters: the model factory reads serviceProvider, gsonProvider and applicationProvider
    // from these fields, so they must be assigned before it or it would capture null.
    this.serviceProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Per-component model singleton built from the three fields just set.
    this.modelProvider = DoubleCheck.provider(com.welmelio.peripage.mvp.model.TattooDraftsModel_Factory.create(serviceProvider, gsonProvider, applicationProvider));
    // Constant provider around the exact view from the builder.
    this.moduleProvider = InstanceFactory.create(module);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.configProvider = new ImageLoaderProvider(appComponent);
    this.dataProvider = new AppManagerProvider(appComponent);
    // Assigned last because it reads every field set above; the argument order must match the
    // factory's create signature.
    this.presenterProvider = DoubleCheck.provider(TattooDraftsPresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider, applicationProvider, configProvider, dataProvider));
  }

  private TattooDraftsActivity injectActivity(TattooDraftsActivity instance) {
    // The first get builds the model and presenter; later injections reuse them.
    com.welmelio.peripage.base.ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TattooDraftsActivity activity) {
    injectActivity(activity);
  }

  // Setters reject null with NullPointerException and return this; repeated calls keep the last
  // value.
  private static final class Builder implements TattooDraftsActivityComponent.Builder {
    private TattooDraftsView module;

    private AppComponent component;

    @Override
    public TattooDraftsActivityComponent build() {
      // Fails with IllegalStateException naming whichever required input is unset.
      Preconditions.checkBuilderRequirement(module, TattooDraftsView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new TattooDraftsComponent(component, module);
    }

    @Override
    public TattooDraftsComponent.Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the TattooDraftsView that initialize wraps as the view provider.
     */
    @Override
    public TattooDraftsComponent.Builder activity(TattooDraftsView model) {
      this.module = Preconditions.checkNotNull(model);
      return this;
    }
  }

  // Adapts AppComponent.repositoryManager to Provider, turning a null result into a
  // NullPointerException.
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

  // Gson source for the model factory.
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

  // Application source used by both the model and presenter factories.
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

  // RxErrorHandler source for the presenter.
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

  // ImageLoader source for the presenter.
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

  // AppManager source for the presenter.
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

  // Raw fields written only in initialize; they keep the intermediate providers for the
  // component's lifetime.
  private Provider serviceProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider modelProvider;

  private Provider moduleProvider;

  private Provider errorHandlerProvider;

  private Provider configProvider;

  private Provider dataProvider;
}
