/*
 * Static setters write an OcrLanguageAdapter, a CommonPresenter and a raw language List into
 * OcrLanguageActivity's adapter, commonPresenter and languages fields, one bare assignment each.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class OcrLanguageActivityMembersInjector implements MembersInjector<OcrLanguageActivity> {
    public static void injectAdapter(OcrLanguageActivity instance, OcrLanguageAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(OcrLanguageActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


    /**
     * The List is shared by reference, so changes the caller makes after injection are seen
     * through the activity's languages field.
     */
    public static void injectList(OcrLanguageActivity instance, List list) {
        instance.languages = list;
    }
}
