/*
 * Dagger member-injection helper that sets an A4HomeFragment's commonPresenter field to the given
 * CommonFragmentPresenter.
 */
package com.welmelio.peripage.mvp.ui.fragment.a4home;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

public abstract class A4HomeFragmentInjector implements MembersInjector {

    public static void injectPresenter(A4HomeFragment instance, CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
