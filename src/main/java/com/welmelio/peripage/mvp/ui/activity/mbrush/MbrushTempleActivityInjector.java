/*
 * Sets the package-private commonPresenter field of MbrushTempleActivity through a static method,
 * in Dagger's member-injection style.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class MbrushTempleActivityInjector implements MembersInjector<MbrushTempleActivity> {
 public static void injectCommonPresenter(MbrushTempleActivity pMbrushTemplateActivity,
    CommonPresenter commonPresenter) {
    pMbrushTemplateActivity.commonPresenter = commonPresenter;
  }

}
