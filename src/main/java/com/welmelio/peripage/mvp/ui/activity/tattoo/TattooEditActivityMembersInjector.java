/*
 * Sets the presenter on a TattooEditActivity by writing its commonPresenter field directly, for
 * the dependency injector to call.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class TattooEditActivityMembersInjector implements MembersInjector {
    public static void injectPresenter(TattooEditActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
