/*
 * Builds both presenters that EditBillActivity needs, from an AppComponent, an EditBillView and a
 * CallbackView. The class implements no component interface and has a public Builder, so callers
 * use these concrete types directly. initialize sets up six delegating providers over AppComponent
 * accessors and two constant view providers. It then builds two independent model-and-presenter
 * chains: EditBillView feeds the edit bill presenter, and CallbackView feeds the common presenter.
 * inject takes one presenter from each chain and hands them to two different injectors.
 */
package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.EditBillModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EditBillPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditBillPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivityMembersInjector;
import contract.CallbackView;
import contract.EditBillView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for EditBillActivity: the template editor presenter and the common presenter.
 */
public final class DaggerEditBillComponent {
  /**
   * Every field is a raw Provider, which is why inject casts both presenters.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Constant provider over the EditBillView; only EditBillPresenter receives it.
   */
  private Provider editBillViewProvider;

  /**
   * Constant provider over the CallbackView; only CommonPresenter receives it.
   */
  private Provider callbackViewProvider;

  /**
   * The two models are separate scoped instances, although both are built from the same
   * repository, Gson and application providers.
   */
  private Provider editBillModelProvider;

  private Provider editBillPresenterProvider;

  private Provider commonModelProvider;

  /**
   * Scoped, so each inject on this component sets the same CommonPresenter.
   */
  private Provider commonPresenterProvider;

  private DaggerEditBillComponent(AppComponent appComponent, EditBillView editBillView, CallbackView callbackView) {
    initialize(appComponent, editBillView, callbackView);
  }

  /**
   * Returns a fresh Builder; appComponent, editBillView and callbackView must all be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, EditBillView editBillView, CallbackView callbackView) {
    // These six providers are shared by both chains below; only the first three go to the models.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.editBillViewProvider = InstanceFactory.create(editBillView);
    this.callbackViewProvider = InstanceFactory.create(callbackView);
    // Scoped, so one component builds one model and one presenter.
    this.editBillModelProvider = DoubleCheck.provider(EditBillModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.editBillPresenterProvider = DoubleCheck.provider(EditBillPresenter_Factory.create(editBillModelProvider, editBillViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Scoped, so one component builds one model and one presenter.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // This uses the same argument order as the edit bill presenter, but takes the common model and
    // the callback view.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, callbackViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public void inject(EditBillActivity instance) {
    // The first get() runs the factory under DoubleCheck; later calls return the cached presenter.
    ActivityPresenterInjector.injectPresenter(instance, (EditBillPresenter) editBillPresenterProvider.get());
    // CommonPresenter goes through EditBillActivityMembersInjector instead of
    // ActivityPresenterInjector, so the activity receives its two presenters through two separate
    // calls.
    EditBillActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    /**
     * All three stay null until their setters run; calling a setter again replaces its value.
     */
    private AppComponent appComponent;

    private EditBillView editBillView;

    private CallbackView callbackView;

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException right here, so a null never reaches build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder editBillView(EditBillView editBillView) {
      this.editBillView = Preconditions.checkNotNull(editBillView);
      return this;
    }

    public Builder callbackView(CallbackView callbackView) {
      this.callbackView = Preconditions.checkNotNull(callbackView);
      return this;
    }

    public DaggerEditBillComponent build() {
      // Checks run in the order EditBillView, CallbackView, AppComponent; the first unset one
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(editBillView, EditBillView.class);
      Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditBillComponent(appComponent, editBillView, callbackView);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with this message on
      // every get() that sees it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both model factories only.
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
   * The one provider that all four scoped bindings receive: both models and both presenters.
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
   * Feeds both presenters only, as their third argument.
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
   * Feeds both presenters only, as their fifth argument.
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
   * Feeds both presenters only, as their last argument.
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
