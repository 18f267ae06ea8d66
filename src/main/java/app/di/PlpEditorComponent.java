/*
 * Wires a PlpEditorActivity to a PlpEditorPresenter and a CommonPresenter, using an AppComponent
 * plus a PlpEditorView and a CallbackView supplied through the Builder. build() checks all three
 * inputs, and the private constructor runs initialize() once to chain AppComponent adapters into
 * model factories and then presenter factories. Each repository and presenter is wrapped by
 * DoubleCheck, so it is created once per component. The CommonPresenter provider is itself an
 * input to the PlpEditorPresenter factory, so the editor presenter factory and the activity draw
 * from the same scoped provider. inject() reads the two presenters and sets them on the activity.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PlpEditorModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpEditorPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpEditorPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorPresenterBinder;

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PlpEditorView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PlpEditorComponent implements PlpEditorInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider plpRepository;

  private Provider<PlpEditorView> plpModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider commonRepository;

  private Provider<CallbackView> commonModule;

  private Provider<CommonPresenter> commonPresenter;

  /**
   * Declared and assigned last because its factory takes commonPresenter as an input.
   */
  private Provider<PlpEditorPresenter> plpEditorPresenter;

  private PlpEditorComponent(AppComponent appComponent, PlpEditorView plpModuleParam,
      CallbackView commonModuleParam) {

    initialize(appComponent, plpModuleParam, commonModuleParam);
  }

  public static PlpEditorInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures the field values current at that moment, so every provider must be
   * assigned before any factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PlpEditorView plpModuleParam, final CallbackView commonModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck builds the model on the first get() and returns that same object afterwards for
    // this component.
    this.plpRepository = DoubleCheck.provider(PlpEditorModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the PlpEditorView instance given to the Builder each time.
    this.plpModule = InstanceFactory.create(plpModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // A separate scoped model for the common presenter, built from the same three AppComponent
    // adapters.
    this.commonRepository = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    // Must stay above the next assignment; if the two were swapped, the editor presenter factory
    // would capture a null commonPresenter field.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonRepository, commonModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Takes seven inputs: the model, the view, the four shared AppComponent providers and the
    // scoped commonPresenter.
    this.plpEditorPresenter = DoubleCheck.provider(PlpEditorPresenter_Factory.create(plpRepository, plpModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonPresenter));
  }

  /**
   * Sets the editor presenter through ActivityPresenterInjector and the CommonPresenter through
   * PlpEditorPresenterBinder. Because both are scoped, repeated inject() calls on one component
   * hand out the same two objects.
   */
  private PlpEditorActivity injectPlpEditorActivity(PlpEditorActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, plpEditorPresenter.get());
    PlpEditorPresenterBinder.injectCommonPresenter(instance, commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(PlpEditorActivity plpEditorActivity) {
    injectPlpEditorActivity(plpEditorActivity);
  }

  private static final class Builder implements PlpEditorInjector.Builder {
    private PlpEditorView plpModule;

    private CallbackView commonModule;

    private AppComponent component;

    @Override
    public PlpEditorInjector build() {
      // Throws IllegalStateException for the first unset input in this order: PlpEditorView, then
      // CallbackView, then AppComponent.
      Preconditions.checkBuilderRequirement(plpModule, PlpEditorView.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new PlpEditorComponent(component, plpModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // Fails at once with NullPointerException on null; a later call overwrites the stored value.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * labelDetailView stores the PlpEditorView as plpModule, and build() fails until it has been
     * called.
     */
    @Override
    public Builder labelDetailView(PlpEditorView plpModule) {
      this.plpModule = Preconditions.checkNotNull(plpModule);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to Provider and throws NullPointerException if it
   * returns null. The five classes below repeat this for their own AppComponent method.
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
   * Used by both presenter factories, and calls appManager() afresh on every get().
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
