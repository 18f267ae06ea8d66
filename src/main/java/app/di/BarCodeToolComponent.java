/*
 * Builds the barcode tool fragment's graph by hand. The builder checks both inputs. The
 * constructor turns the app component into null-checked providers through AppProviders and chains
 * a scoped model into a scoped presenter, and inject hands that presenter to the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.BarCodeToolModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.BarCodeToolPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.BarCodeToolPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BarCodeToolFragment;

import contract.ConfigView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the barcode type picker: builds its presenter on its own model and injects it
 * into BarCodeToolFragment.
 */
public final class BarCodeToolComponent {
    private final Provider<BarCodeToolPresenter> presenterProvider;

    private BarCodeToolComponent(AppComponent appComponent, ConfigView view) {
        // Going through AppProviders means a null from any app accessor fails with
        // NullPointerException at get() time.
        AppProviders app = new AppProviders(appComponent);
        // The model is created once per component, the first time the presenter chain asks for it.
        Provider modelProvider = DoubleCheck.provider(BarCodeToolModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.presenterProvider = DoubleCheck.provider(BarCodeToolPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Always injects the same presenter, since presenterProvider is scoped.
     */
    public void inject(BarCodeToolFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ConfigView view;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ConfigView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException for the first unset input; view is checked before
         * appComponent.
         */
        public BarCodeToolComponent build() {
            Preconditions.checkBuilderRequirement(view, ConfigView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BarCodeToolComponent(appComponent, view);
        }
    }
}
