/*
 * Provides the single presenter for a LearnChineseActivity. The Builder needs only a
 * LearnChineseView and the AppComponent, and build() checks both before calling the private
 * constructor. initialize() builds six AppComponent-backed providers, one cached repository and
 * one cached presenter. inject() fetches that presenter and passes it to
 * ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.LearnChineseModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseActivity;

import com.jess.arms.di.component.AppComponent;
import contract.LearnChineseView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLearnChineseComponent implements LearnChineseComponent {
    /**
     * Raw Provider fields, so the presenter must be cast after get(). All are assigned only in
     * initialize().
     */
    private Provider applicationProvider;

    private Provider configProvider;

    private Provider dataServiceProvider;

    private Provider errorHandlerProvider;

    private Provider gsonProvider;

    private Provider holderProvider;

    private Provider learnChineseModule;

    private Provider learnChinesePresenterProvider;

    private Provider learnChineseRepository;

    /**
     * Callable only from Builder.build(), once both requirements have passed.
     */
    private DaggerLearnChineseComponent(AppComponent appComponent, LearnChineseView learnChineseModuleInstance) {
        this.initialize(appComponent, learnChineseModuleInstance);
    }

    /**
     * Returns a new Builder on each call.
     */
    public static LearnChineseComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created before the factories that take them. Assigning one after its use would
     * leave the factory holding null.
     */
    private void initialize(final AppComponent appComponent, final LearnChineseView learnChineseModuleInstance) {
        this.holderProvider = new HolderProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck creates the repository on the first get() and reuses it from then on, so one
        // repository exists per component.
        this.learnChineseRepository = DoubleCheck.provider(LearnChineseModelFactory.create(holderProvider, gsonProvider, applicationProvider));
        // Returns the caller's LearnChineseView object from every get().
        this.learnChineseModule = InstanceFactory.create(learnChineseModuleInstance);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.configProvider = new ConfigProvider(appComponent);
        // The presenter is cached by DoubleCheck too. It receives the repository, the view, and
        // the error handler, Application, ImageLoader and AppManager providers.
        this.learnChinesePresenterProvider = DoubleCheck.provider(LearnChinesePresenter_Factory.create(learnChineseRepository, learnChineseModule, errorHandlerProvider, applicationProvider, dataServiceProvider, configProvider));
    }

    private LearnChineseActivity injectLearnChineseActivity(LearnChineseActivity instance) {
        // The cast is needed because the field is a raw Provider. Two activities injected by the
        // same component get one shared presenter, so each needs its own component for separate
        // instances.
        ActivityPresenterInjector.injectPresenter(instance, (LearnChinesePresenter) this.learnChinesePresenterProvider.get());
        return instance;
    }

    @Override

    public void inject(LearnChineseActivity learnChineseActivity) {
        injectLearnChineseActivity(learnChineseActivity);
    }

    /**
     * Setters throw NullPointerException on null at once; a second call replaces the stored value.
     */
    private static final class Builder implements LearnChineseComponent.Builder {
        private AppComponent appComponent;

        private LearnChineseView learnChineseModule;

        /**
         * The view is checked before the AppComponent. With neither set, the IllegalStateException
         * names LearnChineseView. Each build() returns an independent component.
         */
        @Override

        public LearnChineseComponent build() {
            Preconditions.checkBuilderRequirement(learnChineseModule, LearnChineseView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLearnChineseComponent(appComponent, learnChineseModule);
        }

        @Override

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override

        public Builder view(LearnChineseView module) {
            this.learnChineseModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * No caching here: every get() calls appComponent.repositoryManager() and throws
     * NullPointerException with this message if it is null.
     */
    private static class HolderProvider implements Provider {
        private final AppComponent appComponent;

        HolderProvider(AppComponent appComponent) {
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

    /**
     * Reads the Application from the AppComponent on each get(); both the repository and the
     * presenter factory use this provider.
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
     * Calls imageLoader(), so get() yields the AppComponent's ImageLoader.
     */
    private static class DataServiceProvider implements Provider {
        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appManager() on each get() and rejects a null result.
     */
    private static class ConfigProvider implements Provider {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override

        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
