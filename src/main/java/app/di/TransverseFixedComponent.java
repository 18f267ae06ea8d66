/*
 * Builds a TransverseFixedPresenter, a TextPrintTransverseAdapter and the list that adapter is
 * made from for one TransverseFixedFragment, and injects all three into the fragment. The Builder
 * needs an AppComponent and a PrintTextDetailView; build hands them to the constructor, which
 * wires the providers in initialize. The presenter factory receives only the model, view and four
 * app-service providers, so the adapter and list reach the fragment alone. The model, presenter,
 * list and adapter are each DoubleCheck-wrapped, so the fragment and the adapter factory share one
 * memoized list provider.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.presenter.wrong.TransverseFixedPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TransverseFixedPresenter_Factory;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragment;

import java.util.List;

import adapter.factory.TextPrintTransverseAdapterFactory;
import adapter.factory.TextPrintTransverseListFactory;
import contract.PrintTextDetailView;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TransverseFixedComponent implements TransverseFixedFragmentComponent {
    /**
     * Memoized, so every inject on this component receives the same presenter.
     */
    private Provider<TransverseFixedPresenter> presenterProvider;

    /**
     * Memoized adapter built from listProvider; it is injected into the fragment only.
     */
    private Provider<TextPrintTransverseAdapter> adapterProvider;

    /**
     * Raw Provider; injectFragment casts its value to List.
     */
    private Provider listProvider;

    private TransverseFixedComponent(AppComponent appComponent,
                                     PrintTextDetailView module) {
        initialize(appComponent, module);
    }

    /**
     * Both inputs must be set on the returned Builder before build, or build throws.
     */
    public static TransverseFixedFragmentComponent.Builder builder() {
        return new TransverseFixedComponent.Builder();
    }

    private void initialize(final AppComponent appComponent,
                            final PrintTextDetailView module) {
        // These adapters hold the AppComponent and query it inside get, not here.
        Provider<IRepositoryManager> serviceProvider = new RepositoryManagerProvider(appComponent);
        Provider<Gson> gsonProvider = new GsonProvider(appComponent);
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        // Raw, per-component model provider built from the three providers above.
        Provider modelProvider =
                DoubleCheck.provider(com.welmelio.peripage.mvp.model.TextPrintModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
        // Constant provider around the exact view given to the builder.
        Provider<PrintTextDetailView> moduleProvider = InstanceFactory.create(module);
        Provider<RxErrorHandler> errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        Provider<ImageLoader> configProvider = new ImageLoaderProvider(appComponent);
        Provider<AppManager> dataProvider = new AppManagerProvider(appComponent);
        // Needs only the model, view and app-service providers, so it can be wired before the list
        // and adapter.
        this.presenterProvider =
                DoubleCheck.provider(TransverseFixedPresenter_Factory
                        .create(
                                modelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                configProvider,
                                dataProvider));
        // Must still come before adapterProvider, because the adapter factory captures this
        // field's current value; swapping the two would pass it null.
        this.listProvider =
                DoubleCheck.provider(TextPrintTransverseListFactory.getInstance());
        this.adapterProvider =
                DoubleCheck.provider(TextPrintTransverseAdapterFactory.create(listProvider));
    }

    private TransverseFixedFragment injectFragment(TransverseFixedFragment instance) {
        com.welmelio.peripage.base.FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        // Both gets return memoized objects, so the list injected next is the one held by the
        // provider the adapter was created from.
        com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
        // The cast is needed because listProvider is raw; element types go unchecked.
        com.welmelio.peripage.mvp.ui.fragment.wrong.TransverseFixedFragmentMembersInjector.injectDataList(instance, (List) listProvider.get());
        return instance;
    }

    @Override
    public void inject(TransverseFixedFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Setters reject null with NullPointerException and return this; a repeated call keeps the
     * later value.
     */
    private static final class Builder implements TransverseFixedFragmentComponent.Builder {
        private PrintTextDetailView module;
        private AppComponent component;

        @Override
        public TransverseFixedFragmentComponent build() {
            // Any unset input makes build throw IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(module, PrintTextDetailView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new TransverseFixedComponent(component, module);
        }

        @Override
        public TransverseFixedComponent.Builder appComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the PrintTextDetailView that initialize wraps as the view provider.
         */
        @Override
        public TransverseFixedComponent.Builder view(PrintTextDetailView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts repositoryManager to Provider, turning a null result into a NullPointerException with
     * this message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson source, used only by the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application source shared by the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * RxErrorHandler source for the presenter.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * ImageLoader source for the presenter.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * AppManager source for the presenter.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
