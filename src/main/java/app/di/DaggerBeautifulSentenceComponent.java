/*
 * Builds the object graph for the beautiful sentence fragment. The builder takes the app-wide
 * component, a sentence view and a print preview view. initialize wires two model and presenter
 * pairs, and the common fragment presenter is passed into the beautiful sentence presenter. Only
 * the beautiful sentence presenter is injected into the fragment, so the common one is reached
 * solely through it. DoubleCheck keeps each model and presenter to one instance per component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BeautifulSentenceModelFactory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.BeautifulSentencePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BeautifulSentencePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BeautifulSentenceFragment;

import contract.BeautifulSentenceView;
import contract.PrintPreviewView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerBeautifulSentenceComponent implements BeautifulSentenceComponent {
  /**
   * Despite its name, this holds the repository manager provider, which both models use.
   */
  private Provider configProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider beautifulSentenceModelProvider;

  private Provider moduleProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * Supplies the ImageLoader taken from the app component.
   */
  private Provider serviceProvider;

  /**
   * Supplies the AppManager to both presenter factories.
   */
  private Provider repositoryProvider;

  private Provider commonFragmentModelProvider;

  private Provider commonModuleProvider;

  private Provider commonFragmentPresenterProvider;

  private Provider beautifulSentencePresenterProvider;

  /**
   * Private, so only Builder creates instances, and only after all three inputs have passed its
   * checks.
   */
  private DaggerBeautifulSentenceComponent(
      AppComponent appComponentParam,
      BeautifulSentenceView beautifulSentenceModuleParam,
      PrintPreviewView commonModuleParam) {

    initialize(appComponentParam, beautifulSentenceModuleParam, commonModuleParam);
  }

  public static BeautifulSentenceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required. Each create call captures the provider values current at that
   * moment, so every field must be set before any factory that reads it. In particular,
   * commonFragmentPresenterProvider must exist before the presenter that depends on it.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final BeautifulSentenceView beautifulSentenceModuleParam,
      final PrintPreviewView commonModuleParam) {
    this.configProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);

    // The local and the field point to the same provider. The model factory gets the local and
    // later factories get the field.
    ApplicationProvider applicationProviderLocal = new ApplicationProvider(appComponentParam);
    this.applicationProvider = applicationProviderLocal;
    // The sentence model is built from the repository manager, Gson and Application. It is created
    // on the first get() and reused afterwards.
    this.beautifulSentenceModelProvider =
        DoubleCheck.provider(
            BeautifulSentenceModelFactory.create(
                configProvider, gsonProvider, applicationProviderLocal));

    // Exposes the sentence view as a provider whose get() always returns that same view.
    this.moduleProvider = InstanceFactory.create(beautifulSentenceModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.serviceProvider = new ImageLoaderProvider(appComponentParam);
    this.repositoryProvider = new AppManagerProvider(appComponentParam);
    // The common fragment model is built from the same three app-wide providers but is a separate
    // cached instance.
    this.commonFragmentModelProvider =
        DoubleCheck.provider(
            CommonFragmentModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.create(commonModuleParam);
    // The common presenter pairs that model with the print preview view and the four shared
    // services.
    this.commonFragmentPresenterProvider =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonFragmentModelProvider,
                commonModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                serviceProvider,
                repositoryProvider));
    // The seventh argument hands the cached common presenter to this presenter. That is its only
    // route into the graph.
    this.beautifulSentencePresenterProvider =
        DoubleCheck.provider(
            BeautifulSentencePresenter_Factory.create(
                beautifulSentenceModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                serviceProvider,
                repositoryProvider,
                commonFragmentPresenterProvider));
  }

  /**
   * The cast is needed because the raw provider returns Object. Repeated injections through one
   * component receive the same presenter.
   */
  private BeautifulSentenceFragment injectFragment(BeautifulSentenceFragment instance) {
    FragmentPresenterInjector.injectPresenter(
        instance, (BeautifulSentencePresenter) beautifulSentencePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BeautifulSentenceFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Each setter rejects null immediately and returns this; build() fails if any of the three
   * inputs is missing.
   */
  private static final class Builder implements BeautifulSentenceComponent.Builder {
    private BeautifulSentenceView beautifulSentenceModule;

    private PrintPreviewView commonModule;

    private AppComponent appComponent;

    @Override
    public BeautifulSentenceComponent build() {
      checkBuilderRequirements();
      return new DaggerBeautifulSentenceComponent(appComponent, beautifulSentenceModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder printPreviewView(PrintPreviewView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder view(BeautifulSentenceView beautifulSentenceModule) {
      this.beautifulSentenceModule = Preconditions.checkNotNull(beautifulSentenceModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset type, so the error appears at build()
     * rather than as a later null.
     */
    private void checkBuilderRequirements() {
      Preconditions.checkBuilderRequirement(beautifulSentenceModule, BeautifulSentenceView.class);
      Preconditions.checkBuilderRequirement(commonModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    }
  }

  /**
   * The adapters below hold the app component and query it on every get(). A null result becomes a
   * NullPointerException with this message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
