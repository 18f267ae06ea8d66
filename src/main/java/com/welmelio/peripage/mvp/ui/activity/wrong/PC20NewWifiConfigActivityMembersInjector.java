/*
 * Sets a PC20NewWifiConfigActivity's commonPresenter field to the given CommonPresenter by a
 * single static assignment; the abstract class keeps no state.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PC20NewWifiConfigActivityMembersInjector implements MembersInjector<PC20NewWifiConfigActivity> {
    public static void injectPresenter(PC20NewWifiConfigActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
