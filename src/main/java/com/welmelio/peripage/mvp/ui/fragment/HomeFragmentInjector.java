/*
 * Dagger member-injection helper that assigns the given CommonFragmentPresenter to a
 * HomeFragment's commonPresenter field.
 */
package com.welmelio.peripage.mvp.ui.fragment;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

public abstract class HomeFragmentInjector implements MembersInjector {

    public static void injectPresenter(HomeFragment instance, CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
