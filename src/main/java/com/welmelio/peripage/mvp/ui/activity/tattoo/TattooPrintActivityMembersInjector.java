/*
 * Sets the presenter on a TattooPrintActivity by writing its commonPresenter field directly, for
 * the dependency injector to call.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class TattooPrintActivityMembersInjector implements MembersInjector {
    public static void injectPresenter(TattooPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
