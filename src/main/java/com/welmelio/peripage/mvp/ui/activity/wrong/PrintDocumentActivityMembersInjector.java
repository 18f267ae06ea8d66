/*
 * Stores the given CommonPresenter in a PrintDocumentActivity's commonPresenter field by plain
 * static assignment, overwriting any presenter the field held before.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

public abstract class PrintDocumentActivityMembersInjector implements MembersInjector<PrintDocumentActivity> {
    public static void injectPresenter(PrintDocumentActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


}
