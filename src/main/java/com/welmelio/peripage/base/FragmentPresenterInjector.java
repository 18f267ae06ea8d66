/*
 * Static helper that writes a given presenter straight into a BaseBindingFragment's presenter
 * field.
 */
package com.welmelio.peripage.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

public abstract class FragmentPresenterInjector implements MembersInjector {

    public static void injectPresenter(BaseBindingFragment instance, IPresenter presenter) {
        instance.presenter = presenter;
    }
}
