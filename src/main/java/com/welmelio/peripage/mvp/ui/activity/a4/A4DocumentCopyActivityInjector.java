/*
 * Writes a CommonPresenter into an A4DocumentCopyActivity through one static method. The class is
 * abstract, so callers use that method rather than an instance.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Sets the commonPresenter field of A4DocumentCopyActivity, which is package-private.
 */
public abstract class A4DocumentCopyActivityInjector implements MembersInjector {

    public static void injectPresenter(A4DocumentCopyActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
