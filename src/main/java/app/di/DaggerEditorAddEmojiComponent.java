/*
 * Builds the object graph that gives an EditorAddEmojiFragment its EditorAddEmojiPresenter. The
 * builder collects an EditorAddEmojiView and the app-wide AppComponent, build() checks that both
 * were supplied, and the constructor wires the providers in initialize(). App services are fetched
 * from the AppComponent each time they are requested. The model and presenter are wrapped in
 * DoubleCheck, so each component instance creates them once and then reuses them. inject() pulls
 * the cached presenter and hands it to FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.EditorAddEmojiModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiFragment;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddEmojiView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEditorAddEmojiComponent implements EditorAddEmojiComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw Provider for the model made by EditorAddEmojiModelFactory; DoubleCheck caches it, so every
   * request within one component shares one model.
   */
  private Provider modelProvider;

  /**
   * Exposes the supplied view as a Provider so the presenter factory can take it like any other
   * dependency; get() returns that same view object.
   */
  private Provider moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter cache: the first get() builds the presenter from the other providers, and later
   * calls return the same instance.
   */
  private Provider<EditorAddEmojiPresenter> presenterProvider;

  /**
   * Private, so the only way in is builder().build(), which has already checked that both
   * arguments are present.
   */
  private DaggerEditorAddEmojiComponent(AppComponent appComponentParam, EditorAddEmojiView module) {

    initialize(appComponentParam, module);
  }

  public static EditorAddEmojiComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EditorAddEmojiComponent.Builder {
    private EditorAddEmojiView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public EditorAddEmojiComponent build() {
      // Throws IllegalStateException if module(...) was never called, so a half-configured builder
      // fails here rather than later inside a provider.
      Preconditions.checkBuilderRequirement(module, EditorAddEmojiView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditorAddEmojiComponent(appComponent, module);
    }

    @Override
    public Builder module(EditorAddEmojiView module) {
      // Rejects null at once with a NullPointerException; the check in build() only catches a
      // setter that was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Order matters: each factory's create() receives the provider fields as they are at that
   * moment. The repository, Gson and application providers must therefore be assigned before the
   * model factory, and the model, view and service providers before the presenter factory.
   */
  private void initialize(final AppComponent appComponentParam, final EditorAddEmojiView module) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(EditorAddEmojiModelFactory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider));

    // InstanceFactory holds the given view; the builder has already refused null, so this never
    // wraps a null.
    this.moduleProvider = InstanceFactory.create(module);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    // Takes the same applicationProvider the model uses, so both resolve to whatever
    // AppComponent.application() returns at call time.
    this.presenterProvider = DoubleCheck.provider(EditorAddEmojiPresenter_Factory.create(
            modelProvider,
            moduleProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));

  }

  private EditorAddEmojiFragment injectFragment(EditorAddEmojiFragment instance) {
    // Injecting two fragments through one component hands both the same presenter, because
    // presenterProvider caches its first result.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(EditorAddEmojiFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Forwards each get() to the AppComponent without caching; the same pattern repeats for the
   * other app services below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // flowing into the model or presenter.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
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
