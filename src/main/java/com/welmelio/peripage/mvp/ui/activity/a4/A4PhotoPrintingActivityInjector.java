/*
 * Static hook through which an injection component can hand A4PhotoPrintingActivity a
 * CommonPresenter, stored in the field named compressPresenter.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the compressPresenter field of A4PhotoPrintingActivity, which is package-private.
 */
public abstract class A4PhotoPrintingActivityInjector implements MembersInjector {

    /**
     * The CommonPresenter goes into compressPresenter unchanged; null is accepted and a later call
     * replaces the earlier value.
     */
    public static void injectPresenter(A4PhotoPrintingActivity instance, CommonPresenter presenter) {
        instance.compressPresenter = presenter;
    }
}
