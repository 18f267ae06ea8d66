/*
 * Writes the given CommonPresenter into a LearnChineseDetailsActivity's commonPresenter field by a
 * single static assignment, replacing whatever presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class LearnChineseDetailsActivityMembersInjector implements MembersInjector<LearnChineseDetailsActivity> {
    public static void injectPresenter(LearnChineseDetailsActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
