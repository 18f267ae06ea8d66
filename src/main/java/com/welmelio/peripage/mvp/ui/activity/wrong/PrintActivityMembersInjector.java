/*
 * Assigns a CommonPresenter to a PrintActivity's commonPresenter field through one static method,
 * with no checks on either argument.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PrintActivityMembersInjector implements MembersInjector<PrintActivity> {
    public static void injectPresenter(PrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
