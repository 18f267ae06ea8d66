/*
 * Builds the object graph for one EditNoteActivity and fills both of its presenter slots. The
 * Builder gathers an AppComponent, an EditNoteView and a CallbackView; build() checks them, and
 * the constructor passes them to initialize(). There, each AppComponent accessor is wrapped in a
 * small delegating provider and each view in a constant provider. Two parallel chains are then
 * built, an edit-note model feeding EditNotePresenter and a common model feeding CommonPresenter,
 * both memoized with DoubleCheck. inject() pulls the two presenters, so repeated injections from
 * one component reuse the same pair.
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
import com.welmelio.peripage.mvp.model.EditNoteModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.EditNotePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditNotePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivityMembersInjector;
import contract.CallbackView;
import contract.EditNoteView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for EditNoteActivity: the note editor presenter and the common presenter.
 */
public final class DaggerEditNoteComponent {
  /**
   * Raw Provider, so every get() on these fields yields Object; inject() casts the presenters back
   * for that reason.
   */
  private Provider repositoryManagerProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider rxErrorHandlerProvider;

  private Provider imageLoaderProvider;

  private Provider appManagerProvider;

  /**
   * Holds the EditNoteView, which only the edit-note presenter reads; the common presenter reports
   * to the separate CallbackView.
   */
  private Provider viewProvider;

  private Provider commonViewProvider;

  private Provider editNoteModelProvider;

  private Provider editNotePresenterProvider;

  private Provider commonModelProvider;

  private Provider commonPresenterProvider;

  /**
   * Reached only from Builder.build(), so all three arguments are non-null here.
   */
  private DaggerEditNoteComponent(AppComponent appComponent, EditNoteView view, CallbackView commonView) {
    initialize(appComponent, view, commonView);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them.
   */
  private void initialize(AppComponent appComponent, EditNoteView view, CallbackView commonView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // InstanceFactory hands back this same view object on every get(); it throws on null, which
    // the Builder has already ruled out.
    this.viewProvider = InstanceFactory.create(view);
    this.commonViewProvider = InstanceFactory.create(commonView);
    // Scoped, so one component builds one model and one presenter.
    this.editNoteModelProvider = DoubleCheck.provider(EditNoteModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The argument order must match EditNotePresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.editNotePresenterProvider = DoubleCheck.provider(EditNotePresenter_Factory.create(editNoteModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Scoped, so one component builds one model and one presenter.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Shares the repository, Gson, Application, error-handler, image-loader and app-manager
    // providers with the edit-note chain, so both presenters see the same AppComponent services.
    this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, commonViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public void inject(EditNoteActivity instance) {
    // The first get() builds the presenter, and through it the model; later inject() calls on this
    // component hand out that same instance.
    ActivityPresenterInjector.injectPresenter(instance, (EditNotePresenter) editNotePresenterProvider.get());
    // The common presenter goes into the EditNoteActivityMembersInjector slot, separate from the
    // ActivityPresenterInjector slot filled just above.
    EditNoteActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenterProvider.get());
  }

  /**
   * Every setter must be called before build(); null is rejected at once.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private EditNoteView view;

    private CallbackView commonView;

    /**
     * Returns this so calls chain; calling it again replaces the earlier component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(EditNoteView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder commonView(CallbackView commonView) {
      this.commonView = Preconditions.checkNotNull(commonView);
      return this;
    }

    /**
     * The checks run view, then commonView, then appComponent, so when several are unset the
     * IllegalStateException names EditNoteView first. A Builder can be reused, and each build()
     * makes a fresh component with its own presenters.
     */
    public DaggerEditNoteComponent build() {
      Preconditions.checkBuilderRequirement(view, EditNoteView.class);
      Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditNoteComponent(appComponent, view, commonView);
    }
  }

  /**
   * Caches nothing: each get() calls appComponent.repositoryManager() again, and a null result
   * throws NullPointerException with the given message rather than reaching a model. The five
   * classes below follow the same pattern, each for its own accessor.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Read only by the two presenter factories; neither model factory takes the app manager.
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
