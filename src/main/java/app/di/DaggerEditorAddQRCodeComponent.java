/*
 * Wires and injects the presenter of an EditorAddQRCodeFragment. The builder takes the
 * AppComponent and an EditorAddQRCodeView. initialize() then builds forwarding providers over the
 * parent, a cached model made by EditorAddQRCodeModelFactory, a fixed provider for the view, and a
 * cached presenter that combines them. injectMembers() is the entry point: it fetches that
 * presenter and passes it to the fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddQRCodeModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddQRCodePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddQRCodePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddQRCodeFragment;

import contract.EditorAddQRCodeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Same wiring as the Discovery component, but the view binding is an EditorAddQRCodeView and the target is
 * EditorAddQRCodeFragment.
 */
public final class DaggerEditorAddQRCodeComponent implements EditorAddQRCodeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw provider for the model. DoubleCheck keeps the first instance it creates for the rest of
   * this component's life.
   */
  private Provider modelProvider;

  private Provider<EditorAddQRCodeView> moduleInstanceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches one EditorAddQRCodePresenter per component, so repeated injections share it.
   */
  private Provider<EditorAddQRCodePresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), which has already rejected a missing view or parent.
   */
  private DaggerEditorAddQRCodeComponent(AppComponent appComponent, EditorAddQRCodeView module) {
    initialize(appComponent, module);

  }

  public static EditorAddQRCodeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three parent providers are assigned before the model line, and the model before the
   * presenter line. Each factory stores the provider references it is given, so a reversed order
   * would hand a factory null fields.
   */
  private void initialize(final AppComponent appComponent, final EditorAddQRCodeView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model needs only the repository manager, Gson and the Application. No parent method is
    // called yet; the calls happen on the first get().
    this.modelProvider =
        DoubleCheck.provider(
            EditorAddQRCodeModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns the view passed to the builder; no copy is made here.
    this.moduleInstanceProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter receives the same applicationProvider object the model uses. The error
    // handler, image loader and app manager providers are dedicated to the presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            EditorAddQRCodePresenter_Factory.create(
                modelProvider,
                moduleInstanceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling presenterProvider.get() here is what first triggers creation of the presenter and,
   * transitively, the model. Later calls reuse both.
   */
  private EditorAddQRCodeFragment injectEditorAddQRCodeFragment(EditorAddQRCodeFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Injecting the same fragment twice hands it the same presenter again, because the provider is
   * cached.
   */
  @Override
  public void injectMembers(EditorAddQRCodeFragment fragment) {
    injectEditorAddQRCodeFragment(fragment);
  }

  /**
   * Each build() produces an independent component. Two components built from one builder do not
   * share presenters or models.
   */
  private static final class Builder implements EditorAddQRCodeComponent.Builder {
    private EditorAddQRCodeView module;

    private AppComponent appComponent;

    @Override
    public EditorAddQRCodeComponent build() {
      // Both requirements are checked before construction. A missing one throws
      // IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(module, EditorAddQRCodeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditorAddQRCodeComponent(appComponent, module);
    }

    @Override
    public Builder view(EditorAddQRCodeView module) {
      // Null is rejected immediately with NullPointerException. A second call overwrites the first
      // view.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as view(...). The parent must be set before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads appComponent.repositoryManager() on each get(); caching happens only in the DoubleCheck wrappers above.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository manager from the parent triggers NullPointerException with the message
     * below, at the moment the model is first created.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks appComponent.gson() on every get(). It is consumed only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and the presenter factories. Each get() re-reads the parent.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() re-reads the parent's error handler and rejects null.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's image loader on every get() and rejects null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's app manager on every get() and rejects null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
