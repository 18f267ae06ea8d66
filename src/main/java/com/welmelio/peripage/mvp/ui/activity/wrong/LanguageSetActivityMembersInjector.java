/*
 * Assigns the supplied CommonPresenter to a LanguageSetActivity's commonPresenter field through
 * one static method, with no checks on either argument.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class LanguageSetActivityMembersInjector implements MembersInjector<LanguageSetActivity> {
    public static void injectPresenter(LanguageSetActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
