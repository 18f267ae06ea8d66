/*
 * Wires a label activity to its two presenters. A builder collects an app-level component and two
 * view callbacks, and the private constructor builds the provider graph once. Six dependencies
 * come from the app component through small adapters that query it on every call. The two views
 * are wrapped as fixed instances, and the two models and two presenters are memoized, so each is
 * created at most once per component. The memoized common presenter provider goes both to the
 * label presenter's factory and to the activity. Call builder(), set all three inputs, call
 * build(), then call inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.LabelModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivityInjector;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.LabelView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLabelComponent
  implements LabelComponent
{
  /**
   * The six adapter fields over the app component do no caching: each get() calls back into the
   * app component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoized model, of raw type, holding whatever the label model factory creates; only the label
   * presenter's factory reads it.
   */
  private Provider labelRepository;
  /**
   * Wraps the caller-supplied label view, so get() returns that one instance every time.
   */
  private Provider<LabelView2> labelModule;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LabelPresenter> labelPresenter;
  /**
   * Memoized common model, read only by the common presenter's factory.
   */
  private Provider commonModel;
  private Provider<CallbackView> commonModule;
  private Provider<CommonPresenter> commonPresenter;

  /**
   * Reachable only from Builder.build(), which has already rejected missing inputs, so initialize
   * always receives all three values.
   */
  private DaggerLabelComponent(AppComponent paramAppComponent, LabelView2 paramLabelView2, CallbackView paramCallbackView)
  {
    initialize(paramAppComponent, paramLabelView2, paramCallbackView);
  }

  /**
   * Each call returns a fresh builder, and each component built from it has its own cached models
   * and presenters, separate from other components.
   */
  public static LabelComponent.Builder builder()
  {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory captures the provider objects held in the fields
   * when it is created, so a field read before it is assigned would be captured as null and fail
   * on the first get(). That is why the label presenter is built last, after commonPresenter,
   * which it takes as its final argument.
   */
  private void initialize(final AppComponent paramAppComponent, LabelView2 paramLabelView2, CallbackView paramCallbackView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    // DoubleCheck makes the first get() create the model and every later get() return that same
    // object, with locking so concurrent first callers also share it.
    this.labelRepository = DoubleCheck.provider(LabelModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.labelModule = InstanceFactory.create(paramLabelView2);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.commonModule = InstanceFactory.create(paramCallbackView);
    // Uses the same app-level providers as the label presenter, but with the common model and the
    // callback view instead of the label ones.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(this.commonModel, this.commonModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    // Because commonPresenter is memoized, any common presenter that the label presenter obtains
    // from it is the very instance injected into the activity below.
    this.labelPresenter = DoubleCheck.provider(LabelPresenter_Factory.create(this.labelRepository, this.labelModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider, this.commonPresenter));
  }

  /**
   * Fills the activity's two presenter slots from the memoized providers. The first call creates
   * both presenters, and injecting a second activity through the same component hands it the same
   * two objects.
   */
  private LabelActivity injectLabelActivity(LabelActivity paramLabelActivity)
  {
    ActivityPresenterInjector.injectPresenter(paramLabelActivity, this.labelPresenter.get());
    LabelActivityInjector.injectPresenter(paramLabelActivity, this.commonPresenter.get());
    return paramLabelActivity;
  }

  /**
   * Returns nothing because the activity is changed in place. It can be called any number of times
   * on one component.
   */
  @Override
  public void inject(LabelActivity paramLabelActivity)
  {
    injectLabelActivity(paramLabelActivity);
  }

  /**
   * Collects the three required inputs. Each setter returns the builder for chaining, and calling
   * a setter again replaces the stored value.
   */
  private static final class Builder
    implements LabelComponent.Builder
  {
    private AppComponent appComponent;
    private CallbackView commonModule;
    private LabelView2 labelModule;

    @Override
    public LabelComponent build()
    {
      // These checks run in this order and each throws IllegalStateException if its value is
      // unset. For example, if only coreComponent was called, the failure names LabelView2 first.
      Preconditions.checkBuilderRequirement(this.labelModule, LabelView2.class);
      Preconditions.checkBuilderRequirement(this.commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      // Arguments are passed in constructor order (app component, label view, callback view),
      // which differs from the order in which the checks run.
      return new DaggerLabelComponent(this.appComponent, this.labelModule, this.commonModule);
    }

    @Override
    public Builder coreComponent(AppComponent paramAppComponent)
    {
      // checkNotNull throws NullPointerException at once on null, so a bad value fails here rather
      // than later in build().
      this.appComponent = Preconditions.checkNotNull(paramAppComponent);
      return this;
    }

    @Override
    public Builder printView(CallbackView paramCallbackView)
    {
      // printView supplies the CallbackView that backs the common presenter, not the label view.
      this.commonModule = Preconditions.checkNotNull(paramCallbackView);
      return this;
    }

    @Override
    public Builder labelView(LabelView2 paramLabelView2)
    {
      this.labelModule = Preconditions.checkNotNull(paramLabelView2);
      return this;
    }
  }

  /**
   * Reads the Application from the app component on every get(). A null result raises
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
   * Same pattern as ApplicationProvider, for the Gson instance passed to both model factories.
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
   * Passes the app component's image loader to both presenter factories, fetching it again on each
   * get().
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
   * Supplies the error handler that both presenter factories receive. A null from the app
   * component fails with the same message.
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
   * Supplies the app manager to both presenter factories.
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
   * Supplies the repository manager that both model factories receive, queried again on each
   * get().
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
