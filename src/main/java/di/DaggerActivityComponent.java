/*
 * Wires and injects the two presenters of an A4ExcelPrintActivity. The Builder collects an
 * AppComponent, the spreadsheet print view and a CallbackView, and build() checks all three before
 * the constructor runs. The constructor bundles the AppComponent's services into AppProviders and
 * passes them, with each view, into model and presenter factories. Every factory is wrapped in
 * DoubleCheck, so inject() creates each presenter on first use and returns the same one
 * afterwards.
 */
package di;

import app.di.A4ExcelPrintActivityComponent;
import app.di.AppProviders;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4ExcelPrintModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4ExcelPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4ExcelPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivityInjector;

import contract.A4ExcelPrintView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for A4ExcelPrintActivity: the spreadsheet print presenter and the common presenter,
 * each on its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerActivityComponent implements A4ExcelPrintActivityComponent {
    /**
     * Both fields are final and set once in the constructor; get() on either is memoized.
     */
    private final Provider<A4ExcelPrintPresenter> presenterProvider;
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerActivityComponent(AppComponent appComponent, A4ExcelPrintView view, CallbackView commonView) {
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(A4ExcelPrintModel_Factory.create(app.repositoryManager, app.gson, app.application));
        // The presenter reads the A4ExcelPrintView through InstanceFactory, which returns the
        // builder's object on every get().
        this.presenterProvider = DoubleCheck.provider(A4ExcelPrintPresenter_Factory.create(modelProvider, InstanceFactory.create(view),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // A model separate from the one above, so the two presenters never hold the same model
        // object.
        Provider commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application));
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(commonModelProvider, InstanceFactory.create(commonView),
                app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static A4ExcelPrintActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(A4ExcelPrintActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        // Sets the activity's second presenter field; because the provider is memoized, a second
        // inject() call passes the same CommonPresenter again.
        A4ExcelPrintActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    }

    private static final class Builder implements A4ExcelPrintActivityComponent.Builder {
        private AppComponent appComponent;
        private A4ExcelPrintView view;
        private CallbackView commonView;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(A4ExcelPrintView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder activity(CallbackView commonView) {
            this.commonView = Preconditions.checkNotNull(commonView);
            return this;
        }

        @Override
        public A4ExcelPrintActivityComponent build() {
            // Throws if the view, the callback view or the AppComponent is missing, checked in
            // that order.
            Preconditions.checkBuilderRequirement(view, A4ExcelPrintView.class);
            Preconditions.checkBuilderRequirement(commonView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActivityComponent(appComponent, view, commonView);
        }
    }
}
