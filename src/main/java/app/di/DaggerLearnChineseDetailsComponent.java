/*
 * Builds the dependency graph for the Chinese-learning details activity and injects its two
 * presenters. The app component provides six shared services through adapter providers that query
 * it on every call. The two caller-supplied views are wrapped as constant providers. Both models
 * and both presenters are memoized per component instance. The details presenter's factory
 * receives the common presenter provider, and the activity's second slot is filled from that same
 * memoized provider. Use builder(), then appComponent(), view() and callbackView(), then build()
 * and inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LearnChineseDetailsModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChineseDetailsPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChineseDetailsPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LearnWordDetailsView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLearnChineseDetailsComponent
  implements LearnChineseDetailsComponent
{
  /**
   * The adapter fields below forward to the app component without caching, so each get() asks it
   * again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Raw-typed memoized model for the details screen; only the details presenter's factory reads
   * it.
   */
  private Provider learnChineseRepository;
  /**
   * Constant provider around the LearnWordDetailsView given to the builder.
   */
  private Provider<LearnWordDetailsView> learnChineseDetailsModule;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LearnChineseDetailsPresenter> learnChineseDetailsPresenter;
  /**
   * Memoized common model; only the common presenter's factory reads it.
   */
  private Provider commonModel;
  private Provider<CallbackView> commonModule;
  /**
   * Memoized, so one CommonPresenter exists per component and is shared by every use of this
   * field.
   */
  private Provider<CommonPresenter> commonPresenter;

  /**
   * Private, so a component can only come from Builder.build(), which guarantees the three
   * arguments are present.
   */
  private DaggerLearnChineseDetailsComponent(AppComponent paramAppComponent, LearnWordDetailsView paramLearnWordDetailsView, CallbackView paramCallbackView)
  {
    initialize(paramAppComponent, paramLearnWordDetailsView, paramCallbackView);
  }

  /**
   * A new builder per call. Two components built separately share nothing cached between them.
   */
  public static LearnChineseDetailsComponent.Builder builder()
  {
    return new Builder();
  }

  /**
   * Order is significant because each factory stores the provider references it is given at
   * creation. The app adapters must come first, each model before its presenter, and
   * commonPresenter before the details presenter, which takes it as an argument. Moving a line
   * above the assignment it reads would capture null.
   */
  private void initialize(final AppComponent paramAppComponent, LearnWordDetailsView paramLearnWordDetailsView, CallbackView paramCallbackView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    // DoubleCheck creates the model on the first get() and returns that same object afterwards,
    // locking so that racing first calls agree on one instance.
    this.learnChineseRepository = DoubleCheck.provider(LearnChineseDetailsModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.learnChineseDetailsModule = InstanceFactory.create(paramLearnWordDetailsView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.commonModule = InstanceFactory.create(paramCallbackView);
    // Built from the common model and the callback view plus the same four app-level providers
    // that the details presenter uses.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(this.commonModel, this.commonModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    // Takes seven providers, the last being commonPresenter, so this line must stay after the one
    // that assigns it.
    this.learnChineseDetailsPresenter = DoubleCheck.provider(LearnChineseDetailsPresenter_Factory.create(this.learnChineseRepository, this.learnChineseDetailsModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonPresenter));
  }

  /**
   * Calling get() here triggers creation of each presenter on first use. Later injections reuse
   * the cached objects, so two activities injected by one component share both presenters.
   */
  private LearnChineseDetailsActivity injectLearnChineseDetailsActivity(LearnChineseDetailsActivity paramLearnChineseDetailsActivity)
  {
    // The details presenter goes into the slot handled by the shared activity injector, and the
    // common presenter goes into the activity-specific one.
    ActivityPresenterInjector.injectPresenter(paramLearnChineseDetailsActivity, this.learnChineseDetailsPresenter.get());
    LearnChineseDetailsActivityMembersInjector.injectPresenter(paramLearnChineseDetailsActivity, this.commonPresenter.get());
    return paramLearnChineseDetailsActivity;
  }

  /**
   * Changes the activity in place and may be called repeatedly on the same component.
   */
  @Override
  public void inject(LearnChineseDetailsActivity paramLearnChineseDetailsActivity)
  {
    injectLearnChineseDetailsActivity(paramLearnChineseDetailsActivity);
  }

  /**
   * Holds the three inputs until build(). Setters chain and overwrite any earlier value.
   */
  private static final class Builder
    implements LearnChineseDetailsComponent.Builder
  {
    private AppComponent appComponent;
    private CallbackView commonModule;
    private LearnWordDetailsView learnChineseDetailsModule;

    @Override
    public LearnChineseDetailsComponent build()
    {
      // Checked in this order, each throwing IllegalStateException when unset. If only
      // appComponent() was called, the error names LearnWordDetailsView.
      Preconditions.checkBuilderRequirement(this.learnChineseDetailsModule, LearnWordDetailsView.class);
      Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      // The constructor expects app component, details view, callback view, in that order, which
      // is not the order the checks use.
      return new DaggerLearnChineseDetailsComponent(this.appComponent, this.learnChineseDetailsModule, this.commonModule);
    }

    @Override
    public Builder appComponent(AppComponent paramAppComponent)
    {
      // Rejects null immediately with NullPointerException instead of deferring the failure to
      // build().
      this.appComponent = Preconditions.checkNotNull(paramAppComponent);
      return this;
    }

    @Override
    public Builder view(LearnWordDetailsView paramLearnWordDetailsView)
    {
      // view stores the LearnWordDetailsView that backs the details presenter, and callbackView
      // below stores the view for the common presenter.
      this.learnChineseDetailsModule = Preconditions.checkNotNull(paramLearnWordDetailsView);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView paramCallbackView)
    {
      // The CallbackView set here is wrapped as the common presenter's view.
      this.commonModule = Preconditions.checkNotNull(paramCallbackView);
      return this;
    }
  }

  /**
   * Fetches the Application from the app component on each get(). A null result throws
   * NullPointerException with the fixed message.
   */
  private static class ApplicationProvider
    implements Provider<Application>
  {
    private final AppComponent component;

    ApplicationProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public Application get()
    {
      return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches Gson for both model factories on each get(), applying the same null check.
   */
  private static class GsonProvider
    implements Provider<Gson>
  {
    private final AppComponent component;

    GsonProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public Gson get()
    {
      return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the image loader to both presenter factories without caching it.
   */
  private static class ImageLoaderProvider
    implements Provider<ImageLoader>
  {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public ImageLoader get()
    {
      return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to both presenter factories.
   */
  private static class RxErrorHandlerProvider
    implements Provider<RxErrorHandler>
  {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public RxErrorHandler get()
    {
      return Preconditions.checkNotNull(this.component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to both presenter factories.
   */
  private static class AppManagerProvider
    implements Provider<AppManager>
  {
    private final AppComponent component;

    AppManagerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public AppManager get()
    {
      return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager used by both model factories, asking the app component afresh
   * each time.
   */
  private static class RepositoryManagerProvider
    implements Provider<IRepositoryManager>
  {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent paramAppComponent)
    {
      this.component = paramAppComponent;
    }

    @Override
    public IRepositoryManager get()
    {
      return Preconditions.checkNotNull(this.component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
