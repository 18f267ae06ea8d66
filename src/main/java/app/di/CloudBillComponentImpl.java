/*
 * Builds by hand the dependency graph for the cloud bill fragment. The builder checks the app
 * component and two views. The constructor runs initialize, which wraps the app services in
 * null-checking providers and wires two scoped model-presenter chains, one on each view. inject
 * then sets one presenter of each chain on the fragment. The fields hold raw Provider types, so
 * inject casts each result to its presenter class.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CloudBillModelFactory;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.CloudBillPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CloudBillPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CloudBillFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CloudBillFragmentMembersInjector;
import contract.FragmentListView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for CloudBillFragment: the cloud template presenter, plus the common fragment presenter that handles decode failures.
 */
public final class CloudBillComponentImpl {
  /**
   * Raw-typed, and written only in initialize, which the constructor calls once.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Holds the fragment's list view; it is passed only to the cloud bill presenter factory.
   */
  private Provider viewProvider;

  /**
   * Passed only to the common fragment presenter factory, so the two presenters each talk to a
   * different view.
   */
  private Provider printPreviewViewProvider;

  private Provider cloudBillModelProvider;

  private Provider cloudBillPresenterProvider;

  /**
   * A model separate from cloudBillModelProvider's, so the common presenter shares no model with
   * the cloud bill presenter.
   */
  private Provider commonFragmentModelProvider;

  private Provider commonFragmentPresenterProvider;

  /**
   * Private; build() is the only way in, so initialize always sees checked, non-null inputs.
   */
  private CloudBillComponentImpl(AppComponent appComponent, FragmentListView view, PrintPreviewView printPreviewView) {
    initialize(appComponent, view, printPreviewView);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, FragmentListView view, PrintPreviewView printPreviewView) {
    // These wrappers query the app component on each get(), with no cache, so they return whatever
    // it gives at that moment.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory rejects null and returns the same view on every get().
    this.viewProvider = InstanceFactory.create(view);
    this.printPreviewViewProvider = InstanceFactory.create(printPreviewView);
    // Scoped, so one component builds one model and one presenter.
    this.cloudBillModelProvider = DoubleCheck.provider(CloudBillModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads cloudBillModelProvider, so the line assigning it must stay above this one; swapping
    // them would pass a null provider to the factory.
    this.cloudBillPresenterProvider = DoubleCheck.provider(CloudBillPresenter_Factory.create(cloudBillModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Scoped, so one component builds one model and one presenter.
    this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses printPreviewViewProvider, not viewProvider, so this presenter reports to the second
    // view.
    this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonFragmentModelProvider, printPreviewViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both presenters come from scoped providers, so repeated calls put the same two instances on
   * the fragment. The casts hold because the fields were filled from the matching factories.
   */
  public void inject(CloudBillFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (CloudBillPresenter) cloudBillPresenterProvider.get());
    CloudBillFragmentMembersInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private FragmentListView view;

    private PrintPreviewView printPreviewView;

    /**
     * checkNotNull throws NullPointerException at once on null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(FragmentListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder printPreviewView(PrintPreviewView printPreviewView) {
      this.printPreviewView = Preconditions.checkNotNull(printPreviewView);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset input, checked in the order view,
     * printPreviewView, appComponent; each call makes a new component with fresh presenters.
     */
    public CloudBillComponentImpl build() {
      Preconditions.checkBuilderRequirement(view, FragmentListView.class);
      Preconditions.checkBuilderRequirement(printPreviewView, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CloudBillComponentImpl(appComponent, view, printPreviewView);
    }
  }

  /**
   * Forwards to appComponent on every get() and throws NullPointerException with the fixed message
   * if the result is null.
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

  /**
   * Same pattern as RepositoryManagerProvider, for the Gson instance.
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
   * Same pattern as RepositoryManagerProvider, for the Application.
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
   * Same pattern as RepositoryManagerProvider, for the RxErrorHandler.
   */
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

  /**
   * Same pattern as RepositoryManagerProvider, for the ImageLoader.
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
   * Same pattern as RepositoryManagerProvider, for the AppManager.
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
