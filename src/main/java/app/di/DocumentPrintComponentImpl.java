package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.DocumentPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrintPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivityMembersInjector;

import component.AppComponent;
import contract2.CommonModule;
import contract.DocumentPrintModule;
import dagger.internal.a_2;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for DocumentPrintActivity; it wires a screen presenter and a shared CommonPresenter
 * from one app component and two modules.
 */
public final class DocumentPrintComponentImpl implements DocumentPrintComponent {
  private id.a_2 settingsStoreProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 documentPrintRepository;

  private id.a_2 documentPrintModule;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 cacheStoreProvider;

  private id.a_2 serviceClientProvider;

  private id.a_2 commonRepository;

  private id.a_2 commonModule;

  private id.a_2 commonPresenter;

  private id.a_2 documentPrintPresenter;

  private DocumentPrintComponentImpl(
      AppComponent appComponentParam,
      DocumentPrintModule documentPrintModuleParam,
      CommonModule commonModuleParam) {
    initialize(appComponentParam, documentPrintModuleParam, commonModuleParam);
  }

  public static DocumentPrintComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final DocumentPrintModule documentPrintModuleParam,
      final CommonModule commonModuleParam) {
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Held once per component, so every consumer of the document print model sees one instance.
    this.documentPrintRepository = a_2.b(DocumentPrintModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The module object is returned as is on every get(); it is not copied or rebuilt.
    this.documentPrintModule = c_2.a(documentPrintModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // The common model gets the same settings, Gson and Application providers as the document
    // print model.
    this.commonRepository = a_2.b(CommonModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonModule = c_2.a(commonModuleParam);
    // commonPresenter is built before documentPrintPresenter because the latter's factory is given
    // this field; reversing the two lines would pass null.
    this.commonPresenter = a_2.b(CommonPresenter_Factory.create(commonRepository, commonModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
    // Cached, so the activity and anything else that asks for it get one presenter per component.
    this.documentPrintPresenter = a_2.b(DocumentPrintPresenter_Factory.create(documentPrintRepository, documentPrintModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, commonPresenter));
  }

  private DocumentPrintActivity injectDocumentPrintActivity(DocumentPrintActivity instance) {
    // The activity's own presenter is set first, then the common presenter; both are the instances
    // already held by this component.
    ActivityPresenterInjector.injectPresenter(instance, (DocumentPrintPresenter) documentPrintPresenter.get());
    DocumentPrintActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(DocumentPrintActivity activity) {
    injectDocumentPrintActivity(activity);
  }

  private static final class Builder implements DocumentPrintComponent.Builder {
    private DocumentPrintModule documentPrintModule;

    private CommonModule commonModule;

    private AppComponent appComponent;

    /**
     * build() needs all three arguments; an unset one fails here, not later during injection.
     */
    @Override
    public DocumentPrintComponent build() {
      d_2.a(documentPrintModule, DocumentPrintModule.class);
      d_2.a(commonModule, CommonModule.class);
      d_2.a(appComponent, AppComponent.class);
      // The constructor order (app, document print, common) differs from the check order above;
      // the arguments must stay matched by type.
      return new DocumentPrintComponentImpl(appComponent, documentPrintModule, commonModule);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setCommonModule(CommonModule commonModule) {
      this.commonModule = d_2.b(commonModule);
      return this;
    }

    @Override
    public Builder setDocumentPrintModule(DocumentPrintModule documentPrintModule) {
      this.documentPrintModule = d_2.b(documentPrintModule);
      return this;
    }
  }

  /**
   * Looks up the repository manager on each call; holding is left to whoever caches the result.
   */
  private static class SettingsStoreProvider implements id.a_2 {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      // Turns a null from the app component into a failure with this message.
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
