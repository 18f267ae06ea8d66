/*
 * Writes the supplied CommonPresenter into an OperationalVideoActivity's commonPresenter field
 * through one static method, replacing whatever presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class OperationalVideoActivityMembersInjector implements MembersInjector<OperationalVideoActivity> {
    public static void injectPresenter(OperationalVideoActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
