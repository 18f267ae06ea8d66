/*
 * Builds the dependency graph for one TEBannerFragment by hand. initialize wraps each AppComponent
 * service in a small provider class that re-reads it on every get and rejects null, wraps the view
 * in an instance provider, and chains a scoped banner model into a scoped presenter. inject then
 * hands that presenter to FragmentPresenterInjector. The constructor is private, so callers reach
 * the component only through builder, which returns the TEBannerFragmentComponent.Builder
 * interface and hides the concrete type.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.TEBannerModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.TEBannerPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TEBannerPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TEBannerFragment;
import contract.TEBannerView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects TEBannerFragment (the banner tab of the text drafts screen) with its presenter.
 */
public final class TEBannerComponent implements TEBannerFragmentComponent {
  /**
   * The six service providers are fields because initialize fills them and the model and presenter
   * factories read them; none caches its value.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TEBannerView> viewProvider;

  /**
   * Held as a raw Provider; initialize carries the unchecked suppression covering its use.
   */
  private Provider modelProvider;

  private Provider<TEBannerPresenter> presenterProvider;

  /**
   * Private, so builder is the only way in; all wiring happens once, here, before any injection.
   */
  private TEBannerComponent(AppComponent appComponent, TEBannerView view) {
    initialize(appComponent, view);
  }

  public static TEBannerFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final TEBannerView view) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The view is a fixed instance, so the presenter is tied to the fragment passed at build time.
    this.viewProvider = InstanceFactory.create(view);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.modelProvider = DoubleCheck.provider(TEBannerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Must follow the model provider's assignment, because the factory captures modelProvider as
    // it stands; it also takes the view and four app services.
    this.presenterProvider = DoubleCheck.provider(TEBannerPresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TEBannerFragment target) {
    // The first call builds and caches the presenter; any later inject from this component hands
    // over that same presenter, bound to the original view.
    FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
  }

  private static final class Builder implements TEBannerFragmentComponent.Builder {
    private AppComponent appComponent;

    private TEBannerView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build only has to catch inputs never
      // set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TEBannerView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TEBannerFragmentComponent build() {
      // Throws IllegalStateException naming the first unset input, the AppComponent checked before
      // the view.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, TEBannerView.class);
      return new TEBannerComponent(appComponent, view);
    }
  }

  /**
   * Each of these providers keeps the AppComponent and calls the matching accessor on every get,
   * failing with NullPointerException and the shown message if the accessor returns null; no value
   * is cached.
   */
  private static final class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppManagerProvider implements Provider<AppManager> {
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
