/*
 * Static hook through which an injection component can hand TattooSmallPrintActivity its
 * CommonPresenter, typed for that activity.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Static setter that puts the CommonPresenter into TattooSmallPrintActivity.
 */
public abstract class TattooSmallPrintActivityMembersInjector implements MembersInjector<TattooSmallPrintActivity> {
    /**
     * Assigns directly: a null presenter is stored as given and a second call overwrites the first
     * one.
     */
    public static void injectPresenter(TattooSmallPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
