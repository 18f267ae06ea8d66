/*
 * Writes the given CommonPresenter into an ARAlbumActivity's commonPresenter field with a single
 * static assignment, doing no null or type checks.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class ARAlbumActivityMembersInjector implements MembersInjector<ARAlbumActivity> {
    public static void injectPresenter(ARAlbumActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
