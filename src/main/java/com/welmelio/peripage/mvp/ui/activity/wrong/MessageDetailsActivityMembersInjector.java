/*
 * Assigns the supplied CommonPresenter to a MessageDetailsActivity's commonPresenter field through
 * one static method, overwriting any earlier value the field held.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class MessageDetailsActivityMembersInjector implements MembersInjector<MessageDetailsActivity> {
    public static void injectPresenter(MessageDetailsActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
