/*
 * Assigns a CommonPresenter to the commonPresenter field of a MbrushHelpActivity through a static
 * method, in Dagger's member-injection style.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class MbrushHelpActivityInjector implements MembersInjector<MbrushHelpActivity> {
 public static void injectCommonPresenter(MbrushHelpActivity pMbrushHelpActivity,
    CommonPresenter commonPresenter) {
    pMbrushHelpActivity.commonPresenter = commonPresenter;
  }

}
