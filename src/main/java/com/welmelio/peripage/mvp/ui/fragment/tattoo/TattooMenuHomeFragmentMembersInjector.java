/*
 * Supplies Dagger with a static hook that stores the given CommonFragmentPresenter in a
 * TattooMenuHomeFragment's commonFragmentPresenter field.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

public abstract class TattooMenuHomeFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(TattooMenuHomeFragment instance, CommonFragmentPresenter presenter) {
    instance.commonFragmentPresenter = presenter;
  }
}
