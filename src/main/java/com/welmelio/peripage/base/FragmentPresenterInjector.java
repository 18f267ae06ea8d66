package com.welmelio.peripage.base;

import com.jess.arms.mvp.b_2;

import injection.MembersInjector;

/**
 * Sets the presenter field directly, which needs package access to BaseBindingFragment.
 */
public abstract class FragmentPresenterInjector implements MembersInjector {

    public static void injectPresenter(BaseBindingFragment instance, b_2 presenter) {
        instance.presenter = presenter;
    }
}
