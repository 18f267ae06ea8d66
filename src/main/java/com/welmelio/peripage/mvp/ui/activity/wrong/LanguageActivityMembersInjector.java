/*
 * Three static setters store a LanguageAdapter, a CommonPresenter and a raw language List into
 * LanguageActivity's fields; each is a bare assignment that any call order allows.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class LanguageActivityMembersInjector implements MembersInjector<LanguageActivity> {
    public static void injectAdapter(LanguageActivity instance, LanguageAdapter adapter) {
        instance.languageAdapter = adapter;
    }

    public static void injectPresenter(LanguageActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


    /**
     * The List is kept by reference rather than copied, so the activity's languages field and the
     * caller's list stay the same object.
     */
    public static void injectList(LanguageActivity instance, List list) {
        instance.languages = list;
    }
}
