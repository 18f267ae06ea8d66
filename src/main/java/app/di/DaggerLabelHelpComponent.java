/*
 * Wires LabelHelpActivity to its presenter. newBuilder returns a Builder that takes the
 * LabelHelpView and the AppComponent, and build validates both before calling the private
 * constructor. That constructor's initialize chains AppComponent-backed providers into a model
 * from TextPrintModelFactory and then into a LabelHelpPresenter. Both are memoized with
 * DoubleCheck, so inject hands out the same presenter every time it is called on one component
 * instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TextPrintModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelHelpActivity;

import com.jess.arms.di.component.AppComponent;
import contract.LabelHelpView;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Injector for LabelHelpActivity. It has the same shape as the other single-presenter components:
 * a LabelHelpView plus the shared AppComponent give one model and one presenter.
 */
public final class DaggerLabelHelpComponent implements LabelHelpComponent {
    /**
     * The fields are raw Provider types, so get() returns Object; this is the reason for the
     * unchecked suppression on initialize and the cast in injectLabelHelpActivity.
     */
    private Provider repositoryProvider;
    private Provider gsonProvider;
    private Provider applicationProvider;
    private Provider model;
    private Provider moduleInstance;
    private Provider errorHandlerProvider;
    /**
     * appStateProvider yields the ImageLoader and dataProvider yields the AppManager, both taken
     * straight from AppComponent.
     */
    private Provider appStateProvider;
    private Provider dataProvider;
    private Provider presenter;

    /**
     * Only build calls this constructor, after checking both inputs, so initialize never gets
     * null.
     */
    private DaggerLabelHelpComponent(AppComponent appComponent, LabelHelpView labelHelpModule) {
        initialize(appComponent, labelHelpModule);
    }

    public static LabelHelpComponent.Builder newBuilder() {
        return new DaggerLabelHelpComponent.Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final LabelHelpView labelHelpModule) {
        // Each adapter stores the AppComponent and defers the accessor call until get().
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory takes the repository, Gson and Application providers, so they are
        // assigned just before it. The first get() builds the model and later calls reuse it.
        this.model = dagger.internal.DoubleCheck.provider(TextPrintModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
        // Wraps the view instance as a Provider; every get() hands back the same view.
        this.moduleInstance = dagger.internal.InstanceFactory.create(labelHelpModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.appStateProvider = new AppStateProvider(appComponent);
        this.dataProvider = new DataProvider(appComponent);
        // This must follow the model assignment because the factory takes that provider. The
        // applicationProvider instance is shared with the model factory.
        this.presenter = dagger.internal.DoubleCheck.provider(LabelHelpPresenter_Factory.create(model, moduleInstance, errorHandlerProvider, applicationProvider, appStateProvider, dataProvider));
    }

    @Override
    public void inject(LabelHelpActivity activity) {
        // The helper's return value is discarded; injection works only by its side effect on the
        // activity.
        injectLabelHelpActivity(activity);
    }

    private LabelHelpActivity injectLabelHelpActivity(LabelHelpActivity instance) {
        // presenter.get() creates the presenter on first use, so any failure in its factory or in
        // an AppComponent accessor surfaces here, at injection time.
        ActivityPresenterInjector.injectPresenter(instance, (LabelHelpPresenter) presenter.get());
        return instance;
    }

    /**
     * Collects the view and the AppComponent; each setter returns this, so calls can be chained.
     */
    private static final class Builder implements LabelHelpComponent.Builder {
        private LabelHelpView labelHelpModule;
        private AppComponent appComponent;

        @Override
        public LabelHelpComponent build() {
            // The module and AppComponent are each passed to Preconditions.checkBuilderRequirement with their class before the
            // component is created. A skipped setter leaves the field null.
            dagger.internal.Preconditions.checkBuilderRequirement(labelHelpModule, LabelHelpView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The constructor takes the AppComponent first, then the view.
            return new DaggerLabelHelpComponent(appComponent, labelHelpModule);
        }

        @Override
        public DaggerLabelHelpComponent.Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately; calling the setter again
            // replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerLabelHelpComponent.Builder view(LabelHelpView module) {
            // The setter is named view but fills labelHelpModule, which build checks against
            // LabelHelpView.
            this.labelHelpModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls repositoryManager() on each get() with no caching; a null result raises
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
     * gson() is fetched anew on each call and null-checked.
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
     * application() is fetched on each call; this one provider feeds both the model factory and
     * the presenter factory.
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
     * rxErrorHandler() is fetched on each call and null-checked.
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
     * imageLoader() is fetched on each call and null-checked.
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
     * appManager() is fetched on each call and null-checked.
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
