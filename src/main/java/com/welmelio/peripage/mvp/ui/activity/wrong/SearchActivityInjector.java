/*
 * Static setters that assign the search adapter and the presenter into a SearchActivity's fields.
 * The two calls touch different fields, so their order does not matter.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;
import dagger.MembersInjector;

public abstract class SearchActivityInjector implements MembersInjector{
  public static void injectSearchAdapter(SearchActivity instance, SearchAdapter adapter) {
    instance.searchAdapter = adapter;
  }

  public static void injectPresenter(SearchActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
