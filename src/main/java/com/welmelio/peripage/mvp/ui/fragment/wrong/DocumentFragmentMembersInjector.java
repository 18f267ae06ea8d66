package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

/**
 * Puts the common presenter into DocumentFragment by a direct field write.
 */
public abstract class DocumentFragmentMembersInjector implements tc.b_2 {
  public static void injectPresenter(
      DocumentFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
