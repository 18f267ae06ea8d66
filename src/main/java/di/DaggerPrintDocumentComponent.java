/*
 * Builds the graph for a PrintDocumentActivity with two independent presenters. One works over the
 * PrintDocumentView on its own model; the other is a CommonPresenter over the CallbackView on a
 * separate CommonModelFactory model. Each chain is memoized by DoubleCheck, so the component holds
 * one of each. inject fills both into the activity, one through the base presenter injector and
 * one through the activity's own member injector. All three builder setters must run before build.
 */
package di;

import app.di.PrintDocumentComponent;
import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.model.PrintDocumentModel_Factory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.PrintDocumentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PrintDocumentPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintDocumentActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintDocumentActivityMembersInjector;
import contract.CallbackView;
import contract.PrintDocumentView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for one PrintDocumentActivity: its preview presenter over the PrintDocumentView and the
 * CommonPresenter for print completion over the CallbackView.
 */
public final class DaggerPrintDocumentComponent implements PrintDocumentComponent {
    private final Provider<PrintDocumentPresenter> presenterProvider;

    /**
     * Kept apart from presenterProvider: the two presenters share no model and are tied only by
     * being injected into the same activity.
     */
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerPrintDocumentComponent(AppComponent appComponent, PrintDocumentView view, CallbackView commonView) {
        // Each getter reference is called whenever the model factory asks for it; DoubleCheck
        // makes sure the model is built once.
        Provider modelProvider = DoubleCheck.provider(PrintDocumentModel_Factory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        this.presenterProvider = DoubleCheck.provider(PrintDocumentPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
        // The CommonModelFactory model is memoized inline and held only inside this chain, so
        // nothing else in the component can reach it.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application)),
                InstanceFactory.create(commonView), appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PrintDocumentActivity activity) {
        // The two injections write different members: the base injector gets the preview
        // presenter, the member injector the CommonPresenter. Each presenter is created on its
        // first get here.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
        PrintDocumentActivityMembersInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    public static final class Builder implements PrintDocumentComponent.Builder {
        private AppComponent appComponent;

        private PrintDocumentView view;

        private CallbackView commonView;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder connectView(PrintDocumentView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder callbackView(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public DaggerPrintDocumentComponent build() {
            // Each check throws IllegalStateException for a skipped setter; the order only decides
            // which missing one is reported first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, PrintDocumentView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            return new DaggerPrintDocumentComponent(appComponent, view, commonView);
        }
    }
}
