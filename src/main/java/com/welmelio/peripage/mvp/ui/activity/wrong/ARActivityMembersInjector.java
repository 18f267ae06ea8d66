/*
 * Assigns a CommonPresenter straight into an ARActivity's commonPresenter field through one static
 * method; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class ARActivityMembersInjector implements MembersInjector<ARActivity> {
    public static void injectPresenter(ARActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
