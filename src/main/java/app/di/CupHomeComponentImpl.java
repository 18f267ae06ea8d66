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

import component.AppComponent;
import contract.CupHomeModule;
import contract.PrintPreviewView;
import dagger.internal.a_2;
import dagger.internal.c_2;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component that builds the cup home screen graph once per instance and injects two
 * presenters into a CupHomeFragment.
 */
public final class CupHomeComponentImpl implements CupHomeComponent {
  private id.a_2 settingsStoreProvider;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 cupHomeRepository;

  private id.a_2 cupHomeModule;

  private id.a_2 rxErrorHandlerProvider;

  private id.a_2 cacheStoreProvider;

  private id.a_2 serviceClientProvider;

  private id.a_2 commonRepository;

  private id.a_2 commonFragmentModule;

  private id.a_2 commonFragmentPresenter;

  private id.a_2 cupHomePresenter;

  private CupHomeComponentImpl(
      AppComponent appComponentParam,
      CupHomeModule cupHomeModuleParam,
      PrintPreviewView commonFragmentModuleParam) {
    initialize(appComponentParam, cupHomeModuleParam, commonFragmentModuleParam);
  }

  public static CupHomeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponentParam,
      final CupHomeModule cupHomeModuleParam,
      final PrintPreviewView commonFragmentModuleParam) {
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // a_2.b wraps the factory so one repository instance is kept for the life of this component,
    // not rebuilt on each get().
    this.cupHomeRepository = a_2.b(CupHomeModelFactory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    // The module argument is wrapped as a fixed-value provider, so every get() returns this same
    // object.
    this.cupHomeModule = c_2.a(cupHomeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.cacheStoreProvider = new CacheStoreProvider(appComponentParam);
    this.serviceClientProvider = new ServiceClientProvider(appComponentParam);
    // CommonFragmentModel_Factory takes the same three app-level providers as the cup home model,
    // so both repositories share one settings store, Gson and Application.
    this.commonRepository = a_2.b(CommonFragmentModel_Factory.create(settingsStoreProvider, gsonProvider, applicationProvider));
    this.commonFragmentModule = c_2.a(commonFragmentModuleParam);
    // commonFragmentPresenter must be assigned before cupHomePresenter, because the cup home
    // factory captures this field as it stands at that moment; a null here would be passed on.
    this.commonFragmentPresenter = a_2.b(CommonFragmentPresenter_Factory.create(commonRepository, commonFragmentModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider));
    // Because commonFragmentPresenter is held once, the fragment's common presenter and the one
    // inside cupHomePresenter are the same object.
    this.cupHomePresenter = a_2.b(CupHomePresenter_Factory.create(cupHomeRepository, cupHomeModule, rxErrorHandlerProvider, applicationProvider, cacheStoreProvider, serviceClientProvider, commonFragmentPresenter));
  }

  private CupHomeFragment injectCupHomeFragment(CupHomeFragment instance) {
    // Both presenters come from cached providers, so injecting a second fragment through this
    // component hands it the same presenter instances.
    FragmentPresenterInjector.injectPresenter(instance, (CupHomePresenter) cupHomePresenter.get());
    CupHomeFragmentInjector.injectPresenter(instance, (CommonFragmentPresenter) commonFragmentPresenter.get());
    return instance;
  }

  @Override
  public void inject(CupHomeFragment fragment) {
    injectCupHomeFragment(fragment);
  }

  /**
   * Every setter is required: build() fails if any of the three was never set.
   */
  private static final class Builder implements CupHomeComponent.Builder {
    private CupHomeModule cupHomeModule;

    private PrintPreviewView commonFragmentModule;

    private AppComponent appComponent;

    @Override
    public CupHomeComponent build() {
      // Each missing argument is reported under its own class name, checked in the order cup home,
      // common, app component.
      d_2.a(cupHomeModule, CupHomeModule.class);
      d_2.a(commonFragmentModule, PrintPreviewView.class);
      d_2.a(appComponent, AppComponent.class);
      return new CupHomeComponentImpl(appComponent, cupHomeModule, commonFragmentModule);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // d_2.b is applied to every setter argument before it is stored.
      this.appComponent = d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setCommonFragmentModule(PrintPreviewView commonFragmentModule) {
      this.commonFragmentModule = d_2.b(commonFragmentModule);
      return this;
    }

    @Override
    public Builder setCupHomeModule(CupHomeModule cupHomeModule) {
      this.cupHomeModule = d_2.b(cupHomeModule);
      return this;
    }
  }

  /**
   * Reads the repository manager from the app component on every get(); this provider does no
   * caching of its own.
   */
  private static class SettingsStoreProvider implements id.a_2 {
    private final AppComponent component;

    SettingsStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      // A null from the app component fails here, at the point of use, with this message instead
      // of being passed to the model.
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
