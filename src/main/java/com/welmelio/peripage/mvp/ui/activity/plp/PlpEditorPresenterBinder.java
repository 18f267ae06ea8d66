/*
 * Assigns the supplied CommonPresenter directly to the editor activity's commonPresenter field
 * through one static setter, with no other logic.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PlpEditorPresenterBinder implements MembersInjector {
  public static void injectCommonPresenter(PlpEditorActivity activity, CommonPresenter presenter) {
    activity.commonPresenter = presenter;
  }
}
