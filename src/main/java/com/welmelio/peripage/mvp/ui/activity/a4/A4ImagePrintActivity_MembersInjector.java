/*
 * Static hook through which an injection component can hand A4ImagePrintActivity its
 * CommonPresenter, used without creating an instance of this abstract class.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the commonPresenter field of A4ImagePrintActivity, which is package-private.
 */
public abstract class A4ImagePrintActivity_MembersInjector implements MembersInjector {

    /**
     * Assigns directly without a null check; calling it again replaces whatever presenter the
     * activity held before.
     */
    public static void injectCommonPresenter(A4ImagePrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
