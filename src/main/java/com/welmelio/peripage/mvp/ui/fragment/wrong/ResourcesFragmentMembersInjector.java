package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

/**
 * Puts the common presenter into ResourcesFragment by a direct field write.
 */
public abstract class ResourcesFragmentMembersInjector implements tc.b_2 {
  public static void injectPresenter(
      ResourcesFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
