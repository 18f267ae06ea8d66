package com.welmelio.peripage.mvp.ui.activity;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import inject.Injector;

/**
 * Sets the presenter field on PrintAssistantActivity.
 */
public abstract class PrintAssistantActivityInjector implements Injector {
    // Sets the presenter field of the activity.
    public static void injectPresenter(PrintAssistantActivity instance, CommonPresenter commonPresenter) {
        instance.commonPresenter = commonPresenter;
    }
}
