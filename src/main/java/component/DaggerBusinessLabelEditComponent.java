/*
 * The builder collects the AppComponent, the editor view and the common callback view, and build
 * rejects any that was never set. The constructor turns the AppComponent into shared providers and
 * chains the factories: models first, then presenters. Each is wrapped in DoubleCheck, so it is
 * created on first get and cached for the component's lifetime. inject then writes both cached
 * presenters into the activity.
 */
package component;

import app.di.AppProviders;
import app.di.BusinessLabelEditComponent;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.BusinessLabelEditModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelEditPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelEditPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivityInjector;

import contract.CallbackView;
import contract.StickerEditView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for BusinessLabelEditActivity: the label editor presenter and the common presenter,
 * each on its own model. The editor presenter also holds the common presenter, so the two share
 * one instance.
 */
public final class DaggerBusinessLabelEditComponent implements BusinessLabelEditComponent {
    private final Provider<BusinessLabelEditPresenter> editPresenterProvider;
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerBusinessLabelEditComponent(AppComponent appComponent, StickerEditView view, CallbackView commonView) {
        AppProviders app = new AppProviders(appComponent);
        // Built before the editor presenter because this provider is passed into that presenter's
        // factory below.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(commonView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // Each presenter gets its own model; the editor model is not shared with the common
        // presenter.
        Provider editModelProvider = DoubleCheck.provider(BusinessLabelEditModel_Factory.create(app.repositoryManager, app.gson, app.application));
        this.editPresenterProvider = DoubleCheck.provider(BusinessLabelEditPresenter_Factory.create(editModelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager,
                commonPresenterProvider));
    }

    public static BusinessLabelEditComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BusinessLabelEditActivity activity) {
        // Both gets return the instances DoubleCheck has cached, so calling inject twice hands
        // over the same presenters.
        ActivityPresenterInjector.injectPresenter(activity, editPresenterProvider.get());
        BusinessLabelEditActivityInjector.injectCommonPresenter(activity, commonPresenterProvider.get());
    }

    private static final class Builder implements BusinessLabelEditComponent.Builder {
        private AppComponent appComponent;
        private StickerEditView view;
        private CallbackView commonView;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull fails at once on null, so a missing dependency shows up at the call
            // that passed it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder businessLabelEditView(StickerEditView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder commonView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public BusinessLabelEditComponent build() {
            // Throws IllegalStateException naming the type if its setter was never called.
            Preconditions.checkBuilderRequirement(view, StickerEditView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBusinessLabelEditComponent(appComponent, view, commonView);
        }
    }
}
