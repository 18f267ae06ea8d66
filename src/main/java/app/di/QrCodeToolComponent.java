/*
 * Wires a QrCodeToolFragment to one QrCodeToolPresenter built from an AppComponent and a
 * QrCodeToolView given to the Builder. build() checks both inputs, and the private constructor
 * runs initialize() once. initialize() turns AppComponent methods into providers, feeds them to
 * the model factory and then to the presenter factory, and wraps the model and presenter in
 * DoubleCheck so each is made once per component. inject() takes the presenter from that graph and
 * sets it on the fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.QrCodeToolModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.QrCodeToolPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.QrCodeToolPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.QrCodeToolFragment;

import com.jess.arms.di.component.AppComponent;
import contract.QrCodeToolView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class QrCodeToolComponent implements QrCodeToolInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider qrCodeRepository;

  private Provider<QrCodeToolView> qrCodeModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped by DoubleCheck, so every inject() through one component uses the same presenter.
   */
  private Provider<QrCodeToolPresenter> qrCodeToolPresenter;

  /**
   * Private, so instances come only from build(), which has already checked both arguments.
   */
  private QrCodeToolComponent(AppComponent appComponent, QrCodeToolView qrCodeModuleParam) {

    initialize(appComponent, qrCodeModuleParam);
  }

  public static QrCodeToolInjector.Builder builder() {
    return new Builder();
  }

  /**
   * The repository and presenter factories capture the provider fields as they stand when create()
   * runs, so the adapters must be assigned first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final QrCodeToolView qrCodeModuleParam) {
    // Each adapter calls the AppComponent on every get() and keeps nothing itself.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() builds the model and later calls return that same object.
    this.qrCodeRepository = DoubleCheck.provider(QrCodeToolModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the QrCodeToolView instance supplied as the QR-code module; get() always returns that
    // object.
    this.qrCodeModule = InstanceFactory.create(qrCodeModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Takes the scoped model, the view wrapper and four AppComponent adapters; the application
    // provider is shared with the model factory above.
    this.qrCodeToolPresenter = DoubleCheck.provider(QrCodeToolPresenter_Factory.create(qrCodeRepository, qrCodeModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Calling inject() on two fragments through one component gives both the same
   * QrCodeToolPresenter; a new component from builder() makes a new one.
   */
  private QrCodeToolFragment injectQrCodeToolFragment(QrCodeToolFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, qrCodeToolPresenter.get());
    return instance;
  }

  @Override
  public void inject(QrCodeToolFragment qrCodeToolFragment) {
    injectQrCodeToolFragment(qrCodeToolFragment);
  }

  private static final class Builder implements QrCodeToolInjector.Builder {
    private QrCodeToolView qrCodeModule;

    private AppComponent component;

    @Override
    public QrCodeToolInjector build() {
      // Throws IllegalStateException naming QrCodeToolView if setQrCodeModule was never called.
      Preconditions.checkBuilderRequirement(qrCodeModule, QrCodeToolView.class);
      // An unset AppComponent is reported only once the view check has passed.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new QrCodeToolComponent(component, qrCodeModule);
    }

    @Override
    public Builder setComponent(AppComponent component) {
      // Null is rejected here with NullPointerException, before build(); calling again replaces
      // the stored value.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setQrCodeModule(QrCodeToolView qrCodeModule) {
      this.qrCodeModule = Preconditions.checkNotNull(qrCodeModule);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider, and a null result throws
   * NullPointerException with this message. The five classes below do the same for their own
   * AppComponent method.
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
   * The last adapter, passed only to the presenter factory, which calls appManager() afresh on
   * each get().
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
