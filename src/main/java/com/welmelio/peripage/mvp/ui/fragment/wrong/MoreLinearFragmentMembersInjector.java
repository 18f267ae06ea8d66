package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

/**
 * Puts the common presenter into MoreLinearFragment by a direct field write.
 */
public abstract class MoreLinearFragmentMembersInjector implements tc.b_2 {
  public static void injectPresenter(
      MoreLinearFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
