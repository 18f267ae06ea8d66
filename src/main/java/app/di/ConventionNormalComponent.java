/*
 * Wires one ConventionNormalFragment to a presenter built from AppComponent services and the given
 * ConventionNormalView. The builder collects those two inputs and the private constructor hands
 * them to initialize. initialize turns each AppComponent accessor into a nested provider and
 * stacks them into a scoped model and a scoped presenter. inject then asks the presenter provider
 * for its instance and passes it to FragmentPresenterInjector. Nothing is looked up on
 * AppComponent until the first inject, because the nested providers only store the component.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.ConventionNormalModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionNormalPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ConventionNormalPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ConventionNormalFragment;
import contract.ConventionNormalView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects ConventionNormalFragment (plain text tab without rich text) with its presenter.
 */
public final class ConventionNormalComponent implements ConventionNormalInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ConventionNormalView> viewProvider;

  /**
   * Raw type, so the compiler does not check that the model this factory yields fits the presenter
   * factory's model parameter.
   */
  private Provider modelProvider;

  private Provider<ConventionNormalPresenter> presenterProvider;

  private ConventionNormalComponent(AppComponent appComponent, ConventionNormalView view) {
    initialize(appComponent, view);
  }

  /**
   * Every call returns a new Builder, and each built component owns its own scoped model and
   * presenter, so two fragments built separately never share a presenter.
   */
  public static ConventionNormalInjector.Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final ConventionNormalView view) {
    // Fields are assigned in dependency order: the six AppComponent providers and the view
    // provider must exist before the model and presenter factories read them, or those factories
    // would receive null.
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory hands back this exact view on every get(), so the presenter receives the
    // same fragment view the component was built with.
    this.viewProvider = InstanceFactory.create(view);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.modelProvider = DoubleCheck.provider(ConventionNormalModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenterProvider = DoubleCheck.provider(ConventionNormalPresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ConventionNormalFragment target) {
    // The first call builds the model and presenter and reads the AppComponent accessors through
    // the nested providers. Later calls on the same component return that same presenter without
    // touching AppComponent again.
    FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
  }

  /**
   * Setters may run in any order and reject null at once with NullPointerException. build() throws
   * IllegalStateException naming AppComponent or ConventionNormalView if either setter was
   * skipped, and it checks AppComponent first.
   */
  private static final class Builder implements ConventionNormalInjector.Builder {
    private AppComponent appComponent;

    private ConventionNormalView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ConventionNormalView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ConventionNormalInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ConventionNormalView.class);
      return new ConventionNormalComponent(appComponent, view);
    }
  }

  /**
   * The six nested providers keep only the AppComponent and call its accessor on every get().
   * Because the model and presenter are scoped, each accessor is read only while those two are
   * first created.
   */
  private static final class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the accessor becomes a NullPointerException with this message, raised inside
      // the first inject rather than at build().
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
