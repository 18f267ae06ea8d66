/*
 * Sets a DeviceActivity's commonPresenter field to the given CommonPresenter through one static
 * method; the abstract class keeps no state of its own.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class DeviceActivityMembersInjector implements MembersInjector<DeviceActivity> {
    public static void injectPresenter(DeviceActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
