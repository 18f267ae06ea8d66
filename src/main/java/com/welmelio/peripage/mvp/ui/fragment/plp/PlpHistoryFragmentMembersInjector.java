/*
 * Provides a static helper that stores the given CommonFragmentPresenter in a PlpHistoryFragment's
 * commonPresenter field, typed as a Dagger MembersInjector for that fragment.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

public abstract class PlpHistoryFragmentMembersInjector implements MembersInjector<PlpHistoryFragment> {

    public static void injectPresenter(PlpHistoryFragment instance, CommonFragmentPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
