/*
 * Assigns the given CommonPresenter to the activity's commonPresenter field, as the Dagger
 * members-injection hook for BusinessLabelIconActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class BusinessLabelIconActivityInjector  implements MembersInjector {

    public static void injectCommonPresenter(BusinessLabelIconActivity instance, CommonPresenter commonPresenter) {
        instance.commonPresenter = commonPresenter;
    }
}
