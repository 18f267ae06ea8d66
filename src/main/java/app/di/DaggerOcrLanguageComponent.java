package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.OcrLanguageModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.OcrLanguagePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OcrLanguagePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.OcrLanguageActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OcrLanguageActivityMembersInjector;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import component.AppComponent;
import contract.CommonModule;
import contract.OcrLanguageModule;
import dagger.internal.d_2;
import data.AppManager;
import data.RepositoryManager;
import adapter.factory.OcrLanguageAdapterFactory;
import adapter.factory.OcrLanguageListFactory;
import java.util.List;
import imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector for OcrLanguageActivity. Besides OcrLanguagePresenter and CommonPresenter, it supplies
 * an OcrLanguageAdapter and a List. One list wrapper is shared by the adapter, the presenter and
 * the activity.
 */
public final class DaggerOcrLanguageComponent implements OcrLanguageComponent {
    private id.a_2 repositoryProvider;
    private id.a_2 gsonProvider;
    private id.a_2 applicationProvider;
    private id.a_2 model;
    private id.a_2 moduleInstance;
    private id.a_2 commonModel;
    private id.a_2 errorHandlerProvider;
    private id.a_2 appStateProvider;
    private id.a_2 dataProvider;
    private id.a_2 listProvider;
    private id.a_2 adapterProvider;
    private id.a_2 presenter;
    private id.a_2 presenterModuleInstance;
    private id.a_2 commonPresenter;

    /**
     * Only Builder.build() calls this, after checking the OCR module, the common module and the
     * AppComponent.
     */
    private DaggerOcrLanguageComponent(AppComponent appComponent, OcrLanguageModule ocrLanguageModule, CommonModule commonModule) {
        initialize(appComponent, ocrLanguageModule, commonModule);
    }

    public static OcrLanguageComponent.Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final OcrLanguageModule ocrLanguageModule, final CommonModule commonModule){
        // Repository, Gson and Application providers feed both OcrLanguageModel and CommonModel,
        // so they come first.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);
        this.model = dagger.internal.a_2.b(OcrLanguageModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));


        this.moduleInstance = dagger.internal.c_2.a(ocrLanguageModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // The list comes from OcrLanguageListFactory.getInstance() with no arguments. It must be
        // assigned before the adapter and presenter lines, which both take listProvider.
        this.listProvider = dagger.internal.a_2.b(OcrLanguageListFactory.getInstance());
        // The adapter is built from the same listProvider wrapper the activity later receives.
        this.adapterProvider = dagger.internal.a_2.b(OcrLanguageAdapterFactory.create(listProvider));
        // The presenter takes the adapter and list wrappers as its last two arguments, so it must
        // follow both.
        this.presenter = dagger.internal.a_2.b(OcrLanguagePresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider, adapterProvider, listProvider));

        // The common model and presenter do not depend on the OCR fields. They only need the
        // shared providers set above, so this block could not move above them.
        this.commonModel = dagger.internal.a_2.b(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
        this.presenterModuleInstance = dagger.internal.c_2.a(commonModule);
        this.commonPresenter = dagger.internal.a_2.b(CommonPresenter_Factory.create(commonModel, presenterModuleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));
    }

    private OcrLanguageActivity injectActivity(OcrLanguageActivity activity) {
        // Four separate injections. Each cast matches the factory used for its field: presenter,
        // adapter, list, then the common presenter.
        ActivityPresenterInjector.injectPresenter(activity, (OcrLanguagePresenter) presenter.get());
        OcrLanguageActivityMembersInjector.injectAdapter(activity, (OcrLanguageAdapter) adapterProvider.get());
        // A raw List cast. Its element type is whatever OcrLanguageListFactory supplies.
        OcrLanguageActivityMembersInjector.injectList(activity, (List) listProvider.get());
        OcrLanguageActivityMembersInjector.injectPresenter(activity, (CommonPresenter) commonPresenter.get());
        return activity;
    }

    @Override
    public void inject(OcrLanguageActivity activity) {
        injectActivity(activity);
    }

    /**
     * The setter names differ from the other builders (appComponent, commonModule, ocrModule), and
     * each still returns this for chaining.
     */
    private static final class Builder implements OcrLanguageComponent.Builder {
        private OcrLanguageModule ocrModule;
        private CommonModule presenterModule;

        private AppComponent appComponent;

        @Override
        public OcrLanguageComponent build() {
            // The OCR module, common module and AppComponent are each passed to d_2.a with their
            // class before construction. A missing setter call leaves that field null.
            dagger.internal.d_2.a(ocrModule, OcrLanguageModule.class);
            dagger.internal.d_2.a(presenterModule, CommonModule.class);
            dagger.internal.d_2.a(appComponent, AppComponent.class);
            return new DaggerOcrLanguageComponent(appComponent, ocrModule, presenterModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder commonModule(CommonModule commonModule) {
            this.presenterModule = d_2.b(commonModule);
            return this;

        }

        @Override
        public Builder ocrModule(OcrLanguageModule ocrModule) {
            this.ocrModule = d_2.b(ocrModule);
            return this;
        }
    }

    /**
     * Each provider asks the AppComponent on every get() and stores no result.
     */
    private static class RepositoryProvider implements id.a_2 {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return d_2.c(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements id.a_2 {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return d_2.c(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements id.a_2 {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return d_2.c(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements id.a_2 {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppStateProvider implements id.a_2 {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return d_2.c(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataProvider implements id.a_2 {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return d_2.c(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
