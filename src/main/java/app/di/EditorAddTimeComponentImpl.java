package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTimePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTimePresenter_Factory;
import com.welmelio.peripage.mvp.model.EditorAddTimeModelFactory;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTimeFragment;

import component.AppComponent;
import contract.EditorAddTimeModule;
import dagger.internal.a_2;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for EditorAddTimeFragment with one presenter and no shared common presenter, so it
 * takes only two builder arguments.
 */
public final class EditorAddTimeComponentImpl implements EditorAddTimeComponent {
  private id.a_2 settingsStoreProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 editorAddTimeRepository;

  private id.a_2 editorAddTimeModule;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 cacheStoreProvider;

  private id.a_2 serviceClientProvider;

  private id.a_2 editorAddTimePresenter;

  private EditorAddTimeComponentImpl(
      AppComponent appComponentParam,
      EditorAddTimeModule editorAddTimeModuleParam) {
    initialize(appComponentParam, editorAddTimeModuleParam);
  }

  public static EditorAddTimeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final EditorAddTimeModule editorAddTimeModuleParam) {
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // One repository per component, built on first use from the three app-level providers.
    this.editorAddTimeRepository = a_2.b(EditorAddTimeModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The module is exposed unchanged on every get().
    this.editorAddTimeModule = c_2.a(editorAddTimeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // The presenter factory takes six providers and no common presenter, unlike the other screens.
    this.editorAddTimePresenter = a_2.b(EditorAddTimePresenter_Factory.create(editorAddTimeRepository, editorAddTimeModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
  }

  private EditorAddTimeFragment injectEditorAddTimeFragment(EditorAddTimeFragment instance) {
    // Only one member is injected; the fragment gets the presenter instance cached above.
    FragmentPresenterInjector.injectPresenter(instance, (EditorAddTimePresenter) editorAddTimePresenter.get());
    return instance;
  }

  @Override
  public void inject(EditorAddTimeFragment fragment) {
    injectEditorAddTimeFragment(fragment);
  }

  private static final class Builder implements EditorAddTimeComponent.Builder {
    private EditorAddTimeModule editorAddTimeModule;

    private AppComponent appComponent;

    /**
     * Both the module and the app component must be set, or build() fails before any provider is
     * created.
     */
    @Override
    public EditorAddTimeComponent build() {
      d_2.a(editorAddTimeModule, EditorAddTimeModule.class);
      d_2.a(appComponent, AppComponent.class);
      return new EditorAddTimeComponentImpl(appComponent, editorAddTimeModule);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setEditorAddTimeModule(EditorAddTimeModule editorAddTimeModule) {
      this.editorAddTimeModule = d_2.b(editorAddTimeModule);
      return this;
    }
  }

  /**
   * Reads from the app component on every get() without caching.
   */
  private static class SettingsStoreProvider implements id.a_2 {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      // A null repository manager fails here with the given message.
      return d_2.c(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return d_2.c(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return d_2.c(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements id.a_2 {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.c(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheStoreProvider implements id.a_2 {
    private final AppComponent component;

    CacheStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return d_2.c(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceClientProvider implements id.a_2 {
    private final AppComponent component;

    ServiceClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return d_2.c(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
