/*
 * builder() hands out a Builder; once it holds an AppComponent and a view, build() calls the
 * private constructor, whose initialize assembles the provider graph. Six providers read from the
 * AppComponent on each get(), one returns the caller's view, and two are memoized: the model and
 * the presenter. inject takes the presenter from that graph and passes it with the fragment to
 * FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionOcrPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionOcrPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionOcrFragment;

import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.TextRecognitionOcrModelFactory;
import contract.TextRecognitionOcrView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.InstanceFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Wires one TextRecognitionOcrFragment with a presenter built from the AppComponent and one
 * TextRecognitionOcrView supplied by the caller. Cached objects belong to this component instance, so
 * separate components never share them.
 */
public final class TextRecognitionOcrComponent implements TextRecognitionOcrInjector {
    /**
     * Supplies the Application; both the model and the presenter factories take it.
     */
    private Provider applicationProvider;

    private Provider gsonProvider;
    /**
     * Supplies the IRepositoryManager, the model factory's first input.
     */
    private Provider dataProvider;

    /**
     * Memoized model from TextRecognitionOcrModelFactory; the presenter factory is its only
     * consumer here.
     */
    private Provider repositoryProvider;
    private Provider moduleProvider;
    private Provider errorHandlerProvider;

    /**
     * Supplies the ImageLoader from the AppComponent.
     */
    private Provider schedulerProvider;
    /**
     * Memoized presenter; only inject calls get() on it in this class, so it is first built during
     * inject.
     */
    private Provider presenterProvider;
    /**
     * Supplies the AppManager from the AppComponent.
     */
    private Provider detailProvider;

    /**
     * Each call returns a new Builder with no values set.
     */
    public static TextRecognitionOcrInjector.Builder builder() {
        return new Builder();
    }
    /**
     * Reachable only through Builder.build(), which has already rejected missing inputs.
     */
    private TextRecognitionOcrComponent(final AppComponent appComponent,final TextRecognitionOcrView moduleInstance) {
        this.initialize(appComponent,moduleInstance);
    }
    /**
     * Each factory receives the field values as they stand, so the three providers the model needs
     * come first and the presenter provider last; reordering would pass null providers.
     */
    private void initialize(final AppComponent appComponent,final TextRecognitionOcrView moduleInstance) {
        this.dataProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck keeps the first value get() returns and hands it back afterwards, locking so
        // concurrent first calls share it.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(TextRecognitionOcrModelFactory.create( dataProvider, gsonProvider, applicationProvider));
        // Always yields the exact TextRecognitionOcrView given to the builder.
        this.moduleProvider = InstanceFactory.create(moduleInstance);
        // These three feed only the presenter, so they may follow the model.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.schedulerProvider = new ImageLoaderProvider(appComponent);
        this.detailProvider = new AppManagerProvider(appComponent);
        // Needs every provider above, so it must stay last in initialize.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(TextRecognitionOcrPresenter_Factory.create(repositoryProvider, moduleProvider, errorHandlerProvider, applicationProvider, schedulerProvider,detailProvider));
    }

    /**
     * One component can inject several fragments and all share one presenter: the first inject
     * builds it through get(), a second inject on another fragment receives that same object.
     */
    @Override
    public void inject(final TextRecognitionOcrFragment fragment) {
        injectTextRecognitionOcrFragment(fragment);
    }

    private TextRecognitionOcrFragment injectTextRecognitionOcrFragment(final TextRecognitionOcrFragment instance) {
        // The cast is needed because the field is a raw Provider; a wrongly typed provider would
        // throw ClassCastException here.
        FragmentPresenterInjector.injectPresenter(instance, (TextRecognitionOcrPresenter) presenterProvider.get());
        return instance;
    }

    /**
     * Setters reject null at once and return this for chaining; calling one again replaces the
     * earlier value.
     */
    private static final class Builder implements TextRecognitionOcrInjector.Builder {
        private TextRecognitionOcrView moduleInstance;

        private AppComponent appComponent;
        /**
         * The view is checked before the AppComponent, so with neither set the
         * IllegalStateException names TextRecognitionOcrView. Calling build() twice yields two
         * components with separate caches over the same inputs.
         */
        @Override
        public TextRecognitionOcrInjector build() {
            checkBuilderRequirement(moduleInstance, TextRecognitionOcrView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);

            return new TextRecognitionOcrComponent(appComponent,moduleInstance);
        }

        @Override
        public TextRecognitionOcrComponent.Builder appComponent(final AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the TextRecognitionOcrView that the presenter factory will receive.
         */
        @Override
        public TextRecognitionOcrComponent.Builder fragment(final TextRecognitionOcrView instance) {
            this.moduleInstance = checkNotNull(instance);
            return this;
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider; each get() calls the AppComponent again and
     * nothing is cached in this class.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent throws NullPointerException with this message rather
            // than being returned.
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the AppManager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the RxErrorHandler the presenter receives.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the Gson the model receives.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the IRepositoryManager the model receives.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, for the ImageLoader the presenter receives.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
