/*
 * Puts a CommonPresenter into an EditBillActivity's commonPresenter field by a single static
 * assignment; the abstract class holds no state.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class EditBillActivityMembersInjector implements MembersInjector<EditBillActivity> {
    public static void injectPresenter(EditBillActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
