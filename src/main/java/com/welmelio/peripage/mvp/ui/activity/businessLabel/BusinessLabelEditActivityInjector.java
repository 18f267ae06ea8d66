/*
 * Assigns the given CommonPresenter to the activity's commonPresenter field, as the Dagger
 * members-injection hook for BusinessLabelEditActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class BusinessLabelEditActivityInjector implements MembersInjector {

    public static void injectCommonPresenter(BusinessLabelEditActivity instance, CommonPresenter commonPresenter) {
        instance.commonPresenter = commonPresenter;
    }
}
