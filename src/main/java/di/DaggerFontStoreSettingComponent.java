/*
 * Builds the object graph for a FontStoreSettingActivity. The builder takes the app component and
 * the view, and the constructor chains a memoized model from SelectDeviceModelFactory into a
 * memoized presenter. inject then places the presenter in the activity. It implements no component
 * interface and is started with newBuilder().
 */
package di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.SelectDeviceModelFactory;
import com.welmelio.peripage.mvp.presenter.wrong.FontStoreSettingPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FontStoreSettingPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreSettingActivity;

import contract.FontStoreSettingView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for one FontStoreSettingActivity: its presenter on its own model.
 */
public final class DaggerFontStoreSettingComponent {
    private final Provider<FontStoreSettingPresenter> presenterProvider;

    private DaggerFontStoreSettingComponent(AppComponent appComponent, FontStoreSettingView view) {
        // The method references turn the app component's getters into providers, so each get calls
        // the getter anew; DoubleCheck makes sure the model itself is built only once.
        Provider modelProvider = DoubleCheck.provider(SelectDeviceModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(FontStoreSettingPresenter_Factory.create(
                modelProvider, InstanceFactory.create(view), appComponent::rxErrorHandler,
                appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(FontStoreSettingActivity target) {
        // The presenter is created on the first call and reused for every later call on this
        // component.
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private FontStoreSettingView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FontStoreSettingView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Each check throws IllegalStateException if the matching setter was never called; the
         * setters themselves already reject null.
         */
        public DaggerFontStoreSettingComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, FontStoreSettingView.class);
            return new DaggerFontStoreSettingComponent(appComponent, view);
        }
    }
}
