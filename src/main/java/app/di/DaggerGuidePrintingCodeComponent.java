/*
 * Wires a GuidePrintingCodeFragment to its presenter. The Builder takes an AppComponent and a
 * GuidePrintingCodeView. Once build() has checked both, initialize() wraps six AppComponent
 * accessors in uncached delegating providers and the view in a constant provider, then chains a
 * memoized model into a memoized GuidePrintingCodePresenter. inject() passes through a private
 * helper that places that presenter into the fragment, so all fragments injected from one
 * component share it.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.GuidePrintingCodeModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.GuidePrintingCodePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.GuidePrintingCodePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.GuidePrintingCodeFragment;
import contract.GuidePrintingCodeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires GuidePrintingCodeFragment: one scoped presenter on the printing-code guide model.
 */
public final class DaggerGuidePrintingCodeComponent implements GuidePrintingCodeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Returns the exact view object given to the Builder on every get().
   */
  private Provider<GuidePrintingCodeView> viewProvider;

  /**
   * Raw-typed, and read only by the presenter factory, never by inject() directly.
   */
  private Provider modelProvider;

  /**
   * The first get() runs the presenter factory, which in turn pulls the model; later calls return
   * the stored presenter.
   */
  private Provider<GuidePrintingCodePresenter> presenterProvider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private DaggerGuidePrintingCodeComponent(AppComponent appComponent, GuidePrintingCodeView view) {
    initialize(appComponent, view);
  }

  /**
   * Returns the private Builder, typed as the GuidePrintingCodeComponent.Builder interface.
   */
  public static GuidePrintingCodeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final GuidePrintingCodeView view) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory throws on a null view; here the Builder has already ruled that out.
    this.viewProvider = InstanceFactory.create(view);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.modelProvider = DoubleCheck.provider(GuidePrintingCodeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The argument order must match GuidePrintingCodePresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager. The raw modelProvider is why initialize()
    // suppresses unchecked warnings.
    this.presenterProvider = DoubleCheck.provider(GuidePrintingCodePresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(GuidePrintingCodeFragment target) {
    // The helper's returned fragment is dropped, since the fragment is changed in place.
    injectGuidePrintingCodeFragment(target);
  }

  private GuidePrintingCodeFragment injectGuidePrintingCodeFragment(GuidePrintingCodeFragment instance) {
    // No cast is needed here because presenterProvider is typed, unlike the raw modelProvider.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements GuidePrintingCodeComponent.Builder {
    private AppComponent appComponent;

    private GuidePrintingCodeView view;

    /**
     * Returns this so calls chain; a second call replaces the earlier component.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns this so calls chain; a second call replaces the earlier view.
     */
    @Override
    public Builder view(GuidePrintingCodeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * appComponent is checked before view, so with both unset the IllegalStateException names
     * AppComponent. Each build() makes a new component with its own model and presenter.
     */
    @Override
    public GuidePrintingCodeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, GuidePrintingCodeView.class);
      return new DaggerGuidePrintingCodeComponent(appComponent, view);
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

    /**
     * A null from repositoryManager() throws NullPointerException with the given message instead
     * of reaching the model.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached delegation for appComponent.gson(), which only the model factory reads.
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
   * Delegates to appComponent.application(); both the model and presenter factories read it.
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
   * Delegates to appComponent.rxErrorHandler(); only the presenter factory reads it.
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
   * Delegates to appComponent.imageLoader(); only the presenter factory reads it.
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
   * Delegates to appComponent.appManager(); only the presenter factory reads it.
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
