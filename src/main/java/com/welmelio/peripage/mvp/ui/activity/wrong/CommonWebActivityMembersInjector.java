/*
 * Writes the supplied CommonPresenter into a CommonWebActivity's commonPresenter field by plain
 * static assignment; a null argument is stored as null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class CommonWebActivityMembersInjector implements MembersInjector<CommonWebActivity> {
    public static void injectPresenter(CommonWebActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
