/*
 * Builds the object graph for CupHomeFragment. A builder collects an AppComponent and two views,
 * the constructor wires the Dagger providers once, and inject() hands two presenters to the
 * fragment. Six small adapter classes turn AppComponent getters into providers. Two repositories
 * and two presenters are wrapped in DoubleCheck, so each is made once per component on its first
 * get(). The CommonFragmentPresenter provider is passed into the CupHomePresenter factory and is
 * also injected into the fragment, so both hold the same instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.CupHomeModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.cup.CupHomePresenter;
import com.welmelio.peripage.mvp.presenter.cup.CupHomePresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.cup.CupHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.cup.CupHomeFragmentInjector;

import com.jess.arms.di.component.AppComponent;
import contract.CupHomeView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CupHomeComponentImpl implements CupHomeComponent {
  /**
   * The raw Provider fields are filled once in initialize and read later by injectCupHomeFragment,
   * which casts each get() result to the type it needs.
   */
  private Provider settingsStoreProvider;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider cupHomeRepository;

  private Provider cupHomeModule;

  private Provider rxErrorHandlerProvider;

  private Provider cacheStoreProvider;

  private Provider serviceClientProvider;

  private Provider commonRepository;

  private Provider commonFragmentModule;

  private Provider commonFragmentPresenter;

  private Provider cupHomePresenter;

  /**
   * The constructor is private, so instances come only from Builder.build() after its three checks
   * pass.
   */
  private CupHomeComponentImpl(
      AppComponent appComponentParam,
      CupHomeView cupHomeModuleParam,
      PrintPreviewView commonFragmentModuleParam) {
    initialize(appComponentParam, cupHomeModuleParam, commonFragmentModuleParam);
  }

  public static CupHomeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final CupHomeView cupHomeModuleParam,
      final PrintPreviewView commonFragmentModuleParam) {
    // Order matters here: the factories below receive these provider objects, not their values, so
    // any field still null at that point would be stored as null inside the factory.
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck.provider wraps the factory so one repository instance is kept for the life of this component,
    // not rebuilt on each get().
    this.cupHomeRepository = DoubleCheck.provider(CupHomeModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The view given to the builder is wrapped so it can be passed like any other provider, and
    // every get() returns that same object.
    this.cupHomeModule = InstanceFactory.create(cupHomeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    this.commonRepository = DoubleCheck.provider(CommonFragmentModel_Factory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonFragmentModule = InstanceFactory.create(commonFragmentModuleParam);
    // This must be built before cupHomePresenter because that factory takes this provider.
    // DoubleCheck here makes the presenter given to CupHomePresenter and the one injected into the
    // fragment a single object.
    this.commonFragmentPresenter = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonRepository, commonFragmentModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
    this.cupHomePresenter = DoubleCheck.provider(CupHomePresenter_Factory.create(cupHomeRepository, cupHomeModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, commonFragmentPresenter));
  }

  private CupHomeFragment injectCupHomeFragment(CupHomeFragment instance) {
    // The fragment's base presenter slot gets the CupHomePresenter, and the second injector sets
    // the CommonFragmentPresenter. The casts are needed because the provider fields are untyped.
    FragmentPresenterInjector.injectPresenter(instance, (CupHomePresenter) cupHomePresenter.get());
    CupHomeFragmentInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenter.get());
    return instance;
  }

  /**
   * Injecting a second fragment through the same component gives it the same two presenter
   * objects, since both are cached per component.
   */
  @Override
  public void inject(CupHomeFragment fragment) {
    injectCupHomeFragment(fragment);
  }

  /**
   * Holds the three inputs until build(). Each setter rejects null at once and returns this for
   * chaining, and calling a setter twice keeps the last value.
   */
  private static final class Builder implements CupHomeComponent.Builder {
    private CupHomeView cupHomeModule;

    private PrintPreviewView commonFragmentModule;

    private AppComponent appComponent;

    @Override
    public CupHomeComponent build() {
      // The checks run in this order, and checkBuilderRequirement throws IllegalStateException for
      // an unset value. So a builder with only appComponent set fails on CupHomeView first, and
      // the message never names PrintPreviewView.
      Preconditions.checkBuilderRequirement(cupHomeModule, CupHomeView.class);
      Preconditions.checkBuilderRequirement(commonFragmentModule, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CupHomeComponentImpl(appComponent, cupHomeModule, commonFragmentModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull is applied to every setter argument before it is stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder printPreviewView(PrintPreviewView commonFragmentModule) {
      this.commonFragmentModule = Preconditions.checkNotNull(commonFragmentModule);
      return this;
    }

    @Override
    public Builder cupHomeView(CupHomeView cupHomeModule) {
      this.cupHomeModule = Preconditions.checkNotNull(cupHomeModule);
      return this;
    }
  }

  /**
   * Each adapter calls the AppComponent getter on every get() with no caching. checkNotNull turns
   * a null return into a NullPointerException carrying the message shown.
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
