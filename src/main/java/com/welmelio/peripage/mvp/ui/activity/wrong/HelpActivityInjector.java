/*
 * Static setters that assign the presenter and the title adapter into a HelpActivity's fields.
 * They only assign, so a null argument leaves that field null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;
import dagger.MembersInjector;

public abstract class HelpActivityInjector implements MembersInjector{
  public static void injectPresenter(HelpActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }

  public static void injectTitleAdapter(HelpActivity instance, HelpTitleAdapter adapter) {
    instance.titleAdapter = adapter;
  }
}
