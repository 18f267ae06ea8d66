package com.welmelio.peripage.mvp.ui.fragment;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import tc.b_2;

/**
 * Puts the presenter into HomeFragment's commonPresenter field; the field must be reachable from
 * this package.
 */
public abstract class HomeFragmentInjector implements b_2 {

    public static void injectPresenter(HomeFragment instance, CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
