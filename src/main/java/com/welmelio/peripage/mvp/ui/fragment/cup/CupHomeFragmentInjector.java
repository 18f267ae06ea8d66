/*
 * Sets the presenter field of a CupHomeFragment directly, as a static helper that injection code
 * calls when it fills that fragment's members.
 */
package com.welmelio.peripage.mvp.ui.fragment.cup;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

public abstract class CupHomeFragmentInjector implements MembersInjector {

    public static void injectPresenter(CupHomeFragment instance, CommonFragmentPresenter commonFragmentPresenter) {
        instance.commonFragmentPresenter = commonFragmentPresenter;
    }

}
