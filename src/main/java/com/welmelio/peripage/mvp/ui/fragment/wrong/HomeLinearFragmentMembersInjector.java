package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

/**
 * Puts the common presenter into HomeLinearFragment by a direct field write.
 */
public abstract class HomeLinearFragmentMembersInjector implements tc.b_2 {
  public static void injectPresenter(
      HomeLinearFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
