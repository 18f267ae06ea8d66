/*
 * Assigns the given CommonFragmentPresenter straight into MoreLinearFragment's commonPresenter
 * field, so that field must stay visible inside this package.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class MoreLinearFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      MoreLinearFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
