/*
 * Declares how a SearchActivity is filled; the nested SearchActivityComponentFactory is used like
 * a builder, taking the app graph, a SearchResultView and a CallbackView before build returns the
 * injector.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivity;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.SearchResultView;

/**
 * Injects SearchActivity with the search presenter, its result adapter and the common presenter.
 */
public interface SearchActivityInjector {
    void inject(SearchActivity activity);

    interface SearchActivityComponentFactory {
        SearchActivityComponentFactory appComponent(AppComponent appComponent);

        SearchActivityComponentFactory searchResultView(SearchResultView view);

        SearchActivityComponentFactory callbackView(CallbackView view);

        SearchActivityInjector build();
    }
}
