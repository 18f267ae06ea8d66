/*
 * Assigns a CommonPresenter to a PrintAssistantActivity's commonPresenter field through one static
 * method, writing the field directly, so that field must stay visible within this package.
 */
package com.welmelio.peripage.mvp.ui.activity;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PrintAssistantActivityInjector implements MembersInjector {
    // Sets the presenter field of the activity.
    public static void injectPresenter(PrintAssistantActivity instance, CommonPresenter commonPresenter) {
        instance.commonPresenter = commonPresenter;
    }
}
