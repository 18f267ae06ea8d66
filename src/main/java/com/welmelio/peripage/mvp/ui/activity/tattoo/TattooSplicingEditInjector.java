/*
 * Static hook through which an injection component can hand TattooSplicingEditActivity its
 * CommonPresenter, typed for that activity.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the common presenter that TattooSplicingEditActivity uses to compress picked photos.
 */
public abstract class TattooSplicingEditInjector implements MembersInjector<TattooSplicingEditActivity> {
    /**
     * No null check is made; the activity keeps whichever presenter was passed last, including
     * null.
     */
    public static void injectPresenter(TattooSplicingEditActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
