/*
 * Assigns the given CommonFragmentPresenter straight into HomeLinearFragment's commonPresenter
 * field, so that field must stay visible inside this package.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class HomeLinearFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      HomeLinearFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
