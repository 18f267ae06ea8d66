/*
 * Assigns the given CommonPresenter to the activity's compressPresenter field, as the Dagger
 * members-injection hook for BusinessLabelCreatedActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class BusinessLabelCreatedActivityInjector implements MembersInjector {

    public static void injectCommonPresenter(BusinessLabelCreatedActivity instance, CommonPresenter commonPresenter) {
        instance.compressPresenter = commonPresenter;
    }
}
