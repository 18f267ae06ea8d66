/*
 * Provides the draft fragment with its presenter. builder() returns a DraftBuilder that needs both
 * the draft view and the AppComponent; build() checks them, and the constructor wires the
 * providers once through initialize(). Adapters read app services from the AppComponent, a
 * memoized model sits on three of them, and a memoized presenter combines the model, the view and
 * the remaining adapters. inject() delegates to injectFragment(), which sets that one presenter on
 * the fragment.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.DraftModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DraftPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DraftPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DraftFragment;

import contract.DraftView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerDraftComponent implements DraftComponent {
  private Provider serviceProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  /**
   * Created on the first presenter request, then held by DoubleCheck for the component's lifetime.
   */
  private Provider draftModel;

  /**
   * Returns exactly the view passed to draftModule() on every get().
   */
  private Provider draftModule;

  private Provider errorHandlerProvider;

  private Provider dataManagerProvider;

  private Provider printerProvider;

  private Provider draftPresenter;

  private DaggerDraftComponent(AppComponent appComponentParam, DraftView draftModuleParam) {

    initialize(appComponentParam, draftModuleParam);
  }

  public static DraftComponentBuilder builder() {
    return new DraftBuilder();
  }

  /**
   * Assignments follow dependency order: a factory takes the provider fields when create() is
   * called, so moving the model or presenter line above its inputs would hand it null.
   */
  private void initialize(final AppComponent appComponentParam, final DraftView draftModuleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.draftModel = DoubleCheck.provider(DraftModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.draftModule = InstanceFactory.create(draftModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // One presenter per component: DoubleCheck builds it on the first get() and returns that
    // object afterwards.
    this.draftPresenter = DoubleCheck.provider(DraftPresenter_Factory.create(draftModel, draftModule, errorHandlerProvider, applicationProvider, dataManagerProvider, printerProvider));
  }

  @Override
  public void inject(DraftFragment postcardInboxFragment) {
    // Repeated calls, even with different fragments, share the single cached presenter.
    injectFragment(postcardInboxFragment);
  }

  private DraftFragment injectFragment(DraftFragment instance) {
    // Raw Provider fields return Object, hence the cast to DraftPresenter.
    FragmentPresenterInjector.injectPresenter(instance, (DraftPresenter) draftPresenter.get());
    return instance;
  }

  private static final class DraftBuilder implements DraftComponentBuilder {
    private AppComponent appComponent;

    private DraftView draftModuleParam;

    @Override
    public DraftComponent build() {
      // The draft view is checked before the AppComponent, so it is the one reported when both are
      // missing.
      Preconditions.checkBuilderRequirement(draftModuleParam, DraftView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDraftComponent(appComponent, draftModuleParam);
    }

    @Override
    public DraftBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public DraftBuilder draftModule(DraftView draftModuleParam) {
      // Rejects null at once; calling again replaces the stored view.
      this.draftModuleParam = Preconditions.checkNotNull(draftModuleParam);
      return this;
    }
  }

  /**
   * Each adapter forwards to the AppComponent on every get() with no caching; a null result
   * becomes a NullPointerException carrying this message.
   */
  private static class ServiceProvider implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Supplies the ImageLoader used by the presenter.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements Provider {
    private final AppComponent appComponent;

    PrinterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Supplies the AppManager used by the presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
