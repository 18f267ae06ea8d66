/*
 * Sets a WrongEditActivity's commonPresenter field to the given CommonPresenter by a single static
 * assignment; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class WrongEditActivityMembersInjector implements MembersInjector<WrongEditActivity> {
    public static void injectPresenter(WrongEditActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
