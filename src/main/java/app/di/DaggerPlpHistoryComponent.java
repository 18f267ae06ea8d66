/*
 * Wires a plp history fragment to two presenters through Dagger providers. Builder takes an
 * AppComponent, a FragmentMessageView and a PrintPreviewView, verifies all three at build(), and
 * hands them to the constructor, whose initialize call assembles the provider graph. Services such
 * as the repository manager, Gson, error handler and image loader are read from the AppComponent
 * through thin nested providers on each get. PlpHistoryModel, CommonFragmentModel and both
 * presenters are held by DoubleCheck, so they are created once per component instance. inject
 * pulls both presenters and stores them in the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.plp.PlpHistoryPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHistoryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHistoryFragment;

import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.PlpHistoryModel;
import com.welmelio.peripage.mvp.model.PlpHistoryModel_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHistoryFragmentMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.FragmentMessageView;
import contract.PrintPreviewView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlpHistoryComponent implements PlpHistoryComponent {
  private Provider<IRepositoryManager> repositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PlpHistoryModel> plpHistoryModelProvider;

  /**
   * Supplies the FragmentMessageView given to the builder, which PlpHistoryPresenter receives as
   * its view.
   */
  private Provider<FragmentMessageView> plpHistoryModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized by DoubleCheck, so repeated inject calls on this component hand out one
   * PlpHistoryPresenter instance.
   */
  private Provider<PlpHistoryPresenter> presenterProvider;

  private Provider<CommonFragmentModel> commonModelProvider;

  /**
   * Supplies the PrintPreviewView given to the builder, which CommonFragmentPresenter receives as
   * its view.
   */
  private Provider<PrintPreviewView> commonModuleProvider;

  private Provider<CommonFragmentPresenter> commonPresenterProvider;

  private DaggerPlpHistoryComponent(AppComponent appComponentParam, FragmentMessageView fragmentMessageViewParam, PrintPreviewView printPreviewViewParam) {

    initialize(appComponentParam, fragmentMessageViewParam, printPreviewViewParam);
  }

  /**
   * Returns a fresh Builder each call; nothing is shared between components built from separate
   * builders.
   */
  public static PlpHistoryComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The order is required because a factory keeps the provider references it receives at
   * construction. The repository, Gson and application providers must exist before the two model
   * factories, and the models and views before the presenters; otherwise a null is captured.
   * Nothing is instantiated until inject calls get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FragmentMessageView fragmentMessageViewParam, final PrintPreviewView printPreviewViewParam) {
    this.repositoryProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.plpHistoryModelProvider = DoubleCheck.provider(PlpHistoryModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.plpHistoryModuleProvider = InstanceFactory.<FragmentMessageView>create(fragmentMessageViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The model provider is cast to a raw Provider before reaching the factory, an unchecked
    // conversion covered by the SuppressWarnings above.
    this.presenterProvider = DoubleCheck.provider(PlpHistoryPresenter_Factory.create((Provider) plpHistoryModelProvider, plpHistoryModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.commonModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.commonModuleProvider = InstanceFactory.<PrintPreviewView>create(printPreviewViewParam);
    // Shares the error handler, application, image loader and app manager providers with
    // PlpHistoryPresenter, but has its own model and view.
    this.commonPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonModelProvider, commonModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * PlpHistoryPresenter goes in through the shared FragmentPresenterInjector, and
   * CommonFragmentPresenter through the fragment's own members injector. The first get on each
   * builds its model and reads the AppComponent services. If any of those returns null, that get
   * throws and any later field stays unset.
   */
  private PlpHistoryFragment injectPlpHistoryFragment(PlpHistoryFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    PlpHistoryFragmentMembersInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PlpHistoryFragment fragment) {
    injectPlpHistoryFragment(fragment);
  }

  /**
   * Each setter stores its argument after checkNotNull, so a null fails at the call rather than at
   * build. Setters return this and may be called in any order.
   */
  private static final class Builder implements PlpHistoryComponentBuilder {
    private FragmentMessageView fragmentMessageView;

    private PrintPreviewView printPreviewView;

    private AppComponent appComponent;

    @Override
    public PlpHistoryComponent build() {
      // Throws IllegalStateException naming the first type whose setter was never called, checked
      // in this order: FragmentMessageView, then PrintPreviewView, then AppComponent.
      Preconditions.checkBuilderRequirement(fragmentMessageView, FragmentMessageView.class);
      Preconditions.checkBuilderRequirement(printPreviewView, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlpHistoryComponent(appComponent, fragmentMessageView, printPreviewView);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder printPreviewView(PrintPreviewView view) {
      this.printPreviewView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder fragmentMessageView(FragmentMessageView view) {
      this.fragmentMessageView = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Looks up the repository manager on each get and turns a null result into a
   * NullPointerException with the given message. GsonProvider through AppManagerProvider below
   * repeat this for their own AppComponent method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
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
