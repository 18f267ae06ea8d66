/*
 * Static hook through which an injection component can hand A4WebPrintActivity its CommonPresenter
 * without an instance of this abstract class.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the commonPresenter field of A4WebPrintActivity, which is package-private.
 */
public abstract class A4WebPrintActivityInjector implements MembersInjector {

    /**
     * No null check; the activity keeps whichever presenter was passed last, null included.
     */
    public static void injectPresenter(A4WebPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
