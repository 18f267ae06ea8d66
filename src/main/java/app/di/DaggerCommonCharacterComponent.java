/*
 * Builds the injection graph for CommonCharacterFragment and gives the fragment one presenter. The
 * Builder collects a LearnWordsView, a PrintPreviewView and the AppComponent, rejecting nulls at
 * once and unset values in build(), then passes them to the private constructor, which runs
 * initialize once. initialize turns AppComponent accessors into delegating providers and wraps the
 * two views in constant providers. It then chains these into two scoped models, a scoped common
 * fragment presenter, and a scoped character presenter that takes that common presenter. inject
 * pulls the character presenter and sets it on the fragment; the provider fields are assigned only
 * in initialize and never changed afterwards.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonCharacterModelFactory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.CommonCharacterPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CommonCharacterPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CommonCharacterFragment;

import com.jess.arms.di.component.AppComponent;
import contract.LearnWordsView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Component for CommonCharacterFragment. Unlike the activity components, it needs two modules:
 * LearnWordsView for the character presenter and PrintPreviewView for an inner common fragment
 * presenter.
 */
public final class DaggerCommonCharacterComponent implements CommonCharacterComponent {
  /**
   * All fields are raw Providers, so anything read from them loses its type; that is why
   * injectCommonCharacterFragment casts the presenter.
   */
  private Provider applicationProvider;

  private Provider configProvider;

  private Provider gsonProvider;

  /**
   * Scoped model that only CommonCharacterPresenter_Factory receives, as its first argument.
   */
  private Provider modelProvider;

  /**
   * Constant provider over the LearnWordsView from the builder; the character presenter takes it
   * as its view argument.
   */
  private Provider moduleInstance;

  private Provider errorHandlerProvider;

  private Provider resourceProvider;

  private Provider dependencyProvider;

  private Provider presenterModelProvider;

  /**
   * Constant provider over the PrintPreviewView; it reaches only the common fragment presenter,
   * never the character presenter directly.
   */
  private Provider fragmentModuleInstance;

  /**
   * Scoped, so the character presenter and any later get() on this provider share one common
   * fragment presenter per component.
   */
  private Provider commonFragmentPresenterProvider;

  /**
   * Scoped: every inject call on this component hands the same CommonCharacterPresenter instance
   * to each fragment.
   */
  private Provider presenterProvider;

  /**
   * Three inputs, all required by Builder.build() before this runs.
   */
  private DaggerCommonCharacterComponent(AppComponent appComponent,
      LearnWordsView commonCharacterModuleParameter,
      PrintPreviewView baseFragmentModuleParameter) {

    initialize(appComponent, commonCharacterModuleParameter, baseFragmentModuleParameter);
  }

  /**
   * Each call returns a fresh Builder with nothing set; view, printPreviewView and appComponent
   * must all be called before build().
   */
  public static CommonCharacterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wiring happens in three stages: shared AppComponent providers, then the character model and
   * fragment presenter inputs, then the character presenter. Each create call reads fields at call
   * time, so a later stage cannot move above the stage it uses.
   */
  private void initialize(final AppComponent appComponent,
      final LearnWordsView commonCharacterModuleParameter,
      final PrintPreviewView baseFragmentModuleParameter) {

    // These three come first because both model factories below take them, in this order:
    // repository manager, Gson, application.
    this.configProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck runs the factory only on the first get() and returns that cached model on every
    // later call.
    this.modelProvider =
        DoubleCheck.provider(CommonCharacterModelFactory.create(configProvider, gsonProvider, applicationProvider));

    this.moduleInstance = InstanceFactory.create(commonCharacterModuleParameter);
    // The error handler, image loader and app manager providers go only to the two presenters,
    // never to the models.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.resourceProvider = new ImageLoaderProvider(appComponent);
    this.dependencyProvider = new AppManagerProvider(appComponent);

    // A second model, built from the same three providers as modelProvider. It serves only the
    // common fragment presenter.
    this.presenterModelProvider =
        DoubleCheck.provider(CommonFragmentModel_Factory.create(configProvider, gsonProvider, applicationProvider));

    this.fragmentModuleInstance = InstanceFactory.create(baseFragmentModuleParameter);
    // This must be assigned before presenterProvider, because
    // CommonCharacterPresenter_Factory.create takes it as its seventh argument.
    this.commonFragmentPresenterProvider =
        DoubleCheck.provider(CommonFragmentPresenter_Factory.create(presenterModelProvider, fragmentModuleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider));

    // Seven arguments: the usual six, followed by the common fragment presenter provider. The
    // order must match CommonCharacterPresenter_Factory.create.
    this.presenterProvider =
        DoubleCheck.provider(CommonCharacterPresenter_Factory.create(modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, resourceProvider, dependencyProvider, commonFragmentPresenterProvider));
  }

  /**
   * Uses FragmentPresenterInjector rather than the activity injector, because the target is a
   * fragment. The cast is needed for the raw Provider.
   */
  private CommonCharacterFragment injectCommonCharacterFragment(
      CommonCharacterFragment instance) {
    // The first get() runs the presenter factory under DoubleCheck; later calls return the cached
    // presenter.
    FragmentPresenterInjector.injectPresenter(instance, (CommonCharacterPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CommonCharacterFragment fragment) {
    // The helper's return value is discarded, because injection changes the fragment in place.
    injectCommonCharacterFragment(fragment);
  }

  /**
   * Fields stay null until their setters run. build() checks LearnWordsView, then
   * PrintPreviewView, then AppComponent, so a builder missing several values reports the first
   * missing one in that order.
   */
  private static final class Builder implements CommonCharacterComponent.Builder {
    private LearnWordsView commonCharacterModuleParameter;

    private PrintPreviewView baseFragmentModuleParameter;

    private AppComponent appComponent;

    /**
     * All three inputs are passed to Preconditions.checkBuilderRequirement before construction. Leaving out baseFragmentModule is
     * rejected here as well, not only the two usual values.
     */
    @Override
    public CommonCharacterComponent build() {
      Preconditions.checkBuilderRequirement(this.commonCharacterModuleParameter, LearnWordsView.class);
      Preconditions.checkBuilderRequirement(this.baseFragmentModuleParameter, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerCommonCharacterComponent(appComponent, commonCharacterModuleParameter, baseFragmentModuleParameter);
    }

    @Override
    public Builder view(LearnWordsView commonCharacterModule) {
      // checkNotNull throws NullPointerException right here, so a null never reaches build();
      // calling a setter again replaces the earlier value.
      this.commonCharacterModuleParameter = Preconditions.checkNotNull(commonCharacterModule);
      return this;
    }

    @Override
    public Builder printPreviewView(PrintPreviewView baseFragmentModule) {
      this.baseFragmentModuleParameter = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Providers query the AppComponent on every get(). The same RepositoryManagerProvider, GsonProvider and
   * ApplicationProvider instances feed both models.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message at
      // get() time, not when the component is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both models, next to the repository manager provider.
   */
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

  /**
   * The one provider that all four scoped bindings receive: both models and both presenters.
   */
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

  /**
   * Passed to both presenters only.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both presenters only, in the fifth argument position.
   */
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

  /**
   * Passed to both presenters only, as their sixth argument.
   */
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
