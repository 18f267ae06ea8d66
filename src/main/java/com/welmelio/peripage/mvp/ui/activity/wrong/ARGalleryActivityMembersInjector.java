/*
 * Sets an ARGalleryActivity's commonPresenter field to the supplied CommonPresenter through one
 * static method; the abstract class itself is never instantiated.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class ARGalleryActivityMembersInjector implements MembersInjector<ARGalleryActivity> {
    public static void injectPresenter(ARGalleryActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
