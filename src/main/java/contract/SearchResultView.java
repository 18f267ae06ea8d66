/*
 * Search view contract that sets the query and tab, shows hint keys or an untyped result list, and
 * clears history or search. It also exposes its SearchActivity and CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SearchResultView extends IView {

    SearchActivity getSearchActivity();

    CommonPresenter getPresenter();

    void clearHistory();

    void clearSearch();

    void setQuery(String query);

    void setTab(int tab);

    void showSearchHint(String keys);

    void showSearchResults(List records);
}
