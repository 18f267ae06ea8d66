/*
 * Puts the given CommonPresenter into an ARScanActivity's commonPresenter field with one static
 * assignment; nothing is checked or copied on the way.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class ARScanActivityMembersInjector implements MembersInjector<ARScanActivity> {
    public static void injectPresenter(ARScanActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
