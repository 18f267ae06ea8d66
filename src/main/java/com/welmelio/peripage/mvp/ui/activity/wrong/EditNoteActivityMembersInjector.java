/*
 * Writes the given CommonPresenter into an EditNoteActivity's commonPresenter field through one
 * static method, overwriting any earlier value.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class EditNoteActivityMembersInjector implements MembersInjector<EditNoteActivity> {
    public static void injectPresenter(EditNoteActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
