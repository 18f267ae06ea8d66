/*
 * Assigns the supplied CommonPresenter to a DocumentPrintActivity's commonPresenter field through
 * one static method, with no checks on either argument.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class DocumentPrintActivityMembersInjector implements MembersInjector<DocumentPrintActivity> {
    public static void injectPresenter(DocumentPrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
