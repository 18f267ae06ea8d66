/*
 * Wires the graph for DocumentPrintActivity from an AppComponent, a DocumentPrintModule and a
 * CallbackView, then injects two presenters into the activity. Adapters over AppComponent getters
 * feed two repository factories and two presenter factories. The repositories and presenters are
 * held in DoubleCheck providers, so each exists once per component. The CommonPresenter provider
 * is an argument to the DocumentPrintPresenter factory and is also injected into the activity, so
 * both see one CommonPresenter. Instances can only be made through the builder.
 */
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

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.DocumentPrintModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DocumentPrintComponentImpl implements DocumentPrintComponent {
  /**
   * These untyped providers are set once in initialize, and their values are cast back at the
   * point of injection.
   */
  private Provider settingsStoreProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider documentPrintRepository;

  private Provider documentPrintModule;

  private Provider rxErrorHandlerProvider;

  private Provider cacheStoreProvider;

  private Provider serviceClientProvider;

  private Provider commonRepository;

  private Provider commonModule;

  private Provider commonPresenter;

  private Provider documentPrintPresenter;

  private DocumentPrintComponentImpl(
      AppComponent appComponentParam,
      DocumentPrintModule documentPrintModuleParam,
      CallbackView commonModuleParam) {
    initialize(appComponentParam, documentPrintModuleParam, commonModuleParam);
  }

  public static DocumentPrintComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final DocumentPrintModule documentPrintModuleParam,
      final CallbackView commonModuleParam) {
    // These three are created first because both repository factories below take them as
    // arguments; a field still null when passed would be captured as null.
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.documentPrintRepository = DoubleCheck.provider(DocumentPrintModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The builder's DocumentPrintModule and CallbackView are wrapped so the factories can take
    // them as providers. get() always returns the object that was passed in.
    this.documentPrintModule = InstanceFactory.create(documentPrintModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // This is a separate cached repository from documentPrintRepository, even though both
    // factories take the same three providers.
    this.commonRepository = DoubleCheck.provider(CommonModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(commonModuleParam);
    // This must come before documentPrintPresenter, whose factory receives this provider; passing
    // the field before it is assigned would hand that factory null.
    this.commonPresenter = DoubleCheck.provider(CommonPresenter_Factory.create(commonRepository, commonModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
    this.documentPrintPresenter = DoubleCheck.provider(DocumentPrintPresenter_Factory.create(documentPrintRepository, documentPrintModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, commonPresenter));
  }

  private DocumentPrintActivity injectDocumentPrintActivity(DocumentPrintActivity instance) {
    // The base presenter slot gets DocumentPrintPresenter, then the activity-specific injector
    // sets CommonPresenter. Because both come from DoubleCheck, a second activity injected by this
    // same component gets the same two objects.
    ActivityPresenterInjector.injectPresenter(instance, (DocumentPrintPresenter) documentPrintPresenter.get());
    DocumentPrintActivityMembersInjector.injectPresenter(instance, (CommonPresenter) commonPresenter.get());
    return instance;
  }

  @Override
  public void inject(DocumentPrintActivity activity) {
    injectDocumentPrintActivity(activity);
  }

  /**
   * Gathers the three required inputs. A setter given null throws at once rather than waiting for
   * build().
   */
  private static final class Builder implements DocumentPrintComponent.Builder {
    private DocumentPrintModule documentPrintModule;

    private CallbackView commonModule;

    private AppComponent appComponent;

    @Override
    public DocumentPrintComponent build() {
      // If both the module and the CallbackView are missing, only the DocumentPrintModule check
      // fires, because the first failing requirement throws IllegalStateException.
      Preconditions.checkBuilderRequirement(documentPrintModule, DocumentPrintModule.class);
      Preconditions.checkBuilderRequirement(commonModule, CallbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DocumentPrintComponentImpl(appComponent, documentPrintModule, commonModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder callbackView(CallbackView commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Override
    public Builder documentPrintModule(DocumentPrintModule documentPrintModule) {
      this.documentPrintModule = Preconditions.checkNotNull(documentPrintModule);
      return this;
    }
  }

  /**
   * Each adapter forwards to the AppComponent on every get(). It fails with a NullPointerException
   * carrying this message if the getter returns null.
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

  /**
   * The same RxErrorHandler adapter is passed to both presenter factories.
   */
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
