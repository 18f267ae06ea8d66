/*
 * Wires an IndicatorLightCheckFragment to its presenter. The Builder collects an AppComponent and
 * an IndicatorLightCheckView. After build() has checked both, initialize() wraps six AppComponent
 * accessors in delegating providers that cache nothing, wraps the view in a constant provider, and
 * chains a memoized model into a memoized IndicatorLightCheckPresenter. inject() goes through a
 * private helper that sets that presenter on the fragment, so every fragment injected from one
 * component gets the same presenter.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.IndicatorLightCheckModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.IndicatorLightCheckPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.IndicatorLightCheckPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.IndicatorLightCheckFragment;
import contract.IndicatorLightCheckView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires IndicatorLightCheckFragment: one scoped presenter on the indicator-light check model.
 */
public final class DaggerIndicatorLightCheckComponent implements IndicatorLightCheckComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Hands back the exact view object given to the Builder on every get().
   */
  private Provider<IndicatorLightCheckView> viewProvider;

  /**
   * Raw-typed; only the presenter factory reads it, and inject() never touches it directly.
   */
  private Provider modelProvider;

  /**
   * The first get() runs the presenter factory, which pulls the model in turn; later calls return
   * the stored presenter.
   */
  private Provider<IndicatorLightCheckPresenter> presenterProvider;

  /**
   * Only the Builder calls this, after it has checked every argument.
   */
  private DaggerIndicatorLightCheckComponent(AppComponent appComponent, IndicatorLightCheckView view) {
    initialize(appComponent, view);
  }

  /**
   * Returns the private Builder, typed as the IndicatorLightCheckComponent.Builder interface.
   */
  public static IndicatorLightCheckComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory captures the provider fields as they
   * stand at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final IndicatorLightCheckView view) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory throws on a null view, which the Builder has already excluded.
    this.viewProvider = InstanceFactory.create(view);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.modelProvider = DoubleCheck.provider(IndicatorLightCheckModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The arguments follow IndicatorLightCheckPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager. Passing the raw modelProvider is what the
    // unchecked suppression on initialize() covers.
    this.presenterProvider = DoubleCheck.provider(IndicatorLightCheckPresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(IndicatorLightCheckFragment target) {
    // The fragment returned by the helper is ignored, since injection changes the fragment in
    // place.
    injectIndicatorLightCheckFragment(target);
  }

  private IndicatorLightCheckFragment injectIndicatorLightCheckFragment(IndicatorLightCheckFragment instance) {
    // No cast is needed because presenterProvider is typed, unlike the raw modelProvider.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Every setter must be called before build(); a null argument fails at once.
   */
  private static final class Builder implements IndicatorLightCheckComponent.Builder {
    private AppComponent appComponent;

    private IndicatorLightCheckView view;

    /**
     * Returns this for chaining; a later call overwrites the earlier component.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns this for chaining; a later call overwrites the earlier view.
     */
    @Override
    public Builder view(IndicatorLightCheckView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * appComponent is checked before view, so when both are unset the IllegalStateException names
     * AppComponent. Every build() yields a new component with its own model and presenter.
     */
    @Override
    public IndicatorLightCheckComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, IndicatorLightCheckView.class);
      return new DaggerIndicatorLightCheckComponent(appComponent, view);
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
     * A null from repositoryManager() throws NullPointerException with the given message before
     * any model sees it.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same uncached delegation for appComponent.gson(), which only the model factory reads.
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
   * Delegates to appComponent.application(); the model and presenter factories both read it.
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
   * Delegates to appComponent.rxErrorHandler(), which only the presenter factory reads.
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
   * Delegates to appComponent.imageLoader(), which only the presenter factory reads.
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
   * Delegates to appComponent.appManager(), which only the presenter factory reads.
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
