package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

/**
 * Puts the common presenter into EmojiToolFragment by a direct field write.
 */
public abstract class EmojiToolFragmentMembersInjector implements tc.b_2 {
  public static void injectPresenter(
      EmojiToolFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
