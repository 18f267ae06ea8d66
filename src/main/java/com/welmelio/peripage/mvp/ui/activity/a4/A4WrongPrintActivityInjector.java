/*
 * Static hook through which an injection component can hand A4WrongPrintActivity its
 * CommonPresenter; only the static method is of use.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the CommonPresenter field of A4WrongPrintActivity, which is package-private.
 */
public abstract class A4WrongPrintActivityInjector implements MembersInjector {

    /**
     * Direct assignment with no check: a null presenter is kept as is and a second call overwrites
     * the first.
     */
    public static void injectPresenter(A4WrongPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
