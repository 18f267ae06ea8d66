/*
 * Builds the dependencies for EditorAddTimeFragment from an AppComponent and an EditorAddTimeView,
 * and injects one EditorAddTimePresenter into it. Six adapter classes expose AppComponent getters
 * as providers. initialize feeds three of them to the repository factory, and the rest, together
 * with the wrapped view, to the presenter factory. The repository and presenter are each cached by
 * DoubleCheck, so one component yields one presenter however many times inject runs.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTimePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTimePresenter_Factory;
import com.welmelio.peripage.mvp.model.EditorAddTimeModelFactory;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTimeFragment;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddTimeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class EditorAddTimeComponentImpl implements EditorAddTimeComponent {
  /**
   * These raw providers are set once in initialize; injectEditorAddTimeFragment casts the
   * presenter it reads back.
   */
  private Provider settingsStoreProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider editorAddTimeRepository;

  private Provider editorAddTimeModule;

  private Provider rxErrorHandlerProvider;

  private Provider cacheStoreProvider;

  private Provider serviceClientProvider;

  private Provider editorAddTimePresenter;

  /**
   * The constructor is private, so a component is only made by Builder.build() once both inputs
   * are present.
   */
  private EditorAddTimeComponentImpl(
      AppComponent appComponentParam,
      EditorAddTimeView editorAddTimeModuleParam) {
    initialize(appComponentParam, editorAddTimeModuleParam);
  }

  public static EditorAddTimeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final EditorAddTimeView editorAddTimeModuleParam) {
    // These are assigned before the repository factory because that factory takes the provider
    // objects themselves; a field still null here would be captured as null.
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.editorAddTimeRepository = DoubleCheck.provider(EditorAddTimeModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The builder's view is wrapped so the presenter factory can take it as a provider, and its
    // get() returns that exact object.
    this.editorAddTimeModule = InstanceFactory.create(editorAddTimeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // This comes last because its factory takes the repository, the view and all three
    // AppComponent adapters assigned above.
    this.editorAddTimePresenter = DoubleCheck.provider(EditorAddTimePresenter_Factory.create(editorAddTimeRepository, editorAddTimeModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
  }

  private EditorAddTimeFragment injectEditorAddTimeFragment(EditorAddTimeFragment instance) {
    // Only the base presenter field is set here. The cast is needed because the provider is
    // untyped.
    FragmentPresenterInjector.injectPresenter(instance, (EditorAddTimePresenter) editorAddTimePresenter.get());
    return instance;
  }

  @Override
  public void inject(EditorAddTimeFragment fragment) {
    injectEditorAddTimeFragment(fragment);
  }

  /**
   * Takes two required inputs. view() takes the EditorAddTimeView and, like appComponent(), throws
   * on null at once and returns this for chaining.
   */
  private static final class Builder implements EditorAddTimeComponent.Builder {
    private EditorAddTimeView editorAddTimeModule;

    private AppComponent appComponent;

    @Override
    public EditorAddTimeComponent build() {
      // For a builder with neither value set, the view check fails first, so the
      // IllegalStateException names EditorAddTimeView.
      Preconditions.checkBuilderRequirement(editorAddTimeModule, EditorAddTimeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditorAddTimeComponentImpl(appComponent, editorAddTimeModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EditorAddTimeView editorAddTimeModule) {
      this.editorAddTimeModule = Preconditions.checkNotNull(editorAddTimeModule);
      return this;
    }
  }

  /**
   * Each adapter calls the AppComponent getter on every get(), with no caching. A null result
   * becomes a NullPointerException with the message shown.
   */
  private static class SettingsStoreProvider implements Provider {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheStoreProvider implements Provider {
    private final AppComponent component;

    CacheStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceClientProvider implements Provider {
    private final AppComponent component;

    ServiceClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
