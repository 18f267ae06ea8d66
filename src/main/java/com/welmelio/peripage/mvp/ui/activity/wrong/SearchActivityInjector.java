package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;

/**
 * Injects the search adapter and the presenter; neither setter depends on the other having run.
 */
public abstract class SearchActivityInjector implements tc.b_2{
  public static void injectSearchAdapter(SearchActivity instance, SearchAdapter adapter) {
    instance.searchAdapter = adapter;
  }

  public static void injectPresenter(SearchActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
