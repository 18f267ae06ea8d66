/*
 * Static hook through which an injection component can hand A4SearchPrintActivity its
 * CommonPresenter; the abstract class is used only statically.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the CommonPresenter field of A4SearchPrintActivity, which is package-private.
 */
public abstract class A4SearchPrintActivityInjector implements MembersInjector {

    /**
     * Plain assignment: null is stored as given and repeated calls keep only the last presenter.
     */
    public static void injectPresenter(A4SearchPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
