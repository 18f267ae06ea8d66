/*
 * Wires one A4DocumentPrintActivity to two presenters. The document print presenter runs over its
 * own model and the A4DocumentPrintView. The common presenter runs over a separate common model
 * and the CallbackView. The constructor builds the whole provider graph from AppComponent through
 * AppProviders, and inject pulls both presenters and hands each to its own injector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.A4DocumentPrintModel_Factory;
import com.welmelio.peripage.mvp.model.CommonModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentPrintPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentPrintPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivityInjector;

import contract.A4DocumentPrintView;
import contract.CallbackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for A4DocumentPrintActivity: the document print presenter and the common presenter,
 * each on its own model. Both are scoped, so one component builds one of each.
 */
public final class DaggerA4DocumentPrintComponent implements A4DocumentPrintComponent {
    private final Provider<A4DocumentPrintPresenter> a4DocumentPrintPresenterProvider;
    private final Provider<CommonPresenter> commonPresenterProvider;

    private DaggerA4DocumentPrintComponent(AppComponent appComponent, A4DocumentPrintView view, CallbackView callbackView) {
        // AppProviders gives the repository manager, Gson, Application, error handler, image
        // loader and app manager providers that both presenter graphs draw on.
        AppProviders app = new AppProviders(appComponent);
        // Raw, because the factory yields the concrete model where the presenter asks for its
        // contract.
        Provider modelProvider = DoubleCheck.provider(A4DocumentPrintModel_Factory.create(app.repositoryManager, app.gson, app.application));
        this.a4DocumentPrintPresenterProvider = DoubleCheck.provider(A4DocumentPrintPresenter_Factory.create(modelProvider,
                InstanceFactory.create(view), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
        // The common model is created inline and scoped here, so it is never the same instance as
        // the document print model, even though both read the same repository manager, Gson and
        // Application.
        this.commonPresenterProvider = DoubleCheck.provider(CommonPresenter_Factory.create(
                DoubleCheck.provider(CommonModelFactory.create(app.repositoryManager, app.gson, app.application)),
                InstanceFactory.create(callbackView), app.rxErrorHandler, app.application, app.imageLoader, app.appManager));
    }

    public static A4DocumentPrintComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(A4DocumentPrintActivity activity) {
        // The first inject creates both presenters and their models; a second inject on the same
        // component hands back the same two instances.
        ActivityPresenterInjector.injectPresenter(activity, a4DocumentPrintPresenterProvider.get());
        A4DocumentPrintActivityInjector.injectPresenter(activity, commonPresenterProvider.get());
    }

    /**
     * Setters may be called in any order, and each rejects null right away with
     * NullPointerException.
     */
    private static final class Builder implements A4DocumentPrintComponent.Builder {
        private AppComponent appComponent;
        private A4DocumentPrintView view;
        private CallbackView callbackView;

        @Override
        public Builder callbackView(CallbackView callbackView) {
            this.callbackView = Preconditions.checkNotNull(callbackView);
            return this;
        }

        @Override
        public Builder view(A4DocumentPrintView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public A4DocumentPrintComponent build() {
            // Checks run view, then callbackView, then appComponent. With several inputs missing,
            // the IllegalStateException names the first in that order, for example
            // A4DocumentPrintView when nothing was set.
            Preconditions.checkBuilderRequirement(view, A4DocumentPrintView.class);
            Preconditions.checkBuilderRequirement(callbackView, CallbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerA4DocumentPrintComponent(appComponent, view, callbackView);
        }
    }
}
