/*
 * Supplies a static setter that writes the CommonPresenter straight into WebsitePrintActivity's
 * commonPresenter field.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

/**
 * Static setter that puts the CommonPresenter into WebsitePrintActivity.
 */
public abstract class WebsitePrintActivityMembersInjector implements MembersInjector<WebsitePrintActivity> {
    public static void injectPresenter(WebsitePrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
