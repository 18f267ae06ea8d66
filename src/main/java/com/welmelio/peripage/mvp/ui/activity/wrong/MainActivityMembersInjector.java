/*
 * Sets a MainActivity's commonPresenter field to the given CommonPresenter through one static
 * method; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectPresenter(MainActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
