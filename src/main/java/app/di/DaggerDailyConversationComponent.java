package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.DailyConversationModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.DailyConversationPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DailyConversationPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;

import contract.DailyConversationModule;
import contract.PrintPreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the daily conversation fragment; it builds two presenters, and the common one is
 * passed into the daily conversation presenter as a dependency.
 */
public final class DaggerDailyConversationComponent implements DailyConversationFragmentComponent {
  private id.a_2 moduleA;

  private id.a_2 gsonProvider;

  private id.a_2 applicationProvider;

  private id.a_2 dailyConversationModel;

  private id.a_2 dailyConversationModule;

  private id.a_2 errorHandlerProvider;

  private id.a_2 dataManagerProvider;

  private id.a_2 printerProvider;

  private id.a_2 commonModel;

  private id.a_2 commonModule;

  private id.a_2 commonPresenter;

  private id.a_2 dailyConversationPresenter;

  private DaggerDailyConversationComponent(
      i8.a_2 appComponentParam,
      DailyConversationModule dailyConversationModuleParam,
      PrintPreviewView viewParam) {

    initialize(appComponentParam, dailyConversationModuleParam, viewParam);
  }

  public static Builder builder() {
    return new DailyConversationBuilder();
  }

  /**
   * Order matters: commonPresenter must be assigned before dailyConversationPresenter, which takes
   * it as its last argument.
   */
  private void initialize(
      final i8.a_2 appComponentParam,
      final DailyConversationModule dailyConversationModuleParam,
      final PrintPreviewView viewParam) {
    // Despite the field name, this holds the same service adapter the other components call
    // serviceProvider.
    this.moduleA = new ServiceProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.dailyConversationModel =
        DoubleCheck.provider(
            DailyConversationModel_Factory.create(
                moduleA, gsonProvider, applicationProvider));
    this.dailyConversationModule = InstanceFactory.create(dailyConversationModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.printerProvider = new PrinterProvider(appComponentParam);
    // The common model reuses the same service, Gson and application providers as the daily
    // conversation model, but is cached separately, so the two models are distinct instances.
    this.commonModel =
        DoubleCheck.provider(CommonFragmentModel_Factory.create(moduleA, gsonProvider, applicationProvider));
    // The print preview view backs the common presenter, while the module instance from
    // setViewModule backs the daily conversation presenter.
    this.commonModule = InstanceFactory.create(viewParam);
    // Cached, so the daily conversation presenter always receives the same common presenter within
    // this component.
    this.commonPresenter =
        DoubleCheck.provider(
            CommonFragmentPresenter_Factory.create(
                commonModel,
                commonModule,
                errorHandlerProvider,
                applicationProvider,
                dataManagerProvider,
                printerProvider));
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

  /**
   * Only the daily conversation presenter is set on the fragment; the common presenter reaches it
   * only through that presenter.
   */
  private DailyConversationFragment injectFragment(DailyConversationFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, (DailyConversationPresenter) dailyConversationPresenter.get());
    return instance;
  }

  @Override
  public void inject(DailyConversationFragment dailyConversationFragment) {
    injectFragment(dailyConversationFragment);
  }

  private static final class DailyConversationBuilder implements Builder {
    private i8.a_2 appComponent;

    private PrintPreviewView viewParam;

    private DailyConversationModule dailyConversationModuleParam;

    @Override
    public DailyConversationFragmentComponent build() {
      // All three inputs are required; a missing one throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(dailyConversationModuleParam, DailyConversationModule.class);
      Preconditions.checkBuilderRequirement(viewParam, PrintPreviewView.class);
      Preconditions.checkBuilderRequirement(appComponent, i8.a_2.class);
      return new DaggerDailyConversationComponent(
          appComponent, dailyConversationModuleParam, viewParam);
    }

    @Override
    public DailyConversationBuilder setAppComponent(i8.a_2 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Despite the name, this sets the print preview view used for the common presenter.
     */
    @Override
    public DailyConversationBuilder setPresenterModule(PrintPreviewView viewParam) {
      this.viewParam = Preconditions.checkNotNull(viewParam);
      return this;
    }

    /**
     * Despite the name, this sets the daily conversation module instance, not a view.
     */
    @Override
    public DailyConversationBuilder setViewModule(DailyConversationModule dailyConversationModuleParam) {
      this.dailyConversationModuleParam = Preconditions.checkNotNull(dailyConversationModuleParam);
      return this;
    }
  }

  /**
   * Each adapter calls its app component accessor on every get and caches nothing.
   */
  private static class ServiceProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ServiceProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.h_2 get() {
      // A null result throws NullPointerException with this message rather than reaching a
      // factory.
      return Preconditions.checkNotNull(appComponent.j(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    GsonProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ApplicationProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    ErrorHandlerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    DataManagerProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l8.c_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrinterProvider implements id.a_2 {
    private final i8.a_2 appComponent;

    PrinterProvider(i8.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public o8.d_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
