/*
 * Builds the graph for OcrLanguageActivity, which receives an OCR-language presenter, an adapter,
 * a list and a CommonPresenter. The Builder takes an OcrLanguageView, a CallbackView and the
 * AppComponent. initialize wires AppComponent-backed providers into two models and two presenters,
 * with a memoized list provider feeding both the adapter and the OCR presenter. injectActivity
 * then sets those four members on the activity. Because the list provider is memoized, every get()
 * on it returns one list per component.
 */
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

import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.OcrLanguageView;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import adapter.factory.OcrLanguageAdapterFactory;
import adapter.factory.OcrLanguageListFactory;
import java.util.List;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerOcrLanguageComponent implements OcrLanguageComponent {
    /**
     * The fields are raw Provider types, so get() returns Object; this is why initialize
     * suppresses unchecked warnings and injectActivity casts every value it sets.
     */
    private Provider repositoryProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider model;
    /**
     * moduleInstance wraps the OcrLanguageView; presenterModuleInstance below wraps the
     * CallbackView for the common presenter.
     */
    private Provider moduleInstance;
    private Provider commonModel;
    private Provider errorHandlerProvider;
    private Provider appStateProvider;
    /**
     * appStateProvider yields the ImageLoader and dataProvider yields the AppManager, both read
     * from AppComponent.
     */
    private Provider dataProvider;
    /**
     * listProvider and adapterProvider are both memoized, and the adapter factory is given the
     * list provider.
     */
    private Provider listProvider;
    private Provider adapterProvider;
    private Provider presenter;
    private Provider presenterModuleInstance;
    private Provider commonPresenter;

    /**
     * Only build calls this constructor, after checking all three inputs, so initialize never
     * receives null.
     */
    private DaggerOcrLanguageComponent(AppComponent appComponent, OcrLanguageView ocrLanguageModule, CallbackView commonModule) {
        initialize(appComponent, ocrLanguageModule, commonModule);
    }

    public static OcrLanguageComponent.Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final OcrLanguageView ocrLanguageModule, final CallbackView commonModule){
        // These adapters only store the AppComponent; each accessor runs when get() is called.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory takes the three providers above, so they must be assigned first. The
        // first get() builds the model and later calls reuse it.
        this.model = dagger.internal.DoubleCheck.provider(OcrLanguageModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));


        // Each get() returns the OcrLanguageView passed to the builder.
        this.moduleInstance = dagger.internal.InstanceFactory.create(ocrLanguageModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // OcrLanguageListFactory.getInstance() takes no inputs. Wrapping it in DoubleCheck gives
        // one list for the life of this component, shared by everything that calls get() on it.
        this.listProvider = dagger.internal.DoubleCheck.provider(OcrLanguageListFactory.getInstance());
        // This must follow listProvider because the adapter factory is handed that provider; a
        // swapped order would pass null.
        this.adapterProvider = dagger.internal.DoubleCheck.provider(OcrLanguageAdapterFactory.create(listProvider));
        // The factory takes both the adapter and list providers, so it comes after them. The OCR
        // presenter takes neither the common model nor the common presenter.
        this.presenter = dagger.internal.DoubleCheck.provider(OcrLanguagePresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider, adapterProvider, listProvider));

        // commonModel and commonPresenter are used only by the common presenter factory and
        // injectActivity, so this block can follow the OCR presenter. It reuses the repository,
        // Gson and Application providers.
        this.commonModel = dagger.internal.DoubleCheck.provider(CommonModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
        this.presenterModuleInstance = dagger.internal.InstanceFactory.create(commonModule);
        // Assigned after commonModel and presenterModuleInstance, because its factory takes both.
        this.commonPresenter = dagger.internal.DoubleCheck.provider(CommonPresenter_Factory.create(commonModel, presenterModuleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));
    }

    private OcrLanguageActivity injectActivity(OcrLanguageActivity activity) {
        // Members are set in this order: presenter, adapter, list, then common presenter. Each
        // get() builds its object on first use and reuses it afterwards.
        ActivityPresenterInjector.injectPresenter(activity, (OcrLanguagePresenter) presenter.get());
        // adapterProvider and listProvider are memoized, so the adapter and list set here are the
        // only instances those providers ever return.
        OcrLanguageActivityMembersInjector.injectAdapter(activity, (OcrLanguageAdapter) adapterProvider.get());
        // The value is cast to a raw List because the provider is untyped.
        OcrLanguageActivityMembersInjector.injectList(activity, (List) listProvider.get());
        // The CommonPresenter is set through the activity's own members injector, apart from the
        // OCR presenter.
        OcrLanguageActivityMembersInjector.injectPresenter(activity, (CommonPresenter) commonPresenter.get());
        return activity;
    }

    @Override
    public void inject(OcrLanguageActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the three required inputs; each setter returns this so calls can be chained.
     */
    private static final class Builder implements OcrLanguageComponent.Builder {
        private OcrLanguageView ocrModule;
        private CallbackView presenterModule;

        private AppComponent appComponent;

        @Override
        public OcrLanguageComponent build() {
            // The OCR module, common module and AppComponent are each passed to Preconditions.checkBuilderRequirement with their
            // class before construction. A missing setter call leaves that field null.
            dagger.internal.Preconditions.checkBuilderRequirement(ocrModule, OcrLanguageView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(presenterModule, CallbackView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor order is AppComponent, OCR view, then the CallbackView.
            return new DaggerOcrLanguageComponent(appComponent, ocrModule, presenterModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once; calling the setter again
            // overwrites the stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder commonModule(CallbackView commonModule) {
            // commonModule stores into presenterModule, which becomes the common presenter's view.
            this.presenterModule = Preconditions.checkNotNull(commonModule);
            return this;

        }

        @Override
        public Builder ocrModule(OcrLanguageView ocrModule) {
            // Stores the OcrLanguageView that build checks and that becomes moduleInstance.
            this.ocrModule = Preconditions.checkNotNull(ocrModule);
            return this;
        }
    }

    /**
     * Calls repositoryManager() on every get() without caching; a null result throws
     * NullPointerException with the message below.
     */
    private static class RepositoryProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches gson() on each call, with a null check.
     */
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

    /**
     * Fetches application() on each call; the same provider serves both models and both
     * presenters.
     */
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

    /**
     * Fetches rxErrorHandler() on each call, with a null check.
     */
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

    /**
     * Fetches imageLoader() on each call, with a null check.
     */
    private static class AppStateProvider implements Provider {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches appManager() on each call, with a null check.
     */
    private static class DataProvider implements Provider {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
