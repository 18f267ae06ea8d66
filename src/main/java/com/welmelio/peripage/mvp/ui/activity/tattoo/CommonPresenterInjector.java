/*
 * Static hook through which an injection component can hand TattooSmallEditActivity its
 * CommonPresenter, typed for that activity.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Static setter that puts the CommonPresenter into TattooSmallEditActivity.
 */
public abstract class CommonPresenterInjector implements MembersInjector<TattooSmallEditActivity> {
    /**
     * Plain assignment with no check, so null is kept and a later call replaces the earlier
     * presenter.
     */
    public static void injectCommonPresenter(TattooSmallEditActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
