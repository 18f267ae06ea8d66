/*
 * Assigns the given CommonFragmentPresenter straight into CloudBillFragment's
 * commonFragmentPresenter field, so that field must stay visible inside this package.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import dagger.MembersInjector;

public abstract class CloudBillFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(
      CloudBillFragment instance, CommonFragmentPresenter presenter) {
    instance.commonFragmentPresenter = presenter;
  }
}
