/*
 * Stores the given CommonPresenter in a DocumentPrePrintActivity's commonPresenter field with one
 * static assignment, replacing whatever presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class DocumentPrePrintActivityMembersInjector implements MembersInjector<DocumentPrePrintActivity> {
    public static void injectPresenter(DocumentPrePrintActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
