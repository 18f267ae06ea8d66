/*
 * Writes the supplied CommonPresenter into a WrongCropActivity's commonPresenter field through one
 * static method; a null argument is stored as null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class WrongCropActivityMembersInjector implements MembersInjector<WrongCropActivity> {
    public static void injectPresenter(WrongCropActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
