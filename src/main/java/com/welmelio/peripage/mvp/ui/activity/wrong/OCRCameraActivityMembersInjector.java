/*
 * Puts the given CommonPresenter into an OCRCameraActivity's commonPresenter field by a single
 * static assignment; nothing is checked or copied.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class OCRCameraActivityMembersInjector implements MembersInjector<OCRCameraActivity> {
    public static void injectPresenter(OCRCameraActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
