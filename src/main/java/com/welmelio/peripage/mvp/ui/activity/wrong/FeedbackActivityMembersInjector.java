/*
 * Static setters write a CommonPresenter, a raw list of selected images and an ImageAdapter into
 * FeedbackActivity's fields, one plain assignment each, with no checks.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
    public static void injectPresenter(FeedbackActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


    /**
     * The raw List is stored by reference, so any later change the caller makes to it shows up in
     * selectedImages.
     */
    public static void injectList(FeedbackActivity instance, List list) {
        instance.selectedImages = list;
    }

    public static void injectAdapter(FeedbackActivity instance, ImageAdapter adapter) {
        instance.imageAdapter = adapter;
    }
}
