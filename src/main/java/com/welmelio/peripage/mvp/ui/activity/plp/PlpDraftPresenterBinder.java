/*
 * Assigns the supplied CommonPresenter directly to the draft activity's commonPresenter field
 * through one static setter, with no other logic.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PlpDraftPresenterBinder implements MembersInjector {
  public static void injectCommonPresenter(PlpDraftActivity activity, CommonPresenter presenter) {
    activity.commonPresenter = presenter;
  }
}
