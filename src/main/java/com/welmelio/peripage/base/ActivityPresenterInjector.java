/*
 * Static helper that writes a given presenter straight into a BaseBindingActivity's presenter
 * field.
 */
package com.welmelio.peripage.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

public abstract class ActivityPresenterInjector implements MembersInjector {

    public static void injectPresenter(BaseBindingActivity instance, IPresenter presenter) {
        instance.presenter = presenter;
    }
}
