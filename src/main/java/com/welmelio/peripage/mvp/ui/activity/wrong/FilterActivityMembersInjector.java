/*
 * Sets a FilterActivity's commonPresenter field to the given CommonPresenter through one static
 * method; a null argument is stored as null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {
    public static void injectPresenter(FilterActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
