/*
 * Static hook through which an injection component can hand A4DocumentPrintActivity its
 * CommonPresenter; the class is abstract and is used only through this method.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the common presenter field of A4DocumentPrintActivity, which is package-private.
 */
public abstract class A4DocumentPrintActivityInjector implements MembersInjector {

    /**
     * Plain assignment with no null check, so a null is stored as is and a later call replaces the
     * earlier presenter.
     */
    public static void injectPresenter(A4DocumentPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
