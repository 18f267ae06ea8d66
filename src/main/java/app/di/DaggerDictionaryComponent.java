/*
 * Builds the DictionaryActivity presenter entirely in the constructor, with no separate initialize
 * step and no delegating provider classes. Each AppComponent accessor is passed as a method
 * reference, which acts as a Provider whose get() calls that accessor every time. The model
 * provider exists only as a local captured by the presenter factory, and only the scoped presenter
 * provider is kept as a field.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.DictionaryModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.DictionaryPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DictionaryPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.DictionaryActivity;
import contract.TipView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one DictionaryActivity.
 */
public final class DaggerDictionaryComponent implements DictionaryComponent {
    /**
     * Final and scoped: every inject on this component passes the same DictionaryPresenter.
     */
    private final Provider<DictionaryPresenter> presenterProvider;

    private DaggerDictionaryComponent(AppComponent appComponent, TipView view) {
        // Raw local, because only the presenter factory below needs it; DoubleCheck makes the
        // model a single instance.
        Provider modelProvider = DoubleCheck.provider(DictionaryModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // Argument order: model, view, error handler, application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(DictionaryPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static DictionaryComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DictionaryActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements DictionaryComponent.Builder {
        private AppComponent appComponent;

        private TipView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder tipView(TipView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DictionaryComponent build() {
            // AppComponent is checked before the TipView, so a builder missing both reports
            // AppComponent first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, TipView.class);
            return new DaggerDictionaryComponent(appComponent, view);
        }
    }
}
