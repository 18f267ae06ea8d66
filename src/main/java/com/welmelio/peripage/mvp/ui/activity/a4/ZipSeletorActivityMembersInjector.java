/*
 * Static hook through which an injection component can hand ZipSeletorActivity its
 * CommonPresenter, typed for that activity.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Static setter that puts the CommonPresenter into ZipSeletorActivity.
 */
public abstract class ZipSeletorActivityMembersInjector implements MembersInjector<ZipSeletorActivity> {
    /**
     * Assigns directly: null is kept and a repeated call replaces the earlier presenter.
     */
    public static void injectPresenter(ZipSeletorActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
