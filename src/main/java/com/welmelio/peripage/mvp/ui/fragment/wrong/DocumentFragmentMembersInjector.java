/*
 * Assigns the given CommonFragmentPresenter straight into DocumentFragment's commonPresenter
 * field, so that field must stay visible inside this package.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class DocumentFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      DocumentFragment instance, CommonFragmentPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
