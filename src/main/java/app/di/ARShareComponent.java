/*
 * Builds the object graph that gives an ARShareActivity its ARSharePresenter, drawing shared
 * services from an AppComponent and the screen's HistoryView. Callers set both inputs on the
 * Builder, call build(), then inject(). initialize wires adapters over AppComponent into the model
 * factory, and then into the presenter factory. The model and presenter are each wrapped in
 * DoubleCheck, so one component instance creates at most one of each and hands the same presenter
 * to every inject call. Nothing is fetched from AppComponent until the first inject asks for the
 * presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.ARShareModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.ARSharePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARSharePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARShareActivity;

import com.jess.arms.di.component.AppComponent;
import contract.HistoryView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ARShareComponent implements ARShareSubcomponent {
  /**
   * Fields are raw Provider types set once in initialize, so callers must cast what get() returns,
   * as injectARShareActivity does.
   */
  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider configProvider;

  private Provider modelProvider;

  private Provider moduleInstance;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider dependencyProvider;

  private Provider presenterProvider;

  /**
   * Reached only through Builder.build(), after both inputs have gone through Preconditions.checkBuilderRequirement.
   */
  private ARShareComponent(AppComponent component, HistoryView arSharedModule) {

    initialize(component, arSharedModule);
  }

  public static ARShareSubcomponent.Builder newBuilder() {
    // Each call yields a separate builder, and each built component keeps its own cached model and
    // presenter.
    return new ARShareComponent.Builder();
  }

  private void initialize(final AppComponent component, final HistoryView arSharedModule) {

    // These adapters only store the component; each of their get() calls asks AppComponent again
    // and throws if it answers null.
    this.configProvider = new RepositoryManagerProvider(component);
    this.gsonProvider = new GsonProvider(component);
    this.applicationProvider = new ApplicationProvider(component);
    // Must follow the three assignments above, because the factory captures those fields now; if
    // moved earlier it would receive nulls. DoubleCheck makes the model a single lazily created
    // instance per component.
    this.modelProvider = DoubleCheck.provider(ARShareModelFactory.create(configProvider, gsonProvider, applicationProvider));

    // Wraps the already checked view so the presenter factory can request it like any other
    // dependency.
    this.moduleInstance = InstanceFactory.create(arSharedModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(component);
    this.resourceProvider = new ImageLoaderProvider(component);
    this.dependencyProvider = new AppManagerProvider(component);

    // Placed last because it captures modelProvider and the view and service providers.
    // applicationProvider is shared with the model, so both receive the Application from the same
    // AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(ARSharePresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider));
  }

  private ARShareActivity injectARShareActivity(ARShareActivity instance) {
    // The first call here creates the model and presenter; later calls, even with another
    // activity, get that same presenter.
    ActivityPresenterInjector.injectPresenter(instance, (ARSharePresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ARShareActivity activity) {
    injectARShareActivity(activity);
  }

  private static final class Builder implements ARShareSubcomponent.Builder {
    private HistoryView arSharedModule;

    private AppComponent component;

    /**
     * Module and component are both handed to Preconditions.checkBuilderRequirement before the component is built. The setters are
     * chainable and may be called in any order.
     */
    @Override
    public ARShareSubcomponent build() {
      Preconditions.checkBuilderRequirement(this.arSharedModule, HistoryView.class);
      Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
      return new ARShareComponent(component, arSharedModule);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // A null argument fails at once with NullPointerException; a setter that is never called is
      // caught later in build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(HistoryView arSharedModule) {
      this.arSharedModule = Preconditions.checkNotNull(arSharedModule);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: every get() calls repositoryManager() again. The same pattern repeats in the
      // adapters below, one per AppComponent accessor.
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      // AppManager reaches only the presenter factory, not the model.
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
