/*
 * Builds the graph that fills an EmojiToolFragment with two presenters: an EmojiToolPresenter
 * built from a FragmentResultView and a CommonFragmentPresenter built from a PrintPreviewView. The
 * builder needs both views and the AppComponent, and build() refuses to go on if any one is
 * missing. initialize() creates the adapters over the app services once and shares them between
 * the two model/presenter chains. Each model and presenter is wrapped in DoubleCheck, so a
 * component instance makes each one only once. inject() pulls both cached presenters and sets them
 * through two different injectors.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.EmojiToolModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EmojiToolPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EmojiToolPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.EmojiToolFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.EmojiToolFragmentMembersInjector;

import com.jess.arms.di.component.AppComponent;
import contract.FragmentResultView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEmojiToolComponent implements EmojiToolComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Model for the tool presenter, created on first request and then cached for this component.
   */
  private Provider modelProvider;

  private Provider moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached EmojiToolPresenter, built from modelProvider, the FragmentResultView and the shared
   * service providers.
   */
  private Provider<EmojiToolPresenter> toolPresenterProvider;

  /**
   * Model for the common presenter, built by CommonFragmentModel_Factory from the same repository
   * manager, Gson and application providers as the tool model.
   */
  private Provider repositoryProvider;

  /**
   * Holds the PrintPreviewView for the common presenter, while moduleProvider holds the
   * FragmentResultView for the tool presenter; swapping them would give each presenter the other
   * view.
   */
  private Provider commonModuleProvider;

  private Provider<CommonFragmentPresenter> commonPresenterProvider;

  /**
   * Reached only from build(), after all three inputs have been checked.
   */
  private DaggerEmojiToolComponent(
      AppComponent appComponentParam,
      FragmentResultView moduleParam,
      PrintPreviewView commonModuleParam) {

    initialize(appComponentParam, moduleParam, commonModuleParam);
  }

  public static EmojiToolComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EmojiToolComponent.Builder {

    /**
     * Set by setFragmentModule; it ends up in the tool presenter.
     */
    private FragmentResultView moduleA;

    /**
     * Set by setActivityModule; it ends up in the common presenter.
     */
    private PrintPreviewView moduleB;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public EmojiToolComponent build() {
      // Each missing input throws IllegalStateException naming its type. The checks run in this
      // order, so if nothing was set, the FragmentResultView is reported first.
      Preconditions.checkBuilderRequirement(moduleA, FragmentResultView.class);
      Preconditions.checkBuilderRequirement(moduleB, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEmojiToolComponent(appComponent, moduleA, moduleB);
    }

    @Override
    public Builder setFragmentModule(FragmentResultView fragmentResultView) {
      this.moduleA = Preconditions.checkNotNull(fragmentResultView);
      return this;
    }

    @Override
    public Builder setActivityModule(PrintPreviewView printPreviewView) {
      this.moduleB = Preconditions.checkNotNull(printPreviewView);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Providers are assigned before the factories that take them, because create() captures the
   * current field values. The error handler, image loader and app manager providers are created
   * once and passed to both presenter factories.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final FragmentResultView moduleParam,
      final PrintPreviewView commonModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        DoubleCheck.provider(
            EmojiToolModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    this.toolPresenterProvider =
        DoubleCheck.provider(
            EmojiToolPresenter_Factory.create(
                modelProvider,
                moduleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Has its own DoubleCheck, separate from modelProvider, so the two presenters get distinct
    // model objects even though both draw on the same services.
    this.repositoryProvider =
        DoubleCheck.provider(
            CommonFragmentModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    this.commonModuleProvider = InstanceFactory.create(commonModuleParam);

    this.commonPresenterProvider =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                repositoryProvider,
                commonModuleProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private EmojiToolFragment injectFragment(EmojiToolFragment instance) {
    // The tool presenter goes through the shared FragmentPresenterInjector and the common
    // presenter through the fragment-specific injector. Both come from DoubleCheck, so repeated
    // injections through one component reuse the same two presenters.
    FragmentPresenterInjector.injectPresenter(instance, toolPresenterProvider.get());
    EmojiToolFragmentMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EmojiToolFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Forwards get() to the AppComponent every time; like the other adapters below, it stores
   * nothing itself.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null service becomes a NullPointerException with this message at the point a model asks
      // for it.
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
