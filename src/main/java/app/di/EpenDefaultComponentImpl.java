/*
 * Builds the object graph for EpenDefaultFragment and injects two presenters into it. newBuilder()
 * returns a Builder that needs the AppComponent, a PrintPreviewView through fragment() and an
 * EpenDefaultView through view(); build() checks all three and runs initialize(). That method
 * wraps the app-level dependencies in delegating providers, then creates a scoped common model and
 * presenter on the PrintPreviewView and a scoped pen model and presenter on the EpenDefaultView.
 * The common presenter's provider also goes to the pen presenter's factory, so the fragment and
 * the pen presenter share one common presenter.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.EpenDefaultModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.epen.EpenDefaultPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenDefaultPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenDefaultFragment;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenDefaultFragment_MembersInjector;
import contract.EpenDefaultView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires EpenDefaultFragment: the pen presenter and the common fragment presenter it works with, sharing one scope.
 */
public final class EpenDefaultComponentImpl implements EpenDefaultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Yields the PrintPreviewView set through fragment(); it is the view of the common presenter.
   */
  private Provider<PrintPreviewView> printPreviewViewProvider;

  /**
   * Yields the EpenDefaultView set through view(); it is the view of the pen presenter.
   */
  private Provider<EpenDefaultView> payViewProvider;

  /**
   * Declared without a type argument; nothing here reads it except the common presenter factory.
   */
  private Provider commonFragmentModelProvider;

  /**
   * Scoped and shared: the pen presenter factory and inject() both read this one provider, so both
   * meet the same CommonFragmentPresenter.
   */
  private Provider<CommonFragmentPresenter> commonFragmentPresenterProvider;

  private Provider epenDefaultModelProvider;

  /**
   * The first get() builds the pen model and presenter; later calls return that same presenter.
   */
  private Provider<EpenDefaultPresenter> epenDefaultPresenterProvider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private EpenDefaultComponentImpl(AppComponent appComponent, PrintPreviewView printPreviewView, EpenDefaultView payView) {
    initialize(appComponent, printPreviewView, payView);
  }

  public static EpenDefaultComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PrintPreviewView printPreviewView, final EpenDefaultView payView) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory returns the given view on every get(); the Builder has already rejected
    // null.
    this.printPreviewViewProvider = InstanceFactory.create(printPreviewView);
    this.payViewProvider = InstanceFactory.create(payView);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonFragmentModelProvider, printPreviewViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.epenDefaultModelProvider = DoubleCheck.provider(EpenDefaultModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The last argument is the common presenter's provider, so that field must be assigned above
    // this line; with the two blocks swapped the factory would receive null.
    this.epenDefaultPresenterProvider = DoubleCheck.provider(EpenDefaultPresenter_Factory.create(epenDefaultModelProvider, payViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonFragmentPresenterProvider));
  }

  @Override
  public void inject(EpenDefaultFragment target) {
    injectEpenDefaultFragment(target);
  }

  /**
   * Sets the common presenter through EpenDefaultFragment_MembersInjector, then the pen presenter
   * through FragmentPresenterInjector; because both providers are scoped, a second fragment
   * injected by this component gets the very same two objects.
   */
  private EpenDefaultFragment injectEpenDefaultFragment(EpenDefaultFragment instance) {
    EpenDefaultFragment_MembersInjector.injectPresenter(instance, commonFragmentPresenterProvider.get());
    FragmentPresenterInjector.injectPresenter(instance, epenDefaultPresenterProvider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements EpenDefaultComponent.Builder {
    private AppComponent appComponent;

    private PrintPreviewView printPreviewView;

    private EpenDefaultView payView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder fragment(PrintPreviewView view) {
      this.printPreviewView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder view(EpenDefaultView view) {
      this.payView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EpenDefaultComponent build() {
      // Checked in the order AppComponent, PrintPreviewView, EpenDefaultView, and the first unset
      // one throws IllegalStateException naming its class; a builder given only view() reports
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(printPreviewView, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(payView, EpenDefaultView.class);
      return new EpenDefaultComponentImpl(appComponent, printPreviewView, payView);
    }
  }

  /**
   * These delegating providers cache nothing; each get() asks the AppComponent again.
   */
  private static class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message rather than
      // reaching a model or presenter.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The providers from here on repeat the same delegate-and-check pattern, one AppComponent
   * accessor each.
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
