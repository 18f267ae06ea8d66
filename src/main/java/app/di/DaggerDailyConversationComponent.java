/*
 * Builds the daily conversation fragment's presenter, which itself depends on a second, common
 * presenter tied to a print preview view. Shared adapters fetch services from the AppComponent,
 * and two memoized models sit on the same repository manager, Gson and Application providers. The
 * common presenter is wired first and passed as the last argument to the daily conversation
 * presenter. inject() hands only the daily conversation presenter to the fragment, so the common
 * presenter reaches the fragment solely through it. All three builder setters must be called
 * before build().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.DailyConversationModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DailyConversationPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DailyConversationPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;

import contract.DailyConversationView;
import contract.PrintPreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerDailyConversationComponent implements DailyConversationFragmentComponent {
  /**
   * Supplies the IRepositoryManager and feeds both models.
   */
  private Provider moduleA;

  private Provider gsonProvider;

  private Provider applicationProvider;

  private Provider dailyConversationModel;

  private Provider dailyConversationModule;

  private Provider errorHandlerProvider;

  private Provider dataManagerProvider;

  private Provider printerProvider;

  /**
   * A memoized model of its own, separate from dailyConversationModel even though both read the
   * same providers.
   */
  private Provider commonModel;

  private Provider commonModule;

  /**
   * Not injected directly; its only consumer is the daily conversation presenter factory.
   */
  private Provider commonPresenter;

  private Provider dailyConversationPresenter;

  /**
   * Reached only from build(), after all three arguments have passed their null checks.
   */
  private DaggerDailyConversationComponent(
      AppComponent appComponentParam,
      DailyConversationView dailyConversationModuleParam,
      PrintPreviewView viewParam) {

    initialize(appComponentParam, dailyConversationModuleParam, viewParam);
  }

  public static Builder builder() {
    return new DailyConversationBuilder();
  }

  /**
   * The common chain must be assigned before dailyConversationPresenter, because that factory
   * captures the commonPresenter field as it is at create() time; moving it later would pass null.
   */
  private void initialize(
      final AppComponent appComponentParam,
      final DailyConversationView dailyConversationModuleParam,
      final PrintPreviewView viewParam) {
    this.moduleA = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.dailyConversationModel =
        DoubleCheck.provider(
            DailyConversationModelFactory.create(
                moduleA, gsonProvider, applicationProvider));
    this.dailyConversationModule = InstanceFactory.create(dailyConversationModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // Built from the same three providers as dailyConversationModel but through another factory
    // and its own DoubleCheck, so the two models are distinct objects.
    this.commonModel =
        DoubleCheck.provider(CommonFragmentModel_Factory.create(moduleA, gsonProvider, applicationProvider));
    this.commonModule = InstanceFactory.create(viewParam);
    this.commonPresenter =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonModel,
                commonModule,
                errorHandlerProvider,
                applicationProvider,
                dataManagerProvider,
                printerProvider));
    // Both presenters sit behind DoubleCheck, so repeated inject() calls reuse one daily
    // conversation presenter holding one common presenter.
    this.dailyConversationPresenter =
        DoubleCheck.provider(
            DailyConversationPresenter_Factory.create(
                dailyConversationModel,
                dailyConversationModule,
                errorHandlerProvider,
                applicationProvider,
                dataManagerProvider,
                printerProvider,
                commonPresenter));
  }

  private DailyConversationFragment injectFragment(DailyConversationFragment instance) {
    // The first get() here triggers construction of both models and both presenters; later calls
    // return the cached presenter.
    FragmentPresenterInjector.injectPresenter(instance, (DailyConversationPresenter) dailyConversationPresenter.get());
    return instance;
  }

  @Override
  public void inject(DailyConversationFragment dailyConversationFragment) {
    injectFragment(dailyConversationFragment);
  }

  private static final class DailyConversationBuilder implements Builder {
    private AppComponent appComponent;

    private PrintPreviewView viewParam;

    private DailyConversationView dailyConversationModuleParam;

    @Override
    public DailyConversationFragmentComponent build() {
      // Checked in this order, so with several setters skipped the IllegalStateException names the
      // daily conversation view first.
      Preconditions.checkBuilderRequirement(dailyConversationModuleParam, DailyConversationView.class);
      Preconditions.checkBuilderRequirement(viewParam, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDailyConversationComponent(
          appComponent, dailyConversationModuleParam, viewParam);
    }

    @Override
    public DailyConversationBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Sets the print preview view used for the common presenter.
     */
    @Override
    public DailyConversationBuilder printPreviewView(PrintPreviewView viewParam) {
      // Null fails here with NullPointerException; a repeat call overwrites the earlier view.
      this.viewParam = Preconditions.checkNotNull(viewParam);
      return this;
    }

    /**
     * Sets the daily conversation module instance, not a view.
     */
    @Override
    public DailyConversationBuilder dailyConversationModule(DailyConversationView dailyConversationModuleParam) {
      // Wrapped as dailyConversationModule, this value reaches only the daily conversation
      // presenter.
      this.dailyConversationModuleParam = Preconditions.checkNotNull(dailyConversationModuleParam);
      return this;
    }
  }

  /**
   * Every adapter below re-reads the AppComponent on each get() and caches nothing; a null reply
   * becomes a NullPointerException with the given message.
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
      // Supplies the ImageLoader; both presenter factories receive this same adapter.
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
      // Supplies the AppManager to both presenter factories.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
