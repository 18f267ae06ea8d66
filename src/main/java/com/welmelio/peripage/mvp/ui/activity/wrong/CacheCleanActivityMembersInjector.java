/*
 * Assigns a CommonPresenter to a CacheCleanActivity's commonPresenter field through one static
 * method, overwriting any presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class CacheCleanActivityMembersInjector implements MembersInjector<CacheCleanActivity> {
    public static void injectPresenter(CacheCleanActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
