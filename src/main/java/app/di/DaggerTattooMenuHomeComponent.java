/*
 * Builds the object graph for one TattooMenuHomeFragment and sets two presenters on it. The
 * builder gathers a TattooMenuHomeView, a PrintPreviewView and the AppComponent, failing fast on
 * null or missing values, then the private constructor wires providers in initialize. Two
 * independent model–presenter chains share the AppComponent-backed providers, each chain cached
 * per component by DoubleCheck. inject reads both presenters and sets them on the fragment, one
 * through the shared fragment injector and one through the fragment's own members injector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuHomePresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooMenuHomeFragmentMembersInjector;

import app.di.TattooMenuHomeInjector.TattooMenuHomeComponentFactory;
import contract.PrintPreviewView;
import contract.TattooMenuHomeView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTattooMenuHomeComponent implements TattooMenuHomeInjector {
  /**
   * Raw Provider fields; injectTattooMenuHomeFragment casts what they return, so a type mismatch
   * only surfaces as ClassCastException during inject.
   */
  private Provider tattooMenuHomeModel;

  private Provider tattooMenuHomeModule;

  private Provider rxErrorHandlerProvider;

  private Provider appManagerProvider;

  private Provider configProvider;

  /**
   * Scoped provider for the TattooMenuHomePresenter; one presenter per component, however many
   * times inject runs.
   */
  private Provider tattooMenuHomePresenter;

  private Provider commonFragmentModule;

  private Provider commonFragmentModel;

  /**
   * Scoped provider for the CommonFragmentPresenter, built from the PrintPreviewView chain.
   */
  private Provider commonFragmentPresenter;

  private Provider repositoryProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Reachable only through the builder, which guarantees all three arguments are non-null.
   */
  private DaggerTattooMenuHomeComponent(AppComponent appComponentParam,
      TattooMenuHomeView tattooMenuHomeModuleParam, PrintPreviewView commonFragmentModuleParam) {

    initialize(appComponentParam, tattooMenuHomeModuleParam, commonFragmentModuleParam);

  }

  /**
   * Returns a new builder each time; separate builders never share state.
   */
  public static TattooMenuHomeComponentFactory builder() {
    return new TattooMenuHomeComponentBuilder();
  }

  /**
   * Assignments run in dependency order: each factory call captures the current field value, so
   * the app-level and view providers must be set before the presenter factories read them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final TattooMenuHomeView tattooMenuHomeModuleParam,
      final PrintPreviewView commonFragmentModuleParam) {
    // Created first because both model factories and both presenter factories depend on these.
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck wraps the model factory so the first model built is reused for this component's
    // lifetime.
    this.tattooMenuHomeModel = DoubleCheck.provider(
        com.welmelio.peripage.mvp.model.TattooMenuHomeModelFactory.create(this.repositoryProvider,
            this.gsonProvider, this.applicationProvider));
    // Wraps the TattooMenuHomeView so every get returns that same view object.
    this.tattooMenuHomeModule = InstanceFactory.create(tattooMenuHomeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.configProvider = new ImageLoaderProvider(appComponentParam);
    // Arguments follow the order of TattooMenuHomePresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.tattooMenuHomePresenter =
        DoubleCheck.provider(TattooMenuHomePresenter_Factory.create(tattooMenuHomeModel,
        tattooMenuHomeModule, rxErrorHandlerProvider, applicationProvider, configProvider,
        appManagerProvider));
    // Second model, built from the same repository, Gson and application providers as the first.
    this.commonFragmentModel = DoubleCheck.provider(CommonFragmentModel_Factory
        .create(repositoryProvider, gsonProvider, applicationProvider));
    this.commonFragmentModule = InstanceFactory.create(commonFragmentModuleParam);
    // Mirrors the tattoo presenter wiring but takes the PrintPreviewView as its view.
    this.commonFragmentPresenter =
        DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonFragmentModel,
        commonFragmentModule, rxErrorHandlerProvider, applicationProvider, configProvider,
        appManagerProvider));
  }

  @Override
  public void inject(TattooMenuHomeFragment fragment) {
    // Repeated calls on one component set the same cached presenters again.
    injectTattooMenuHomeFragment(fragment);
  }

  private TattooMenuHomeFragment injectTattooMenuHomeFragment(
      TattooMenuHomeFragment tattooMenuHomeFragment) {
    // First access may construct the presenter and its model; the fragment receives the cached
    // instance afterwards.
    FragmentPresenterInjector.injectPresenter(tattooMenuHomeFragment,
        (TattooMenuHomePresenter) tattooMenuHomePresenter.get());
    // Sets the second presenter through the fragment's own members injector, independently of the
    // base presenter set above.
    TattooMenuHomeFragmentMembersInjector.injectPresenter(tattooMenuHomeFragment,
        (CommonFragmentPresenter) commonFragmentPresenter.get());
    // Returns the same fragment it was given.
    return tattooMenuHomeFragment;
  }

  /**
   * Setter order is free and later calls overwrite earlier ones. Each build call makes a fresh
   * component, so two builds produce two unrelated sets of presenters.
   */
  private static final class TattooMenuHomeComponentBuilder
      implements TattooMenuHomeComponentFactory {
    private TattooMenuHomeView tattooMenuHomeModule;

    private PrintPreviewView commonFragmentModule;

    private AppComponent appComponent;

    private TattooMenuHomeComponentBuilder() {
    }

    @Override
    public TattooMenuHomeComponentBuilder tattooEditView(
        TattooMenuHomeView tattooMenuHomeModuleParam) {
      // Stores the TattooMenuHomeView; null throws NullPointerException right away.
      this.tattooMenuHomeModule = Preconditions.checkNotNull(tattooMenuHomeModuleParam);
      return this;
    }

    @Override
    public TattooMenuHomeComponentBuilder printPreviewView(
        PrintPreviewView commonFragmentModuleParam) {
      this.commonFragmentModule = Preconditions.checkNotNull(commonFragmentModuleParam);
      return this;
    }

    @Override
    public TattooMenuHomeComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public TattooMenuHomeInjector build() {
      // Missing values throw IllegalStateException naming the unset type; all three checks run
      // before the component is constructed.
      Preconditions.checkBuilderRequirement(tattooMenuHomeModule, TattooMenuHomeView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTattooMenuHomeComponent(appComponent, tattooMenuHomeModule,
          commonFragmentModule);
    }
  }

  /**
   * Defers the AppComponent lookup to each get; a null result throws NullPointerException with the
   * message shown.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls AppComponent on every get with no local caching.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application reaches both models and both presenters through this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance of this provider is shared by both presenter factories.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Held in the field named configProvider and passed to both presenter factories as the image
   * loader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
