/*
 * Writes the given CommonPresenter into a WrongStickerActivity's commonPresenter field by a single
 * static assignment, replacing whatever presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class WrongStickerActivityMembersInjector implements MembersInjector<WrongStickerActivity> {
    public static void injectPresenter(WrongStickerActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
