/*
 * Builds the presenter for one free-piece editor menu page. The constructor passes the app
 * component's services, gathered in an AppProviders object, into a scoped model factory and then a
 * scoped presenter factory with the given result view. inject() gives the cached presenter to the
 * fragment. The Builder is the only way in, and it requires both inputs.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.ImageFreePieceMenuChildModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuChildPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuChildPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ImageFreePieceMenuChildFragment;

import contract.PrintResultView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for one page of the free-piece editor menu: builds the page's presenter on its own
 * model and injects it into ImageFreePieceMenuChildFragment.
 */
public final class ImageFreePieceMenuChildComponent {
    private final Provider<ImageFreePieceMenuChildPresenter> presenterProvider;

    private ImageFreePieceMenuChildComponent(AppComponent appComponent, PrintResultView view) {
        // The same AppProviders fields feed both the model and the presenter factories, so both
        // draw on the same AppComponent.
        AppProviders app = new AppProviders(appComponent);
        // DoubleCheck makes the model a single instance per component, created on the first
        // presenter get().
        Provider modelProvider = DoubleCheck.provider(ImageFreePieceMenuChildModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(ImageFreePieceMenuChildPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every fragment injected from this instance receives the same presenter, which reports to the
     * one view given to the Builder.
     */
    public void inject(ImageFreePieceMenuChildFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PrintResultView printResultView;

        /**
         * Private so builders come only from newBuilder().
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder printResultView(PrintResultView printResultView) {
            this.printResultView = Preconditions.checkNotNull(printResultView);
            return this;
        }

        public ImageFreePieceMenuChildComponent build() {
            // The view is checked before the app component, so with neither set the
            // IllegalStateException names PrintResultView.
            Preconditions.checkBuilderRequirement(printResultView, PrintResultView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ImageFreePieceMenuChildComponent(appComponent, printResultView);
        }
    }
}
