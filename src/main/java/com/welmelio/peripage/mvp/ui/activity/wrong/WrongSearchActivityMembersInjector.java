/*
 * Assigns a CommonPresenter to a WrongSearchActivity's commonPresenter field through one static
 * method, with no checks on either argument.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class WrongSearchActivityMembersInjector implements MembersInjector<WrongSearchActivity> {
    public static void injectPresenter(WrongSearchActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
